// Stand-in for Minecraft's Formatting (ChatFormatting).
package net.minecraft;

public enum class_124 {
    field_1061("red");

    public final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }
}
