package com.pelnedor.korono;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the stand-in server as the start command does, on a new world whose config file holds the
 * given lines.
 */
class Worlds {
    static MinecraftServer server(String config) throws Exception {
        Path world = Files.createTempDirectory("world");
        Files.createDirectories(world.resolve("serverconfig"));
        Files.writeString(world.resolve("serverconfig/korono-server.toml"), config);
        return new MinecraftServer(world);
    }

    static ServerPlayer join(MinecraftServer server, String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name, permissionLevel);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Runs a command typed by the player and returns the messages it got. */
    static List<String> run(ServerPlayer player, String command) {
        player.connection.sent.clear();
        player.level().getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
        return List.copyOf(player.connection.sent);
    }
}
