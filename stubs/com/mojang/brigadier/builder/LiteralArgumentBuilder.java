// Stand-in for Brigadier's literal argument builder.
package com.mojang.brigadier.builder;

import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S> {
	public final String literal;
	/**
	 * Starts null; Brigadier's default accepts every source.
	 */
	public Predicate<S> requirement;
	public ToIntFunction<S> command;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public LiteralArgumentBuilder<S> executes(ToIntFunction<S> command) {
		this.command = command;
		return this;
	}
}
