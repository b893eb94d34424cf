// Stand-in for Minecraft's PlayerSkinCache (nothing of it is used but its presence).
package net.minecraft;

public class class_11786 {
}
