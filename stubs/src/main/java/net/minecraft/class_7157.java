// Stand-in for Minecraft's CommandRegistryAccess (registries seen by commands; unused here).
package net.minecraft;

public class class_7157 {
}
