// Stand-in for Minecraft's EquipmentModelLoader (nothing of it is used but its presence).
package net.minecraft;

public class class_10201 {
}
