package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.Hopper;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HopperBlockEntity.class)
public class HopperBlockEntityMixin {
    /**
     * Runs right after vanilla's setCooldown(8), so the configured cooldown replaces it.
     */
    @Inject(method = "tryMoveItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/HopperBlockEntity;setCooldown(I)V", shift = At.Shift.AFTER))
    private static void inputCooldown(Level level, BlockPos pos, BlockState state, HopperBlockEntity blockEntity, BooleanSupplier validator, CallbackInfoReturnable<Boolean> cir) {
        if (ServerConfig.HOPPER_MODIFY.get())
            ((HopperBlockEntityAccessor) blockEntity).setCooldownField(ServerConfig.HOPPER_INPUT_COOLDOWN.get());
    }

    /**
     * The count taken at once from a container above the hopper; vanilla takes 1.
     */
    @ModifyArg(method = "tryTakeInItemFromSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/Container;removeItem(II)Lnet/minecraft/world/item/ItemStack;"), index = 1)
    private static int inputItems(int count) {
        if (ServerConfig.HOPPER_MODIFY.get())
            return ServerConfig.HOPPER_INPUT_ITEMS.get();
        return count;
    }

    /**
     * Vanilla's box reaches from 11/16 of the hopper's block to one block above it; the configured
     * height replaces that one block.
     */
    @Redirect(method = "getItemsAtAndAbove", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/Hopper;getSuckAabb()Lnet/minecraft/world/phys/AABB;"))
    private static AABB inputHeight(Hopper hopper) {
        if (ServerConfig.HOPPER_MODIFY.get())
            return new AABB(0, 11 / 16.0, 0, 1, 1 + ServerConfig.HOPPER_INPUT_HEIGHT.get(), 1);
        return hopper.getSuckAabb();
    }

    /**
     * A full block above the hopper stops it picking up item entities unless this says it is not full.
     */
    @Redirect(method = "suckInItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;isCollisionShapeFullBlock(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;)Z"))
    private static boolean ignoreFullBlock(BlockState state, BlockGetter level, BlockPos pos) {
        if (ServerConfig.HOPPER_MODIFY.get() && ServerConfig.HOPPER_IGNORE_FULLBLOCK.get())
            return false;
        return state.isCollisionShapeFullBlock(level, pos);
    }

    /**
     * The count passed at once into the container the hopper points at; vanilla passes 1.
     */
    @ModifyArg(method = "ejectItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/HopperBlockEntity;removeItem(II)Lnet/minecraft/world/item/ItemStack;"), index = 1)
    private static int outputItems(int count) {
        if (ServerConfig.HOPPER_MODIFY.get())
            return ServerConfig.HOPPER_OUTPUT_ITEMS.get();
        return count;
    }
}
