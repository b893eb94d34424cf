// Stand-in for Minecraft's TextRenderer (nothing of it is used but its presence).
package net.minecraft;

public class class_327 {
}
