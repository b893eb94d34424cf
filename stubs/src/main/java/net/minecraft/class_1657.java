// Stand-in for Minecraft's PlayerEntity: hunger, inventory, mining rules and the hooks the mod's
// mixins target (synched data, save data, damage, mining, exhaustion, tick).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();
    private final class_1661 inventory = new class_1661();

    protected class_1657(class_1937 world, String name) {
        super(world, name, 20.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    protected class_4048 getBaseDimensions(class_4050 pose) {
        return pose == class_4050.field_18081 ? new class_4048(0.6f, 1.5f, 1.27f, new class_9066(), false)
                : new class_4048(0.6f, 1.8f, 1.62f, new class_9066(), false);
    }

    /** Saves health, food and position; the mod adds its own values. */
    @Override
    public void method_5749(class_11368 input) {
        method_6033(input.method_71424("Health", 20));
        hunger.method_7580(input.method_71424("foodLevel", 20));
    }

    @Override
    public void method_5652(class_11372 output) {
        output.method_71465("Health", (int) method_6032());
        output.method_71465("foodLevel", hunger.method_7586());
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        hunger.update();
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7322(float exhaustion) {
        hunger.addExhaustion(exhaustion);
    }

    /** The held tool's speed on the block, cut by mining fatigue and by being under water. */
    public float method_7351(class_2680 state) {
        float speed = method_6047().getDestroySpeed(state);
        class_1293 fatigue = method_6112(class_1294.field_5901);
        if (fatigue != null) {
            speed *= switch (fatigue.getAmplifier()) {
                case 0 -> 0.3f;
                case 1 -> 0.09f;
                case 2 -> 0.0027f;
                default -> 8.1E-4f;
            };
        }
        if (method_5777(class_3486.field_15517)) {
            speed *= 0.2f;
        }
        return speed;
    }

    /** A block drops if it needs no tool, or the held tool is right for it. */
    public boolean method_7305(class_2680 state) {
        return !state.method_29291() || method_6047().isCorrectToolForDrops(state);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        print("[chat] " + message);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(world, stack);
        item.setPos(x, y + 1.3, z);
        print("[drop] " + name + " dropped " + stack);
        return item;
    }
}
