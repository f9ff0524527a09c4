// Stand-in for Brigadier's CommandDispatcher (Mojang's command library, not served): this host runs no mod
// that registers commands, so every line is an unknown command, logged with its source and then thrown.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    public int execute(String input, S source) throws CommandSyntaxException {
        System.out.println("[Command] " + source + ": " + input + " (unknown command)");
        throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
