// Stand-in for Minecraft's permission.
package net.minecraft;

public record class_12099(int level) {
	public static final class_12099 field_63212 = new class_12099(2);
}
