// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = class_6880.of(new class_1291("poison"));
    public static final class_6880<class_1291> field_5901 = class_6880.of(new class_1291("mining_fatigue"));
    /**
     * Name only; in Minecraft slowness also lowers movement speed.
     */
    public static final class_6880<class_1291> field_5909 = class_6880.of(new class_1291("slowness"));
    public static final class_6880<class_1291> field_5911 = class_6880.of(new class_1291("weakness"));
    public static final class_6880<class_1291> field_5925 = class_6880.of(new class_1291("night_vision"));

    private class_1294() {
    }
}
