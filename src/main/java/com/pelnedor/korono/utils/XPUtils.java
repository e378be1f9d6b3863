/*
 * Turns a player's level and fractional progress back into a total of experience points. It adds
 * up the cost of every full level, then the rounded share of the current level. Each cost is
 * either one configured amount per level or a three-band curve.
 */
package com.pelnedor.korono.utils;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.world.entity.player.Player;

public class XPUtils {

    /**
     * The player's whole experience in points, each level costing what the player levels by.
     */
    public static int get(Player player) {
        int total = 0;
        for (int level = 0; level < player.experienceLevel; level++) {
            total += neededForNextLevel(level);
        }
        // Level 2 at half progress gives 7 + 9 + round(0.5 * 11) = 16 + 6 = 22.
        return total + Math.round(player.experienceProgress * neededForNextLevel(player.experienceLevel));
    }

    private static int neededForNextLevel(int level) {
        if (ServerConfig.CONSTANT_EXPERIENCE_REQUIREMENT.get()) {
            return ServerConfig.CONSTANT_EXPERIENCE_REQUIREMENT_VALUE.get();
        }
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        }
        return level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }
}
