// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SPEED = new MobEffect();
}
