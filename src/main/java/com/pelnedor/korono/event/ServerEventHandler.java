/*
 * Three independent server-side tweaks, each behind a config switch. Farmland trampling is
 * cancelled outright. Damage that KoronoUtils.isFriendlyFireBlocked rejects is cancelled. Eating
 * time is shortened by a configured percentage for stacks that FoodUtils.isFood accepts.
 */
package com.pelnedor.korono.event;

import com.pelnedor.korono.ServerConfig;
import com.pelnedor.korono.utils.FoodUtils;
import com.pelnedor.korono.utils.KoronoUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class ServerEventHandler {


    @SubscribeEvent
    public static void onTrample(BlockEvent.FarmlandTrampleEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!ServerConfig.SMART_FARM.get()) return;

        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onEntityDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!ServerConfig.FRIENDLY_FIRE_BLOCK.get()) return;

        // Besides cancelling the damage, the last-hurt-by records on the victim and on a living
        // attacker are cleared, so neither keeps the other as a recent attacker.
        if (KoronoUtils.isFriendlyFireBlocked(event.getEntity(), event.getSource())) {
            event.setCanceled(true);
            event.getEntity().setLastHurtByMob(null);
            if(event.getSource().getEntity() instanceof LivingEntity livingEntity) {
                livingEntity.setLastHurtByMob(null);
            }
        }
    }

    @SubscribeEvent
    public static void onEating(LivingEntityUseItemEvent.Start event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!ServerConfig.EDIBLE_ITEM_USE_DURATION_HALF.get()) return;

        ItemStack stack = event.getItem();

        if (FoodUtils.isFood(stack)) {
            int original = event.getDuration();

            // The value is the percentage of use time to remove. A 32-tick meal with a value of 50
            // becomes round(16.0) = 16 ticks, and Math.max keeps at least 1 tick even when the
            // value is 100 or more.
            int shortened = Math.max(1, (int) Math.round(original * (1.0 - ServerConfig.EDIBLE_ITEM_USE_DURATION_HALF_VALUE.get()/100.0)));
            event.setDuration(shortened);
        }
    }
}
