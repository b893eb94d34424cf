/*
 * Builds the bite and growl sound events from mythic_moon identifiers when the class loads, and
 * registers both into class_7923.field_41172 under those same identifiers when register is called.
 */
package com.example.werewolf;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class WerewolfSounds {
    private WerewolfSounds() {
    }

    public static final class_2960 BITE_ID = class_2960.method_60655("mythic_moon", "bite");
    public static final class_3414 BITE = class_3414.method_47908(BITE_ID);

    public static final class_2960 GROWL_ID = class_2960.method_60655("mythic_moon", "growl");
    public static final class_3414 GROWL = class_3414.method_47908(GROWL_ID);

    /**
     * Each event is registered under the identifier it was built from, keeping BITE_ID paired with
     * BITE and GROWL_ID with GROWL.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41172, BITE_ID, BITE);
        class_2378.method_10230(class_7923.field_41172, GROWL_ID, GROWL);
    }
}
