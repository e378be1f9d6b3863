// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;
    public ExperienceOrb(Level level, double x, double y, double z, int value) { super(level, 0.5f, 0.5f); setPos(x, y, z); this.value = value; }
    /**
     * One orb holds the whole amount, while Minecraft splits it into several orbs.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) { if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.x(), pos.y(), pos.z(), amount)); }
    public int getValue() { return value; }
    public void playerTouch(Player player) {
        if (player.takeXpDelay == 0) {
            player.takeXpDelay = 2;
            player.giveExperiencePoints(value);
            discard();
        }
    }
}
