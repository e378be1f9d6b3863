// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
}
