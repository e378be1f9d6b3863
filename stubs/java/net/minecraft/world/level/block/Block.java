// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

public class Block implements IBlockExtension {
    private final BlockState defaultState = new BlockState(this);
    public BlockState defaultBlockState() { return defaultState; }
}
