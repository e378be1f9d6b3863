// Host stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public Slot getSlot(int index) { return slots.get(index); }
    public void broadcastChanges() {
    }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public void removed(Player player) {
    }
    /**
     * Items always go to the inventory, while Minecraft may drop them instead.
     */
    protected void clearContainer(Player player, Container container) { for (int i = 0; i < container.getContainerSize(); i++) player.getInventory().add(container.removeItemNoUpdate(i)); }
}
