// Host stand-in.
package net.minecraft.world.attribute;

import net.minecraft.world.level.Level;

public record BedRule(boolean sleep, boolean setSpawn) {
    public static final BedRule CAN_SLEEP_WHEN_DARK = new BedRule(true, true);
    public static final BedRule EXPLODES = new BedRule(false, false);
    /**
     * The level is ignored, so darkness is never checked.
     */
    public boolean canSleep(Level level) { return sleep; }
    public boolean canSetSpawn(Level level) { return setSpawn; }
}
