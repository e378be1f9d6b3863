// Host stand-in.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.end.EndDragonFight;

public class EnderDragon extends LivingEntity {
    private EndDragonFight dragonFight;
    public EnderDragon(Level level) { super(level, 16, 8, 200); }
    public void setDragonFight(EndDragonFight dragonFight) { this.dragonFight = dragonFight; }
    /**
     * All XP is awarded at once, while Minecraft releases it over a long death animation.
     */
    protected void tickDeath() {
        int xp = 500;
        if (dragonFight != null && !dragonFight.hasPreviouslyKilledDragon()) xp = 12000;
        ExperienceOrb.award((ServerLevel) level(), position(), xp);
        if (dragonFight != null) dragonFight.setDragonKilled(this);
        discard();
    }
}
