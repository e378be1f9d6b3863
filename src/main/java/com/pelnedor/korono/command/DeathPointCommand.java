/*
 * Registers a "deathpoint" command tree that lets a player teleport to, or read, the last death
 * location the game records for a player. The whole tree is hidden while the enable switch in
 * ServerConfig is off. "back" and "info <player>" each also need a command permission level taken
 * from config, while bare "info" needs nothing beyond the root. Both info handlers pass to
 * displayDeathPointInfo, which chooses its wording by checking whether viewer and target are the
 * same object. Every handler returns 1 on success and 0 on failure, reporting problems through
 * sendFailure rather than letting an exception escape.
 */
package com.pelnedor.korono.command;

import com.pelnedor.korono.ServerConfig;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class DeathPointCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Each requires lambda calls get() when the predicate runs, not at registration, so the
        // enable switch and both permission levels are read from config at check time.
        // PermissionLevel.byId turns the configured number into a level.
        event.getDispatcher().register(
                Commands.literal("deathpoint")
                        .requires(source -> ServerConfig.ENABLE_DEATHPOINT_COMMAND.get())
                        .then(
                                Commands.literal("back")
                                        .requires((source) -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.byId(ServerConfig.DEATHPOINT_BACK_COMMAND_PERMISSION.get()))))
                                        .executes(DeathPointCommand::teleportToDeathPoint)
                        )
                        .then(
                                Commands.literal("info")
                                        .executes(DeathPointCommand::showDeathPointInfo)
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .requires((source) -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.byId(ServerConfig.DEATHPOINT_INFO_SEARCH_PERMISSION.get()))))
                                                        .executes(DeathPointCommand::showOtherPlayerDeathPoint)
                                        )
                        )
        );
    }

    // deathpoint back 处理方法
    private static int teleportToDeathPoint(CommandContext<CommandSourceStack> context) {
        // Only a player entity has a death location to return to, so console and other non-player
        // sources get the failure message.
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            // The Optional is empty when no death has been recorded for this player.
            Optional<GlobalPos> globalPos = player.getLastDeathLocation();

            if (globalPos.isEmpty()) {
                context.getSource().sendFailure(
                        Component.literal("No Death Point")
                );
                return 0;
            }
            try {

                // Block coordinates are integers widened to double, so the player lands on the
                // block's corner. A death at block (10, 64, -5) teleports to exactly 10.0, 64.0,
                // -5.0.
                double x = globalPos.get().pos().getX();
                double y = globalPos.get().pos().getY();
                double z = globalPos.get().pos().getZ();
                ResourceKey<Level> dimension = globalPos.get().dimension();

                // getLevel returns null when the server has no level for the recorded dimension
                // key, which is reported instead of teleporting.
                ServerLevel targetLevel = player.level().getServer().getLevel(dimension);
                if (targetLevel == null) {
                    context.getSource().sendFailure(
                            Component.literal("No Death Dimension")
                    );
                    return 0;
                }

                // The empty relative set makes x, y and z absolute, and passing the player's
                // current yaw and pitch changes only position and dimension.
                player.teleportTo(targetLevel, x, y, z, Set.of(), player.getYRot(), player.getXRot(), false);
                // The false flag keeps the success message from being broadcast to other
                // operators.
                context.getSource().sendSuccess(
                        () -> Component.literal("Teleport Death Point"),
                        false
                );

                return 1;
            } catch (Exception e) {
                context.getSource().sendFailure(
                        Component.literal("Failed Teleport")
                );
                return 0;
            }
        } else {
            context.getSource().sendFailure(
                    Component.literal("No Player Character")
            );
            return 0;
        }
    }

    // deathpoint info 处理方法
    private static int showDeathPointInfo(CommandContext<CommandSourceStack> context) {
        // Bare "info" always reports on the caller, so the same player is passed as both target
        // and viewer.
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            return displayDeathPointInfo(context.getSource(), player, player);
        } else {
            context.getSource().sendFailure(
                    Component.literal("No Player Character")
            );
            return 0;
        }
    }

    // deathpoint info <player> 处理方法
    private static int showOtherPlayerDeathPoint(CommandContext<CommandSourceStack> context) {
        // Even this targeted form needs a player as the source, because the viewer is used in the
        // self-or-other check.
        if (context.getSource().getEntity() instanceof ServerPlayer viewer) {
            try {

                // getPlayer throws when the argument matches no online player. Any exception in
                // this block is reported as "Player not found".
                ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "player");
                return displayDeathPointInfo(context.getSource(), targetPlayer, viewer);
            } catch (Exception e) {

                context.getSource().sendFailure(
                        Component.literal("Player not found")
                );
                return 0;
            }
        } else {
            context.getSource().sendFailure(
                    Component.literal("You Are No Player Character")
            );
            return 0;
        }
    }

    // 通用方法用于显示死亡点信息
    private static int displayDeathPointInfo(CommandSourceStack source, ServerPlayer targetPlayer, ServerPlayer viewer) {
        Optional<GlobalPos> globalPos = targetPlayer.getLastDeathLocation();

        if (globalPos.isEmpty()) {
            // Reference comparison selects the short self message only when both arguments are the
            // same ServerPlayer object, as showDeathPointInfo passes them.
            String message = (viewer == targetPlayer)  ? "No Death Point" : targetPlayer.getName().getString() + " has no death point";
            source.sendFailure(
                    Component.literal(message)
            );
            return 0;
        }

        try {
            double x = globalPos.get().pos().getX();
            double y = globalPos.get().pos().getY();
            double z = globalPos.get().pos().getZ();
            ResourceKey<Level> dimension = globalPos.get().dimension();

            if (viewer != targetPlayer) {
                source.sendSuccess(
                        () -> Component.literal("===Death Point of " + targetPlayer.getName().getString() + "==="),
                        false
                );
            } else {
                source.sendSuccess(
                        () -> Component.literal("===Last Death Point==="),
                        false
                );
            }

            // The values are whole block coordinates, so %.1f always shows .0, as in "XYZ: 10.0,
            // 64.0, -5.0".
            source.sendSuccess(
                    () -> Component.literal(String.format("XYZ: %.1f, %.1f, %.1f", x, y, z)),
                    false
            );

            // identifier() gives the dimension's full namespaced id, for example
            // minecraft:the_nether.
            source.sendSuccess(
                    () -> Component.literal("Dimension: " + dimension.identifier()),
                    false
            );

            return 1;

        } catch (Exception e) {
            source.sendFailure(
                    Component.literal("Failed get Info")
            );
            return 0;
        }
    }
}
