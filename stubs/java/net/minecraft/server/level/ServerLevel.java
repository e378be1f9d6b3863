// Host stand-in.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.attribute.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
        environmentAttributes().set(EnvironmentAttributes.BED_RULE, dimension == OVERWORLD ? BedRule.CAN_SLEEP_WHEN_DARK : BedRule.EXPLODES);
    }
    public MinecraftServer getServer() { return server; }
    public GameRules getGameRules() { return server.getGameRules(); }
    /**
     * Players are found by filtering the shared entity list here, while Minecraft keeps a separate
     * player list.
     */
    public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
    public void removePlayerImmediately(ServerPlayer player) { entities.remove(player); }
}
