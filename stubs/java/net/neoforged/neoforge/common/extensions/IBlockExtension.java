// Host stand-in.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface IBlockExtension {
    default boolean isPortalFrame(BlockState state, BlockGetter level, BlockPos pos) { return state.is(Blocks.OBSIDIAN); }
}
