// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
