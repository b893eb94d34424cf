// Stand-in for Minecraft's PlayerInventory: 36 slots of stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        // Only the 36 main slots; Minecraft also counts armor and offhand slots.
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    public void method_5431() {
    }

    /** Fills matching stacks up to 64, then empty slots; false when it did not all fit. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : slots) {
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && stack.method_7909().armorSlot == null) {
                // Every non-armor item stacks to 64 here; Minecraft uses each item's own limit,
                // like 1 for tools.
                int moved = Math.min(64 - slot.method_7947(), stack.method_7947());
                slot.setCount(slot.method_7947() + moved);
                stack.method_7934(moved);
                if (stack.method_7960()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) {
                int moved = stack.method_7909().armorSlot != null ? 1 : Math.min(64, stack.method_7947());
                slots[i] = new class_1799(stack.method_7909(), moved);
                stack.method_7934(moved);
                if (stack.method_7960()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void copyTo(class_1661 other) {
        for (int i = 0; i < slots.length; i++) {
            other.slots[i] = slots[i].copy();
        }
    }

    /** The non-empty stacks, for printing. */
    public List<class_1799> nonEmpty() {
        List<class_1799> list = new ArrayList<>();
        for (class_1799 s : slots) {
            if (!s.method_7960()) {
                list.add(s);
            }
        }
        return list;
    }
}
