// Stand-in for Minecraft's BlockRenderManager (nothing of it is used but its presence).
package net.minecraft;

public class class_776 {
}
