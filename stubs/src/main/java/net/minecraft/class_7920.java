// Stand-in for Minecraft's PlayerSkinType (player model type): field_41123 is WIDE, field_41122 is SLIM.
package net.minecraft;

public enum class_7920 {
    field_41123, field_41122
}
