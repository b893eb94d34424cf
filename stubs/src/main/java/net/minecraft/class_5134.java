// Stand-in for Minecraft's EntityAttributes; every living entity here has all of them.
package net.minecraft;

import java.util.List;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0);
    /**
     * Vanilla defaults movement speed to 0.7 and attack damage to 2.0; 0.1 and 1.0 here are a
     * player's base values.
     */
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.1);
    public static final class_6880<class_1320> field_23720 = of("flying_speed", 0.02);
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 1.0);
    public static final class_6880<class_1320> field_23724 = of("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = of("armor_toughness", 0.0);
    public static final class_6880<class_1320> field_23728 = of("jump_strength", 0.42);
    public static final class_6880<class_1320> field_47761 = of("step_height", 0.6);
    public static final class_6880<class_1320> field_49079 = of("safe_fall_distance", 3.0);
    public static final List<class_6880<class_1320>> ALL = List.of(field_23716, field_23719, field_23720, field_23721,
            field_23724, field_23725, field_23728, field_47761, field_49079);

    private class_5134() {
    }

    private static class_6880<class_1320> of(String name, double fallback) {
        class_1320 attribute = new class_1320(name, fallback);
        return class_6880.of(attribute);
    }
}
