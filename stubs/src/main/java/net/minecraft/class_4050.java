// Stand-in for Minecraft's EntityPose (Pose).
package net.minecraft;

public enum class_4050 {
    STANDING, field_18081
}
