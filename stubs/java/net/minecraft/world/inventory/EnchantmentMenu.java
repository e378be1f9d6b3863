// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final Container enchantSlots = new SimpleContainer(2);
    public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId);
        addSlot(new Slot(enchantSlots, 0, 15, 47));
        addSlot(new Slot(enchantSlots, 1, 35, 47));
    }
    public boolean clickMenuButton(Player player, int id) {
        ItemStack lapis = enchantSlots.getItem(1);
        if (enchantSlots.getItem(0).isEmpty() || lapis.getCount() < id + 1) return false;
        // Only lapis is taken: no enchantment is applied and no levels are spent.
        lapis.shrink(id + 1);
        return true;
    }
    public void removed(Player player) { super.removed(player); clearContainer(player, enchantSlots); }
}
