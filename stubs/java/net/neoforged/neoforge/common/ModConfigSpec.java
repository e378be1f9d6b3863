// Host stand-in: as NeoForge, a missing key keeps the default, a number is clamped, a wrong type defaults.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void load(Path file) {
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        // Only reads the file; NeoForge also writes back missing and corrected values.
        for (ConfigValue<?> value : values) value.load(config.get(value.path));
    }
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * Comments are dropped; NeoForge writes them into the config file.
         */
        public Builder comment(String... comment) { return this; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, defaultValue, min, max)); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private T value;
        ConfigValue(String path, T defaultValue, Function<Object, T> reader) {
            this.path = path; this.defaultValue = defaultValue; this.reader = reader; value = defaultValue;
        }
        /**
         * Gives the default before any load; NeoForge throws until the config is loaded.
         */
        public T get() { return value; }
        void load(Object raw) { T read = raw == null ? null : reader.apply(raw); value = read == null ? defaultValue : read; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, raw -> raw instanceof Boolean b ? b : null); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) { super(path, defaultValue, raw -> raw instanceof Integer || raw instanceof Long ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : null); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max) { super(path, defaultValue, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : null); }
    }
}
