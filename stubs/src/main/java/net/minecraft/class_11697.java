// Stand-in for Minecraft's AtlasManager (nothing of it is used but its presence).
package net.minecraft;

public class class_11697 {
}
