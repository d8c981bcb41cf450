// Stand-in for Minecraft's command manager.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Predicate;

public class class_2170 {
	public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static Predicate<class_2168> method_71774(class_12090.class_12092 check) {
		return source -> source.level() >= check.permission().level();
	}

	/**
	 * Only DEDICATED exists here; Minecraft also has ALL and INTEGRATED.
	 */
	public enum class_5364 {
		DEDICATED
	}
}
