// Host stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
    public boolean matches(String word, Map<String, Object> arguments) {
        // Brigadier's builder has no matching method; the command node it builds does the
        // matching.
        try { arguments.put(name, type.parse(word)); } catch (CommandSyntaxException e) { return false; }
        return true;
    }
}
