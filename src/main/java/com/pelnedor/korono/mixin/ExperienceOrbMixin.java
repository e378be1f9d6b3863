/*
 * When the delay option is on, the constant 2 in the orb's player-touch handler is replaced with a
 * configured value. This changes the pickup delay set after a player collects an orb.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.world.entity.ExperienceOrb;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ExperienceOrb.class)
public class ExperienceOrbMixin {
    @ModifyConstant(method = "playerTouch", constant = @Constant(intValue = 2))
    private int pickupDelay(int value) {
        if (ServerConfig.TAKE_XP_DELAY.get() )
            return ServerConfig.TAKE_XP_DELAY_VALUE.get();
        return value;
    }
}
