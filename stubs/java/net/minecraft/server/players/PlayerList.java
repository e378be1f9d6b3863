// Host stand-in.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public void placeNewPlayer(ServerPlayer player) { players.add(player); player.level().addFreshEntity(player); player.refreshTabListName(); }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null); }
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
        // The player always respawns in the overworld, while Minecraft first tries the player's
        // respawn point.
        ServerPlayer respawned = new ServerPlayer(player.level().getServer().overworld(), player.getName().getString(), player.permissionLevel);
        respawned.restoreFrom(player, keepAllPlayerData);
        player.level().removePlayerImmediately(player);
        players.remove(player);
        placeNewPlayer(respawned);
        return respawned;
    }
}
