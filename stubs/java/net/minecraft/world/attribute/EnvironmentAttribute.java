// Host stand-in.
package net.minecraft.world.attribute;

public class EnvironmentAttribute<T> {
}
