// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity implements OwnableEntity {
    /**
     * Holds the owner object itself; Minecraft keeps the owner's UUID and looks the entity up.
     */
    private LivingEntity owner;
    public TamableAnimal(Level level) { super(level, 0.6f, 0.85f, 20); }
    public LivingEntity getOwner() { return owner; }
    public void setOwner(LivingEntity owner) { this.owner = owner; }
}
