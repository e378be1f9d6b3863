// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
    public static final EnvironmentAttribute<BedRule> BED_RULE = new EnvironmentAttribute<>();
}
