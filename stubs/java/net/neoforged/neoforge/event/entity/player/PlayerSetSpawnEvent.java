// Host stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerSetSpawnEvent extends PlayerEvent implements ICancellableEvent {
    private final BlockPos newSpawn;
    public PlayerSetSpawnEvent(Player player, BlockPos newSpawn) { super(player); this.newSpawn = newSpawn; }
    public BlockPos getNewSpawn() { return newSpawn; }
}
