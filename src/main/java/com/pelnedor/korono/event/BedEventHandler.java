/*
 * Server-side bed handlers, each gated by its own ServerConfig switch. canSleep removes the
 * TOO_FAR_AWAY or NOT_SAFE sleep problem, but only where the bed rule at that position allows both
 * sleeping and setting spawn. onSleepFinished heals every player who slept long enough.
 * onPlayerSetSpawn cancels a bed spawn change unless the player is sneaking.
 */
package com.pelnedor.korono.event;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;

@EventBusSubscriber
public class BedEventHandler {

    @SubscribeEvent
    public static void canSleep(CanPlayerSleepEvent event) {
        if(event.getLevel().isClientSide()) return;

        Player.BedSleepingProblem problem = event.getVanillaProblem();
        // A null problem means sleep is already allowed, so there is nothing to relax.
        if(problem == null) return;

        BedRule bedRule = event.getLevel().environmentAttributes().getValue(EnvironmentAttributes.BED_RULE, event.getPos());
        boolean sleepAllowed = bedRule.canSleep(event.getLevel());
        boolean spawnAllowed = bedRule.canSetSpawn(event.getLevel());

        // Requiring both rule checks keeps the overrides from enabling beds where the
        // environment's bed rule forbids sleeping or spawn setting.
        if (spawnAllowed && sleepAllowed) {
            // Only these two problems can be cleared; any other problem the game reports is left
            // in place.
            if (ServerConfig.TOO_FAR_SLEEPING.get() && problem.equals(Player.BedSleepingProblem.TOO_FAR_AWAY)) {
                event.setProblem(null);
            }
            if (ServerConfig.NOT_SAFE_SLEEPING.get() && problem.equals(Player.BedSleepingProblem.NOT_SAFE)) {
                event.setProblem(null);
            }
        }
    }

    @SubscribeEvent
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        if(event.getLevel().isClientSide()) return;
        if(!ServerConfig.SLEEPING_HEAL.get()) return;

        ServerLevel level = (ServerLevel) event.getLevel();

        for(ServerPlayer player : level.players()) {
            if (player.isSleepingLongEnough()) {
                // The config value is a percentage of maximum health. With 20 max health and a
                // value of 25, the heal is 20 × 0.25 = 5.0, and Math.max clamps a negative value
                // to a heal of 0.
                float healAmount = Math.max(0, player.getMaxHealth() * (ServerConfig.SLEEPING_HEAL_VALUE.get() / 100f));
                player.heal(healAmount);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerSetSpawn(PlayerSetSpawnEvent event) {
        if(event.getEntity().level().isClientSide()) return;
        if(!ServerConfig.SLEEPING_LOGIC.get()) return;

        // A null new spawn means the spawn is being cleared, which this handler leaves alone.
        if(event.getNewSpawn() == null) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.level();
            BlockPos pos = event.getNewSpawn();
            BlockState state = level.getBlockState(pos);

            // Only spawn points on a bed block are gated; other spawn changes pass through.
            if (!(state.getBlock() instanceof BedBlock)) {
                return;
            }

            // Setting spawn at a bed requires sneaking; otherwise the change is cancelled and the
            // previous spawn stays.
            if (!player.isShiftKeyDown()) {
                event.setCanceled(true);
            }
        }
    }
}
