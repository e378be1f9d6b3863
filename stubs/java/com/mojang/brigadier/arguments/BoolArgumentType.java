// Stand-in for the host (not its real code): only what Korono needs.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    @Override
    public Boolean parse(String word) throws CommandSyntaxException {
        if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Invalid boolean: " + word);
        return Boolean.parseBoolean(word);
    }
}
