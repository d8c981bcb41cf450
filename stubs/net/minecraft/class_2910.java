// Stand-in for Minecraft's phantom spawner.
package net.minecraft;

public class class_2910 {
}
