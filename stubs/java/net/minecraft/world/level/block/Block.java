// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

public class Block implements IBlockExtension {
    public final boolean fullBlock;
    private final BlockState defaultState = new BlockState(this);
    public Block(boolean fullBlock) { this.fullBlock = fullBlock; }
    public BlockState defaultBlockState() { return defaultState; }
}
