// Host stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public float experienceProgress;
    public int takeXpDelay;
    private final Inventory inventory = new Inventory();
    private final String name;
    private Optional<GlobalPos> lastDeathLocation = Optional.empty();
    private BlockPos sleepingPos;
    private int sleepCounter;
    protected Player(Level level, String name) { super(level, 0.6f, 1.8f, 20); this.name = name; }
    public Inventory getInventory() { return inventory; }
    public Component getName() { return Component.literal(name); }
    public Optional<GlobalPos> getLastDeathLocation() { return lastDeathLocation; }
    public void setLastDeathLocation(Optional<GlobalPos> lastDeathLocation) { this.lastDeathLocation = lastDeathLocation; }
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }
    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        while (experienceProgress >= 1) {
            float over = (experienceProgress - 1) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress = over / getXpNeededForNextLevel();
        }
    }
    protected int getBaseExperienceReward(ServerLevel level) {
        if (level.getGameRules().get(GameRules.KEEP_INVENTORY) || isSpectator()) return 0;
        return Math.min(experienceLevel * 7, 100);
    }
    public void die(DamageSource source) {
        setLastDeathLocation(Optional.of(GlobalPos.of(level().dimension(), blockPosition())));
        super.die(source);
    }
    protected void dropEquipment(ServerLevel level, List<ItemEntity> drops) {
        super.dropEquipment(level, drops);
        if (level.getGameRules().get(GameRules.KEEP_INVENTORY)) return;
        // Every stack drops as it is, while Minecraft first destroys items cursed with vanishing.
        for (ItemStack stack : inventory.items) drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack));
        inventory.items.clear();
    }
    public void startFallFlying() { fallFlying = true; }
    public void startSleeping(BlockPos pos) { sleepingPos = pos; sleepCounter = 0; }
    public boolean isSleepingLongEnough() { return sleepingPos != null && sleepCounter >= 100; }
    public void tick() { super.tick(); if (takeXpDelay > 0) takeXpDelay--; if (sleepingPos != null && sleepCounter < 100) sleepCounter++; }
    public enum BedSleepingProblem { TOO_FAR_AWAY, NOT_SAFE }
}
