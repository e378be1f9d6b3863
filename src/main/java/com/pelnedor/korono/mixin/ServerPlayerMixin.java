/*
 * After restoreFrom finishes, the old player's active effects are copied onto the new one. This
 * happens when the keep_active_effect rule is on or the old player was a spectator. When
 * keepEverything is true, the hook returns at once and leaves vanilla's result untouched.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.init.ModGameRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void keepEffect(ServerPlayer that, boolean keepEverything, CallbackInfo ci) {
        if (keepEverything)
            return;
        ServerPlayer self = ((ServerPlayer) (Object) this);
        boolean keepEffect = self.level().getGameRules().get(ModGameRules.KEEP_ACTIVE_EFFECT.get());
        if (keepEffect || that.isSpectator()) {
            for (MobEffectInstance inst : that.getActiveEffects()) {
                // Each effect goes through the copy constructor, so the new player does not share
                // effect instances with the old one.
                self.addEffect(new MobEffectInstance(inst));
            }
        }
    }
}
