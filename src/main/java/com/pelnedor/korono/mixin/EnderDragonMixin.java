/*
 * When the config flag is set, every constant 500 in the ender dragon's death tick is replaced
 * with 12000, raising the experience it drops on death.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(EnderDragon.class)
public class EnderDragonMixin {
    @ModifyConstant(method = "tickDeath", constant = @Constant(intValue = 500))
    private int xpValue(int value) {
        if (ServerConfig.ENDER_DRAGON_DROP_XP.get())
            return 12000;
        return value;
    }
}
