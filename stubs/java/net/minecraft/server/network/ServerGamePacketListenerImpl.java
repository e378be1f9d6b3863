// Host stand-in: a move that is too quick is refused.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<String> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void send(Component message) { sent.add(message.getString()); }
    public void handleMovePlayer(ServerboundMovePlayerPacket packet) {
        float limit = player.isFallFlying() ? 300.0F : 100.0F;
        move(player, new Vec3(packet.x(), packet.y(), packet.z()), limit);
    }
    /** Moved too quickly when the squared distance, less the squared speed, is over the limit. */
    private static void move(Entity entity, Vec3 to, double limit) {
        double dx = to.x() - entity.getX(), dy = to.y() - entity.getY(), dz = to.z() - entity.getZ();
        // A refused move just leaves the position as it is, while Minecraft also sends the client
        // a correcting teleport.
        if (dx * dx + dy * dy + dz * dz - entity.getDeltaMovement().lengthSqr() <= limit) entity.setPos(to.x(), to.y(), to.z());
    }
    public void handleMoveVehicle(ServerboundMoveVehiclePacket packet) {
        Entity vehicle = player.getRootVehicle();
        if (vehicle != player) move(vehicle, packet.position(), 100.0D);
    }
}
