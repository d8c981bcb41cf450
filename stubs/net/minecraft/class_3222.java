// Stand-in for Minecraft's server player.
package net.minecraft;

public record class_3222(String name) implements class_1657 {
	public String method_74861() {
		return name;
	}
}
