// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class FarmBlock extends Block {
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
        // Any fall above 0.5 tramples here; Minecraft adds a random chance.
        if (fallDistance > 0.5 && !NeoForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(level)).isCanceled()) { level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState()); }
    }
}
