// Stand-in for Minecraft's command source.
package net.minecraft;

public record class_2168(int level) {
}
