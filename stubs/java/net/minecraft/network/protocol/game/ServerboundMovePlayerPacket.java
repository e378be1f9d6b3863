// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.network.protocol.game;

public record ServerboundMovePlayerPacket(double x, double y, double z) {
}
