// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

/**
 * Holds only a block, without Minecraft's property values.
 */
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean is(Block block) { return this.block == block; }
    public boolean isPortalFrame(BlockGetter level, BlockPos pos) { return block.isPortalFrame(this, level, pos); }
}
