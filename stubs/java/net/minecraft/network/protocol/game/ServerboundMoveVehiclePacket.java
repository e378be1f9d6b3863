// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public record ServerboundMoveVehiclePacket(Vec3 position) {
}
