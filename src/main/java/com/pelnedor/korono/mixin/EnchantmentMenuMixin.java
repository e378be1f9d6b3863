/*
 * When the server config drops the lapis requirement, the enchanting menu gets a locked lapis slot
 * filled with three fake lapis. The constructor hook swaps in the locked slot and fills it, and
 * each server-side button click refills it. Closing the menu clears the slot first, so the fake
 * stack is not handed back with the menu's items. Each hook reads the config when it runs, so
 * changing the config mid-session affects only later calls.
 */
package com.pelnedor.korono.mixin;

import com.pelnedor.korono.ServerConfig;
import com.pelnedor.korono.utils.LockedLapisSlot;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin extends AbstractContainerMenu {

    /**
     * Shadow of the menu's own enchant container, where index 1 holds the lapis.
     */
    @Shadow @Final private Container enchantSlots;

    @Unique
    private static final int LAPIS_SLOT_INDEX = 1;

    /**
     * Exists only to satisfy the superclass constructor. Mixin constructors are not merged into
     * the target, so the null menu type is never used.
     */
    protected EnchantmentMenuMixin(int containerId) {
        super(null, containerId);
    }

    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("TAIL"))
    private void initNoLapisEnchant(int containerId, Inventory playerInv, ContainerLevelAccess access, CallbackInfo ci) {
        if (!ServerConfig.ENCHANTMENT_NO_LAPIS_REQUIREMENT.get())
            return;

        // 替换掉青金石槽为锁定槽
        Slot oldLapisSlot = this.slots.get(LAPIS_SLOT_INDEX);
        this.slots.set(LAPIS_SLOT_INDEX, new LockedLapisSlot(enchantSlots, oldLapisSlot.getSlotIndex(), oldLapisSlot.x, oldLapisSlot.y));

        // 放一次假青金石
        korono$refillFakeLapis();
        // Sends the changed slot contents to any listening clients.
        this.broadcastChanges();
    }

    @Inject(method = "clickMenuButton(Lnet/minecraft/world/entity/player/Player;I)Z", at = @At("TAIL"))
    private void onClickMenuButton(Player player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
        if (!ServerConfig.ENCHANTMENT_NO_LAPIS_REQUIREMENT.get())
            return;

        // Runs on the server only, and clients get the stack through the broadcast. A vanilla
        // click consumes lapis equal to the option's cost, 1 to 3, so a refill to 3 keeps all
        // options usable.
        if (!player.level().isClientSide()) {
            korono$refillFakeLapis(); // 每次点击附魔按钮后补充
            this.broadcastChanges();
        }
    }

    @Inject(method = "removed(Lnet/minecraft/world/entity/player/Player;)V", at = @At("HEAD"))
    private void onRemoved(Player player, CallbackInfo ci) {
        if (!ServerConfig.ENCHANTMENT_NO_LAPIS_REQUIREMENT.get())
            return;

        // 关闭界面时清除假青金石
        ItemStack stack = enchantSlots.getItem(LAPIS_SLOT_INDEX);
        // Only lapis is removed. Any other item is left for the normal close handling.
        if (!stack.isEmpty() && stack.is(Items.LAPIS_LAZULI)) {
            enchantSlots.setItem(LAPIS_SLOT_INDEX, ItemStack.EMPTY);
        }
    }

    @Unique
    private void korono$refillFakeLapis() {
        // A new stack replaces whatever is in the slot, whatever its count.
        enchantSlots.setItem(LAPIS_SLOT_INDEX, new ItemStack(Items.LAPIS_LAZULI, 3));
    }
}
