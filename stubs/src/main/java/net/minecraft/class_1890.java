// Stand-in for Minecraft's EnchantmentHelper: nothing is enchanted here, so no protection.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static float method_8219(class_1937 world, class_1309 entity, class_1282 source) {
        return 0.0f;
    }
}
