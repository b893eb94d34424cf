// Stand-in for Minecraft's GameOptions: the vanilla key bindings the mod reads.
package net.minecraft;

public class class_315 {
    /**
     * Vanilla makes attack a mouse binding in the gameplay category, unlike here.
     */
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, 87, MOVEMENT);
    public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, 83, MOVEMENT);
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, 65, MOVEMENT);
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, 68, MOVEMENT);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, -100, MOVEMENT);
}
