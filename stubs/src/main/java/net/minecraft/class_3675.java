// Stand-in for Minecraft's InputUtil (InputConstants) and its key types.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public enum class_307 {
        field_1668
    }
}
