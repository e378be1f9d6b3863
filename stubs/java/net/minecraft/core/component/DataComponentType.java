// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
