/*
 * Helpers that read an item stack's FOOD data component, to test edibility and fetch food
 * properties.
 */
package com.pelnedor.korono.utils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class FoodUtils {

    public static boolean isFood(ItemStack stack) {
        return stack.has(DataComponents.FOOD);
    }

    public static FoodProperties getFood(ItemStack stack) {
        // Gives null when the stack lacks the component, so check isFood first.
        return stack.get(DataComponents.FOOD);
    }
}
