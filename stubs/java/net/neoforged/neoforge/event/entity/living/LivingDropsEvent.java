// Host stand-in.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** The host spawns what is left in getDrops() unless the event is cancelled. */
public class LivingDropsEvent extends LivingEvent implements ICancellableEvent {
    private final Collection<ItemEntity> drops;
    public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops) { super(entity); this.drops = drops; }
    public Collection<ItemEntity> getDrops() { return drops; }
}
