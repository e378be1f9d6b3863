/*
 * Changes the items a dying player drops, when the ITEM_CONTROL switch is on. It can set each
 * drop's despawn lifespan, where a negative config value means the item never despawns. It can
 * also replace every drop with a motionless copy centred in the player's block and spawn that copy
 * directly into the level. In that case the event's drop list is emptied, so only the copies
 * appear.
 */
package com.pelnedor.korono.event;

import com.pelnedor.korono.ServerConfig;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber
public class ItemControlEventHandler {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity().level().isClientSide()) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            if (!ServerConfig.ITEM_CONTROL.get()) return;
            BlockPos pos = player.blockPosition();
            ServerLevel level = player.level();

            Collection<ItemEntity> drops = event.getDrops();

            // This loop changes the original entities. If NO_MOTION is also on, those originals
            // are discarded and the copies get the same lifespan setting again at 315.
            if(ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME.get()) {
                for (ItemEntity entity : drops) {
                    // Lifespan is counted in ticks, so a value of 6000 means five minutes at 20
                    // ticks per second.
                    if (ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME_VALUE.get() >= 0) {
                        entity.lifespan = ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME_VALUE.get();
                    } else {
                        entity.setUnlimitedLifetime();
                    }
                }
            }

            if (ServerConfig.ITEM_CONTROL_NO_MOTION.get()) {
                for (ItemEntity oldEntity : drops) {
                    ItemStack stack = oldEntity.getItem();
                    // Adding .5 centres the copy in the death block. Block (10, 64, -5) gives
                    // 10.5, 64.5, -4.5, and the stack is copied so the new entity does not share
                    // the old one's stack.
                    ItemEntity newEntity = new ItemEntity(level, pos.getX()+.5, pos.getY()+.5, pos.getZ()+.5, stack.copy());

                    // restoreFrom copies the old entity's saved state, which can include its UUID.
                    // The fresh UUID is saved first and put back afterwards so the copy never
                    // takes the old entity's id.
                    UUID originalUuid = newEntity.getUUID();
                    newEntity.restoreFrom(oldEntity);
                    newEntity.setUUID(originalUuid);
                    // Position and motion are set after restoreFrom so the copied state cannot
                    // overwrite the centred spot or the zero velocity.
                    newEntity.setPos(pos.getX()+.5, pos.getY()+.5, pos.getZ()+.5);
                    newEntity.setTarget(oldEntity.getTarget());
                    newEntity.setDeltaMovement(Vec3.ZERO);

                    if(ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME.get()) {
                        if (ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME_VALUE.get() >= 0) {
                            newEntity.lifespan = ServerConfig.ITEM_CONTROL_CHANGE_DESPAWN_TIME_VALUE.get();
                        } else {
                            newEntity.setUnlimitedLifetime();
                        }
                    }

                    level.addFreshEntity(newEntity);
                }

                // Clearing the list stops the originals from spawning; the copies were already
                // added with addFreshEntity.
                drops.clear();
            }
        }
    }
}
