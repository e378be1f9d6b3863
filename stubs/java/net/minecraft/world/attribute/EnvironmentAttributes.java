// Host stand-in.
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
    public static final EnvironmentAttribute<BedRule> BED_RULE = new EnvironmentAttribute<>();
}
