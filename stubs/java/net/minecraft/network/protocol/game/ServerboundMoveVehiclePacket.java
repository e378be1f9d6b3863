// Host stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

/**
 * Position only; Minecraft's packet also carries rotation and an on-ground flag.
 */
public record ServerboundMoveVehiclePacket(Vec3 position) {
}
