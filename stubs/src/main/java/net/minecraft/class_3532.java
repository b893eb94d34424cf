// Stand-in for Minecraft's MathHelper (Mth).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }
}
