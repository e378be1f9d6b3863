// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public class Item {
    private final int useDuration;
    final FoodProperties food;
    public Item(int useDuration, FoodProperties food) { this.useDuration = useDuration; this.food = food; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return useDuration; }
}
