// Host stand-in.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    /**
     * Unlike Minecraft, building the server itself loads the mod, reads its server config and
     * makes just the three vanilla levels. It also posts the command registration event once, with
     * no reloads.
     */
    public MinecraftServer(Path worldDir) throws Exception {
        ModContainer mod = ModLoader.load();
        mod.getConfig(ModConfig.Type.SERVER).load(worldDir.resolve("serverconfig").resolve(mod.getModId() + "-server.toml"));
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(key, new ServerLevel(this, key));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
    public GameRules getGameRules() { return gameRules; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
}
