/*
 * Classifies item stacks as raw or cooked meat by testing the stack's item against two fixed sets;
 * the stack's count and other data play no part.
 */
package com.example.werewolf;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class WerewolfFood {
    /**
     * Built with Set.of, so the set is immutable and listing the same item twice would fail when
     * the class loads.
     */
    private static final Set<class_1792> RAW_MEAT = Set.of(
        class_1802.field_8046,
        class_1802.field_8389,
        class_1802.field_8748,
        class_1802.field_8726,
        class_1802.field_8504,
        class_1802.field_8429,
        class_1802.field_8209,
        class_1802.field_8846,
        class_1802.field_8323,
        class_1802.field_8511
    );

    private static final Set<class_1792> COOKED_MEAT = Set.of(
        class_1802.field_8176,
        class_1802.field_8261,
        class_1802.field_8347,
        class_1802.field_8544,
        class_1802.field_8752,
        class_1802.field_8373,
        class_1802.field_8509
    );

    private WerewolfFood() {
    }

    public static boolean isRawMeat(class_1799 stack) {
        return RAW_MEAT.contains(stack.method_7909());
    }

    public static boolean isCookedMeat(class_1799 stack) {
        return COOKED_MEAT.contains(stack.method_7909());
    }
}
