// Host stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    /**
     * Holds the owner object itself; Minecraft keeps the owner's UUID and looks it up.
     */
    private Entity owner;
    public Projectile(Level level) { super(level, 0.5f, 0.5f); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
}
