// Host stand-in.
package net.minecraft.network.protocol.game;

/**
 * Position only; Minecraft's packet also carries rotation and ground flags.
 */
public record ServerboundMovePlayerPacket(double x, double y, double z) {
}
