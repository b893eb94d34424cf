// Stand-in for Minecraft's PlayerSkinType (player model type).
package net.minecraft;

public enum class_7920 {
    WIDE, SLIM
}
