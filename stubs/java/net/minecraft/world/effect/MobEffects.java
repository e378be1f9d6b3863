// Host stand-in.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SPEED = new MobEffect();
}
