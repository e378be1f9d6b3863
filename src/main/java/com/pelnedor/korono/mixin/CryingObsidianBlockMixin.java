/*
 * Makes crying obsidian count as a portal frame block by answering the NeoForge block extension's
 * portal-frame check with a server config flag.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CryingObsidianBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(CryingObsidianBlock.class)
public class CryingObsidianBlockMixin implements IBlockExtension {
    @Override
    public boolean isPortalFrame(@NotNull BlockState state, @NotNull BlockGetter blockGetter, @NotNull BlockPos pos) {
        // The answer ignores state, level and position, so either every crying obsidian block is a
        // frame or none is.
        return ServerConfig.CRYING_OBSIDIAN_FRAME.get();
    }
}
