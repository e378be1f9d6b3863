// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item APPLE = new Item(32, new FoodProperties(4, 2.4f, false));
    public static final Item BOW = new Item(72000, null);
    public static final Item LAPIS_LAZULI = new Item(0, null);
}
