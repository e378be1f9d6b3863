// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    public int getCount() { return count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public int getUseDuration(LivingEntity entity) { return isEmpty() ? 0 : item.getUseDuration(this, entity); }
    /**
     * Only the food component is known here, and any other type gives null.
     */
    public <T> T get(DataComponentType<T> type) { return type == DataComponents.FOOD && item != null ? (T) item.food : null; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
}
