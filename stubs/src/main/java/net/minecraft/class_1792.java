// Stand-in for Minecraft's Item: its food, tool and armor properties are plain fields here.
package net.minecraft;

import java.util.Set;

public class class_1792 {
    /** Nutrition and saturation modifier when eaten; 0 nutrition means not food. */
    public int nutrition;
    public float saturation;
    /** Tool tier (0 wood, 1 stone, 2 iron, 3 diamond, -1 none), its speed and the blocks it mines. */
    public int toolTier = -1;
    public float toolSpeed = 1.0f;
    public class_6862<class_2248> mineable;
    public Set<class_6862<class_1792>> tags = Set.of();
    public class_1304 armorSlot;
    public int armor;

    public class_1792 food(int nutrition, float saturation) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        return this;
    }

    public class_1792 tool(class_6862<class_1792> tag, class_6862<class_2248> mineable, int tier, float speed) {
        this.tags = tag == null ? Set.of() : Set.of(tag);
        this.mineable = mineable;
        this.toolTier = tier;
        this.toolSpeed = speed;
        return this;
    }

    public class_1792 armor(class_1304 slot, int armor) {
        this.armorSlot = slot;
        this.armor = armor;
        return this;
    }

    public String method_7876() {
        return "item.minecraft." + class_7923.field_41178.method_10221(this).method_12832();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item" : id.method_12832();
    }
}
