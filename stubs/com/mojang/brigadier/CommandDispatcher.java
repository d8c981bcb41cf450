// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> commands = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.add(command);
	}

	public int execute(String input, S source) {
		for (LiteralArgumentBuilder<S> command : commands) {
			if (command.literal.equals(input.trim()) && command.requirement.test(source)) {
				return command.command.applyAsInt(source);
			}
		}
		// Brigadier throws a checked CommandSyntaxException here instead.
		throw new IllegalArgumentException("Unknown or incomplete command: " + input);
	}
}
