/*
 * When the manager flag is on, the server's too-fast movement limits are replaced with configured
 * values. There are three limits: walking players, elytra flight and vehicles. Otherwise the
 * vanilla limits are kept: float 100 and 300 for player moves, and double 100 for vehicle moves.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {
    @ModifyConstant(method = "handleMovePlayer", constant = @Constant(floatValue = 100f))
    private float player(float speed) {
        if (ServerConfig.MOVED_TOO_QUICKLY_MANAGER.get())
            return ServerConfig.MOVED_TOO_QUICKLY_PLAYER_SPEED.get().floatValue();
        return speed;
    }

    @ModifyConstant(method = "handleMovePlayer", constant = @Constant(floatValue = 300f))
    private float elytra(float speed) {
        if (ServerConfig.MOVED_TOO_QUICKLY_MANAGER.get())
            return ServerConfig.MOVED_TOO_QUICKLY_ELYTRA_SPEED.get().floatValue();
        return speed;
    }

    /**
     * handleMoveVehicle uses a double constant, so this hook matches a double 100 and returns the
     * config value with no float conversion.
     */
    @ModifyConstant(method = "handleMoveVehicle", constant = @Constant(doubleValue = 100))
    private double vehicle(double speed) {
        if (ServerConfig.MOVED_TOO_QUICKLY_MANAGER.get())
            return ServerConfig.MOVED_TOO_QUICKLY_VEHICLE_SPEED.get();
        return speed;
    }
}
