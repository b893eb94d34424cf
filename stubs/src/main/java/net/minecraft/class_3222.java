// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    /** Typed as the plain world here so the mod's "instanceof class_3218" checks compile on Java 17. */
    public class_1937 method_51469() {
        return world;
    }

    public void method_64398(class_2561 message) {
        print("[chat] " + message);
    }

    @Override
    protected void onDeath(class_3218 world, class_1282 source) {
        print("[death] " + name + " died");
    }
}
