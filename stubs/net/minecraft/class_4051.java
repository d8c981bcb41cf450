// Stand-in for Minecraft's target predicate.
package net.minecraft;

import java.util.function.BiPredicate;

public class class_4051 {
	private BiPredicate<Object, Object> predicate;

	public static class_4051 method_36625() {
		return new class_4051();
	}

	public class_4051 method_18420(BiPredicate<Object, Object> predicate) {
		this.predicate = predicate;
		return this;
	}

	public boolean test(Object target) {
		// Runs only the custom predicate; Minecraft also applies its own target checks.
		return predicate.test(target, null);
	}
}
