// Host stand-in.
package net.minecraft.world.attribute;

import java.util.*;
import net.minecraft.core.BlockPos;

public class EnvironmentAttributeSystem {
    private final Map<EnvironmentAttribute<?>, Object> values = new HashMap<>();
    /**
     * The position is ignored, and an unset attribute gives null.
     */
    public <T> T getValue(EnvironmentAttribute<T> attribute, BlockPos pos) { return (T) values.get(attribute); }
    public <T> void set(EnvironmentAttribute<T> attribute, T value) { values.put(attribute, value); }
}
