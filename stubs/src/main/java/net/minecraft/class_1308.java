// Stand-in for Minecraft's MobEntity: the console's mobs, each with its size and health.
package net.minecraft;

public class class_1308 extends class_1309 {
    private final float width, height;

    public class_1308(class_1937 world, String name, double maxHealth, float width, float height) {
        super(world, name, maxHealth);
        this.width = width;
        this.height = height;
    }

    @Override
    protected class_4048 getBaseDimensions(class_4050 pose) {
        return class_4048.method_18384(width, height);
    }

    /** The mobs the console can spawn. */
    public static class_1308 create(String type, class_1937 world) {
        return switch (type) {
            case "zombie" -> new class_1308(world, "zombie", 20, 0.6f, 1.95f);
            case "cow" -> new class_1308(world, "cow", 10, 0.9f, 1.4f);
            case "pig" -> new class_1308(world, "pig", 10, 0.9f, 0.9f);
            case "wolf" -> new class_1493(world);
            default -> null;
        };
    }
}
