/*
 * Mod entry point: when the loader constructs it, it registers the server config spec with the mod
 * container, attaches the game-rule register to the mod event bus, and logs one startup line.
 */
package com.pelnedor.korono;

import com.pelnedor.korono.init.ModGameRules;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Korono.MODID)
public class Korono {
    public static final String MODID = "korono";

    public static final Logger LOGGER = LogUtils.getLogger();

    public Korono(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        ModGameRules.GAME_RULES.register(modEventBus);

        LOGGER.info("Korono Mod init");
    }
}
