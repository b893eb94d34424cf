// Stand-in for Minecraft's LoadedEntityModels (nothing of it is used but its presence).
package net.minecraft;

public class class_5599 {
}
