/*
 * Exposes a setter for the hopper block entity's private cooldown field, so other code can set a
 * hopper's transfer cooldown directly.
 */
package com.pelnedor.korono.mixin;

import net.minecraft.world.level.block.entity.HopperBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(HopperBlockEntity.class)
public interface HopperBlockEntityAccessor {
    @Accessor("cooldownTime")
    void setCooldownField(int cooldown);
}
