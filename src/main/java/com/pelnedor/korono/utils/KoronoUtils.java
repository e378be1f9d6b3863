/*
 * Decides whether damage to an ownable entity came from that entity's own owner, so the hit can be
 * blocked as friendly fire. A projectile counts as its shooter for this check. A crouching
 * attacker always gets false, which lets an owner hit their own pet on purpose.
 */
package com.pelnedor.korono.utils;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.projectile.Projectile;

public class KoronoUtils {

    /**
     * ターゲットの飼い主による攻撃(投射物は発射者を攻撃者とみなす)であれば true を返す。
     */
    public static boolean isFriendlyFireBlocked(Entity target, DamageSource damageSource) {
        if (damageSource == null) {
            return false;
        }

        Entity entity = damageSource.getEntity();
        if (entity == null || target == null) {
            return false;
        }

        // An arrow shot by the owner resolves to the owner here. An ownerless projectile stays the
        // attacker and later fails the UUID match.
        if (entity instanceof Projectile projectile) {
            Entity owner = projectile.getOwner();
            if (owner != null) {
                entity = owner;
            }
        }

        if (entity instanceof LivingEntity livingEntity) {
            if (livingEntity.isCrouching()) {
                // クラウチ(シフト)をしている場合は誤射を防がない
                return false;
            }
        }

        if (target instanceof OwnableEntity ownableEntity) {
            LivingEntity owner = ownableEntity.getOwner();

            if (owner != null) {
                // Matching is by UUID. A target with no owner, or one that is not ownable, falls
                // through to false.
                return owner.getUUID().equals(entity.getUUID());
            }
        }

        return false;
    }
}
