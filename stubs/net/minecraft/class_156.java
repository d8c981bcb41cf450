// Stand-in for Minecraft's utilities.
package net.minecraft;

import java.util.function.Consumer;

public class class_156 {
	public static <T> T method_654(T object, Consumer<T> initializer) {
		initializer.accept(object);
		return object;
	}
}
