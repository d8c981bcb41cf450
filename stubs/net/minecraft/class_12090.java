// Stand-in for Minecraft's permission check.
package net.minecraft;

public interface class_12090 {
	record class_12092(class_12099 permission) {
	}
}
