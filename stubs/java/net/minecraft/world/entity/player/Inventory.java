// Host stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    /**
     * There is no capacity limit.
     */
    public boolean add(ItemStack stack) { return stack.isEmpty() || items.add(stack); }
}
