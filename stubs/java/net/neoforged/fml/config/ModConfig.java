// Host stand-in.
package net.neoforged.fml.config;

public class ModConfig {
    /**
     * No CLIENT or STARTUP types, which NeoForge has.
     */
    public enum Type { COMMON, SERVER }
}
