// Stand-in for Minecraft's ItemStack: an item and a count, with the eating, mining and drop rules.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return method_7909().tags.contains(tag);
    }

    public class_1799 copy() {
        return new class_1799(item, count);
    }

    /** Eating: food adds its nutrition and saturation and one item is used up. */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        if (item.nutrition > 0 && user instanceof class_1657 player) {
            player.method_7344().method_7585(item.nutrition, item.saturation);
            method_7934(1);
        }
        return this;
    }

    /** Stand-in for getMiningSpeedMultiplier: the tool's speed on blocks it mines, else 1. */
    public float getDestroySpeed(class_2680 state) {
        class_1792 it = method_7909();
        return it.mineable != null && state.method_26164(it.mineable) ? it.toolSpeed : 1.0f;
    }

    /** Stand-in for isSuitableFor: the right tool of a high enough tier. */
    public boolean isCorrectToolForDrops(class_2680 state) {
        class_1792 it = method_7909();
        if (it.mineable == null || !state.method_26164(it.mineable)) {
            return false;
        }
        int needed = state.method_26164(class_3481.field_33717) ? 3
                : state.method_26164(class_3481.field_33718) ? 2
                : state.method_26164(class_3481.field_33719) ? 1 : 0;
        return it.toolTier >= needed;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : method_7947() + " " + item;
    }
}
