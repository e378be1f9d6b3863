// Host stand-in.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    public int lifespan = 6000;
    private int age;
    private ItemStack item;
    private UUID target;
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25f, 0.25f);
        setPos(x, y, z);
        this.item = item;
        setDeltaMovement(new Vec3(Math.random() * 0.2 - 0.1, 0.2, Math.random() * 0.2 - 0.1));
    }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    public UUID getTarget() { return target; }
    public void setTarget(UUID target) { this.target = target; }
    public void setUnlimitedLifetime() { age = -32768; }
    public void tick() { mergeWithNeighbours(); if (age != -32768) age++; if (age >= lifespan) discard(); }
    private void mergeWithNeighbours() {
        for (ItemEntity other : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(0.5, 0.0, 0.5), e -> e != this)) {
            // Stacks of the same item merge with no size cap or component check, while Minecraft
            // checks both.
            if (other.item.is(item.getItem())) {
                item.grow(other.item.getCount());
                other.discard();
            }
        }
    }
}
