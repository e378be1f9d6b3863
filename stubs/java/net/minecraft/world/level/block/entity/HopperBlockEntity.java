// Host stand-in.
// A hopper always points down.
package net.minecraft.world.level.block.entity;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlockEntity extends BlockEntity implements Hopper {
    private final ItemStack[] items = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    private int cooldownTime = -1;
    public HopperBlockEntity(BlockPos pos) { super(pos); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public double getLevelX() { return getBlockPos().getX() + 0.5; }
    public double getLevelY() { return getBlockPos().getY() + 0.5; }
    public double getLevelZ() { return getBlockPos().getZ() + 0.5; }
    private void setCooldown(int cooldownTime) { this.cooldownTime = cooldownTime; }
    public static void pushItemsTick(Level level, BlockPos pos, BlockState state, HopperBlockEntity blockEntity) {
        blockEntity.cooldownTime--;
        if (blockEntity.cooldownTime <= 0) {
            blockEntity.setCooldown(0);
            tryMoveItems(level, pos, state, blockEntity, () -> suckInItems(level, blockEntity));
        }
    }
    private static boolean tryMoveItems(Level level, BlockPos pos, BlockState state, HopperBlockEntity blockEntity, BooleanSupplier validator) {
        if (blockEntity.cooldownTime > 0) return false;
        boolean moved = ejectItems(level, pos, blockEntity);
        moved |= validator.getAsBoolean();
        if (moved) blockEntity.setCooldown(8);
        return moved;
    }
    private static boolean ejectItems(Level level, BlockPos pos, HopperBlockEntity blockEntity) {
        if (!(level.getBlockEntity(pos.relative(Direction.DOWN)) instanceof Container target)) return false;
        for (int slot = 0; slot < blockEntity.getContainerSize(); slot++) {
            ItemStack stack = blockEntity.getItem(slot);
            if (!stack.isEmpty() && moved(stack, stack.getCount(), addItem(blockEntity, target, blockEntity.removeItem(slot, 1), Direction.UP))) return true;
        }
        return false;
    }
    public static boolean suckInItems(Level level, Hopper hopper) {
        BlockPos above = BlockPos.containing(hopper.getLevelX(), hopper.getLevelY() + 1, hopper.getLevelZ());
        if (level.getBlockEntity(above) instanceof Container source) {
            for (int slot = 0; slot < source.getContainerSize(); slot++) { if (tryTakeInItemFromSlot(hopper, source, slot, Direction.DOWN)) return true; }
            return false;
        }
        if (!level.getBlockState(above).isCollisionShapeFullBlock(level, above)) {
            for (ItemEntity item : getItemsAtAndAbove(level, hopper)) { if (addItem(hopper, item)) return true; }
        }
        return false;
    }
    private static boolean tryTakeInItemFromSlot(Hopper hopper, Container container, int slot, Direction direction) {
        ItemStack stack = container.getItem(slot);
        return !stack.isEmpty() && moved(stack, stack.getCount(), addItem(container, hopper, container.removeItem(slot, 1), null));
    }
    /** Puts back into the stack what did not fit; true when some of it moved. */
    private static boolean moved(ItemStack stack, int before, ItemStack rest) { stack.grow(rest.getCount()); return stack.getCount() < before; }
    public static boolean addItem(Container container, ItemEntity item) {
        int before = item.getItem().getCount();
        if (addItem(null, container, item.getItem(), null).isEmpty()) item.discard();
        return item.getItem().getCount() < before;
    }
    public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction direction) {
        for (int slot = 0; slot < destination.getContainerSize() && !stack.isEmpty(); slot++) {
            ItemStack there = destination.getItem(slot);
            if (there.isEmpty()) { destination.setItem(slot, stack.split(stack.getCount())); } else if (there.is(stack.getItem())) {
                int moved = Math.min(stack.getCount(), 64 - there.getCount());
                there.grow(moved);
                stack.shrink(moved);
            }
        }
        return stack;
    }
    public static List<ItemEntity> getItemsAtAndAbove(Level level, Hopper hopper) {
        return level.getEntitiesOfClass(ItemEntity.class,
                hopper.getSuckAabb().move(hopper.getLevelX() - 0.5, hopper.getLevelY() - 0.5, hopper.getLevelZ() - 0.5), item -> true);
    }
}
