// Host stand-in.
package com.mojang.brigadier.arguments;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    /**
     * Any word but true gives false here, while brigadier rejects it.
     */
    public Boolean parse(String word) { return Boolean.parseBoolean(word); }
}
