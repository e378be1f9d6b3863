/*
 * Registers one boolean game rule, keep_active_effect, through a deferred register keyed to the
 * mod id. The holder resolves only after the register has run during registry setup, and it is
 * read by ServerPlayerMixin when a player is restored.
 */
package com.pelnedor.korono.init;

import com.pelnedor.korono.Korono;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRuleTypeVisitor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModGameRules {
    public static final DeferredRegister<GameRule<?>> GAME_RULES = DeferredRegister.create(Registries.GAME_RULE, Korono.MODID);

    /**
     * Player category, boolean argument and codec, stored as 1 for true and 0 for false, default
     * false, with no feature flags required.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Boolean>> KEEP_ACTIVE_EFFECT = GAME_RULES.register("keep_active_effect",
            id -> new GameRule<>(GameRuleCategory.PLAYER, GameRuleType.BOOL, BoolArgumentType.bool(),
                    GameRuleTypeVisitor::visitBoolean, Codec.BOOL, value -> value ? 1 : 0,
                    false, FeatureFlagSet.of()));
}
