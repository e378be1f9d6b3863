// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EnchantmentMenu extends AbstractContainerMenu {
    /** Slot 0 holds the item, slot 1 the lapis. */
    private final Container enchantSlots = new SimpleContainer(2);

    public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId);
        addSlot(new Slot(enchantSlots, 0, 15, 47));
        addSlot(new Slot(enchantSlots, 1, 35, 47));
    }

    /** Button id costs id + 1 lapis. */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        ItemStack lapis = enchantSlots.getItem(1);
        if (enchantSlots.getItem(0).isEmpty() || lapis.getCount() < id + 1) return false;
        lapis.shrink(id + 1);
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, enchantSlots);
    }
}
