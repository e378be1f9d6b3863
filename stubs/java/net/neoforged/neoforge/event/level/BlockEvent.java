// Host stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    private final Level level;
    protected BlockEvent(Level level) { this.level = level; }
    public Level getLevel() { return level; }
    /**
     * Lacks NeoForge's position, state, entity and fall distance.
     */
    public static class FarmlandTrampleEvent extends BlockEvent implements ICancellableEvent {
        public FarmlandTrampleEvent(Level level) { super(level); }
    }
}
