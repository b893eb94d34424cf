// Stand-in for Minecraft's MapRenderer (nothing of it is used but its presence).
package net.minecraft;

public class class_330 {
}
