// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.entity;

public interface OwnableEntity {
    LivingEntity getOwner();
}
