/*
 * Widens or narrows how far sideways an item entity looks for stacks to merge with, by replacing
 * the fixed 0.5 in its merge search with the configured range. The replacement applies only while
 * both the item-control switch and its merge switch are on.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ItemEntity.class)
public class ItemEntityMixin {
    /**
     * The 0.5 is how far sideways stacks merge. The configured range replaces it when enabled.
     */
    @ModifyConstant(method = "mergeWithNeighbours", constant = @Constant(doubleValue = 0.5))
    private double mergeRange(double value) {
        if (ServerConfig.ITEM_CONTROL.get() && ServerConfig.ITEM_CONTROL_MERGE_ITEM.get())
            return ServerConfig.ITEM_CONTROL_MERGE_ITEM_RANGE.get();
        return value;
    }
}
