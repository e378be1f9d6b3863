// Host stand-in: as in brigadier, a node whose requirement fails is not there.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Each word goes to the first usable child that accepts it; brigadier weighs every
        // candidate child instead.
        for (String word : input.trim().split(" +")) {
            node = node.getChildren().stream().filter(child -> child.canUse(source) && child.matches(word, arguments)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command"));
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
