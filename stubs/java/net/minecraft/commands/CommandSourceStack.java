// Host stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.*;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    public CommandSourceStack(Entity entity, MinecraftServer server, int permissionLevel) {
        this.entity = entity; this.server = server; this.permissionLevel = permissionLevel;
    }
    public Entity getEntity() { return entity; }
    public MinecraftServer getServer() { return server; }
    public PermissionSet permissions() { return permission -> permission instanceof Permission.HasCommandLevel level && level.level().id() <= permissionLevel; }
    /**
     * allowLogging is ignored and only player sources get text; Minecraft also informs operators
     * and console sources.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { if (entity instanceof ServerPlayer player) player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { if (entity instanceof ServerPlayer player) player.sendSystemMessage(message); }
}
