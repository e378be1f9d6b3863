// Host stand-in.
package net.minecraft.world.level.dimension.end;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EndDragonFight {
    private boolean previouslyKilled;
    public boolean hasPreviouslyKilledDragon() { return previouslyKilled; }
    /**
     * Only records the kill; Minecraft also spawns the portal.
     */
    public void setDragonKilled(EnderDragon dragon) { previouslyKilled = true; }
}
