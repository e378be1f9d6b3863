// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;
    private LivingEntity lastHurtByMob;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private int useItemRemaining;
    protected boolean fallFlying;
    protected LivingEntity(Level level, float width, float height, float maxHealth) {
        super(level, width, height);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
    public float getMaxHealth() { return maxHealth; }
    /**
     * No heal event is posted here, unlike NeoForge.
     */
    public void heal(float amount) { setHealth(health + amount); }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled()) return false;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        // No armour, resistance or hurt cooldown applies, so the full amount is taken off.
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity lastHurtByMob) { this.lastHurtByMob = lastHurtByMob; }
    /**
     * An effect of the same type is always replaced, while Minecraft merges them.
     */
    public boolean addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect(), effect); return true; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        useItemRemaining = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.getUseDuration(this))).getDuration();
    }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public boolean isFallFlying() { return fallFlying; }
    public void die(DamageSource source) {
        ServerLevel level = (ServerLevel) level();
        List<ItemEntity> drops = new ArrayList<>();
        dropEquipment(level, drops);
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops)).isCanceled()) drops.forEach(level::addFreshEntity);
        ExperienceOrb.award(level, position(), getBaseExperienceReward(level));
    }
    protected void dropEquipment(ServerLevel level, List<ItemEntity> drops) {
        for (ItemStack stack : hands.values()) { if (!stack.isEmpty()) drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack)); }
        hands.clear();
    }
    protected int getBaseExperienceReward(ServerLevel level) { return 0; }
    public void tick() { if (health <= 0) tickDeath(); }
    /**
     * The entity is removed at once, while Minecraft first waits out a 20-tick death animation.
     */
    protected void tickDeath() { discard(); }
}
