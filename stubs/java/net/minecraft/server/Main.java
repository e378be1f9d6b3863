// Host stand-in: a server with one player who types each line of standard input as a command.
package net.minecraft.server;

import java.io.*;
import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    /**
     * The args are world folder, player name and permission level, while Minecraft's Main takes
     * option flags.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        ServerPlayer player = new ServerPlayer(server.overworld(), args[1], Integer.parseInt(args[2]));
        server.getPlayerList().placeNewPlayer(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            player.connection.sent.forEach(System.out::println);
            player.connection.sent.clear();
        }
    }
}
