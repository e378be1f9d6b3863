// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
        player.refreshTabListName();
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
        ServerPlayer respawned = new ServerPlayer(server.overworld(), player.getName().getString(), player.permissionLevel);
        respawned.restoreFrom(player, keepAllPlayerData);
        player.level().removePlayerImmediately(player);
        players.remove(player);
        placeNewPlayer(respawned);
        return respawned;
    }
}
