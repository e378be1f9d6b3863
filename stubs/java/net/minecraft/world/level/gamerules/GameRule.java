// Host stand-in.
package net.minecraft.world.level.gamerules;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.serialization.Codec;
import java.util.function.ToIntFunction;
import net.minecraft.world.flag.FeatureFlagSet;

public class GameRule<T> {
    private final T defaultValue;
    /**
     * Keeps only the default value; Minecraft keeps every argument.
     */
    public GameRule(GameRuleCategory category, GameRuleType type, ArgumentType<T> argument, GameRules.VisitorCaller<T> visitorCaller,
            Codec<T> codec, ToIntFunction<T> commandResult, T defaultValue, FeatureFlagSet requiredFeatures) { this.defaultValue = defaultValue; }
    public T defaultValue() { return defaultValue; }
}
