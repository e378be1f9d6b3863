// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.attribute;

public class EnvironmentAttribute<T> {
}
