// Stand-in for Minecraft's Registries (BuiltInRegistries).
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_7922<>();
    public static final class_7922<class_1792> field_41178 = new class_7922<>();

    private class_7923() {
    }
}
