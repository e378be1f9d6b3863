// Host stand-in.
package net.minecraft.server.level;

import java.util.Set;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final int permissionLevel;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private GameType gameMode = GameType.SURVIVAL;
    private BlockPos respawnPosition;
    private Component tabListDisplayName;
    public ServerPlayer(ServerLevel level, String name, int permissionLevel) { super(level, name); this.permissionLevel = permissionLevel; }
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    /**
     * This always returns true, even for the current mode, while Minecraft returns false when the
     * mode does not change.
     */
    public boolean setGameMode(GameType gameMode) { this.gameMode = gameMode; return true; }
    public void sendSystemMessage(Component message) { connection.send(message); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, level().getServer(), permissionLevel); }
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
        ServerLevel from = level();
        setPos(x, y, z);
        if (level == from) return true;
        from.removePlayerImmediately(this);
        level.addFreshEntity(this);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        return true;
    }
    public void refreshTabListName() { tabListDisplayName = NeoForge.EVENT_BUS.post(new PlayerEvent.TabListNameFormat(this)).getDisplayName(); }
    public Component getTabListDisplayName() { return tabListDisplayName; }
    public void setRespawnPosition(BlockPos pos, boolean forced) { if (!NeoForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, pos)).isCanceled()) respawnPosition = pos; }
    public BlockPos getRespawnPosition() { return respawnPosition; }
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        setLastDeathLocation(old.getLastDeathLocation());
        // Only the death location and, with keepEverything, the level are copied, while Minecraft
        // also carries over inventory, score and more.
        if (keepEverything) experienceLevel = old.experienceLevel;
    }
}
