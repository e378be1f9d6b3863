// Host stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    public Boolean parse(String word) throws CommandSyntaxException {
        if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Invalid boolean: " + word);
        return Boolean.parseBoolean(word);
    }
}
