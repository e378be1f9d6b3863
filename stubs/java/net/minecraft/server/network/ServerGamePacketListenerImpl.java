// Host stand-in.
// A move that is too quick is refused: the player or vehicle stays where it was.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<String> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void send(Component message) { sent.add(message.getString()); }
    public void handleMovePlayer(ServerboundMovePlayerPacket packet) {
        double dx = packet.x() - player.getX(), dy = packet.y() - player.getY(), dz = packet.z() - player.getZ();
        double moved = dx * dx + dy * dy + dz * dz;
        if (moved - player.getDeltaMovement().lengthSqr() > (player.isFallFlying() ? 300.0F : 100.0F)) return;
        player.setPos(packet.x(), packet.y(), packet.z());
    }
    public void handleMoveVehicle(ServerboundMoveVehiclePacket packet) {
        Entity vehicle = player.getRootVehicle();
        if (vehicle == player) return;
        double dx = packet.position().x() - vehicle.getX(), dy = packet.position().y() - vehicle.getY(), dz = packet.position().z() - vehicle.getZ();
        double moved = dx * dx + dy * dy + dz * dz;
        if (moved - vehicle.getDeltaMovement().lengthSqr() > 100.0D) return;
        vehicle.setPos(packet.position().x(), packet.position().y(), packet.position().z());
    }
}
