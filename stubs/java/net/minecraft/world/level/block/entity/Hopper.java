// Host stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.phys.AABB;

public interface Hopper extends Container {
    AABB SUCK_AABB = new AABB(0, 11 / 16.0, 0, 1, 2, 1);
    default AABB getSuckAabb() { return SUCK_AABB; }
    double getLevelX();
    double getLevelY();
    double getLevelZ();
}
