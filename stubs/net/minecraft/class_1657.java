// Stand-in for Minecraft's player.
package net.minecraft;

public interface class_1657 {
	String method_74861();
}
