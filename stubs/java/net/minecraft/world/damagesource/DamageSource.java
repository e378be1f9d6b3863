// Host stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** The causing entity is the attacker: for an arrow, its shooter. */
public class DamageSource {
    private final Entity causingEntity;
    public DamageSource(Entity directEntity, Entity causingEntity) { this.causingEntity = causingEntity; }
    public Entity getEntity() { return causingEntity; }
}
