// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(world, "item");
        this.stack = stack;
    }

    @Override
    protected class_4048 getBaseDimensions(class_4050 pose) {
        return class_4048.method_18384(0.25f, 0.25f);
    }
}
