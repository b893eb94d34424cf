package com.example.werewolf;

import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Bare-hand drop rule for Mining level 2, which drops some blocks: those that need no better than
 * a stone tool. Level 3 drops most blocks and does not ask here.
 */
public final class WerewolfMining {
    private WerewolfMining() {
    }

    /**
     * Blocks tagged as needing an iron or a diamond tool are refused; every other block, such as
     * stone or iron ore, is allowed.
     */
    public static boolean isLevelTwoAllowed(class_2680 state) {
        return !state.method_26164(class_3481.field_33718) && !state.method_26164(class_3481.field_33717);
    }
}
