// Host stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/**
 * Lacks NeoForge's new-time getter and setter.
 */
public class SleepFinishedTimeEvent extends Event {
    private final ServerLevel level;
    public SleepFinishedTimeEvent(ServerLevel level) { this.level = level; }
    public Level getLevel() { return level; }
}
