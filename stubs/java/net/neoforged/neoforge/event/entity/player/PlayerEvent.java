// Host stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }
    public Player getEntity() { return (Player) super.getEntity(); }
    public static class TabListNameFormat extends PlayerEvent {
        private Component displayName;
        public TabListNameFormat(Player player) { super(player); }
        public Component getDisplayName() { return displayName; }
        public void setDisplayName(Component displayName) { this.displayName = displayName; }
    }
    /**
     * Lacks NeoForge's source and target dimension keys.
     */
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        public PlayerChangedDimensionEvent(Player player) { super(player); }
    }
}
