/*
 * Adjusts two player experience values from server config. One gives a flat experience cost per
 * level. The other makes a player who dies drop their full experience total instead of vanilla's
 * capped reward.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;
import com.pelnedor.korono.utils.XPUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin {

    /**
     * 将升级所需经验修改为常量
     */
    @Inject(method = "getXpNeededForNextLevel", at = @At("RETURN"), cancellable = true)
    private void flattenExperienceRequirement(CallbackInfoReturnable<Integer> cir) {
        // Applied at RETURN, so vanilla's level-based cost is computed first and then overridden
        // when the flag is on.
        if (ServerConfig.CONSTANT_EXPERIENCE_REQUIREMENT.get()) {
            cir.setReturnValue(ServerConfig.CONSTANT_EXPERIENCE_REQUIREMENT_VALUE.get());
        }
    }

    @Inject(method = "getBaseExperienceReward", at = @At("HEAD"), cancellable = true)
    private void dropFullXp(ServerLevel level, CallbackInfoReturnable<Integer> cir) {
        Player self = (Player)(Object)this;
        // Returning without setting a value leaves vanilla's calculation in place for
        // keep-inventory worlds and when the option is off.
        if (level.getGameRules().get(GameRules.KEEP_INVENTORY)) return;
        if (!ServerConfig.PLAYER_FULL_DROP_XP.get()) return;

        // Clamped at zero so a negative result from XPUtils never becomes a negative reward.
        cir.setReturnValue(Math.max(0, XPUtils.get(self)));
    }
}
