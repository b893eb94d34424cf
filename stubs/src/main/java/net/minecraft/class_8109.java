// Stand-in for Minecraft's DamageSources factory.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 player) {
        return new class_1282(class_8111.PLAYER_ATTACK, player);
    }

    public class_1282 method_48830() {
        return new class_1282(class_8111.GENERIC, null);
    }

    public class_1282 method_48796(class_5321<Object> type, class_1297 attacker) {
        return new class_1282(type, attacker);
    }

    public class_1282 fall() {
        return new class_1282(class_8111.field_42345, null);
    }

    public class_1282 mobAttack(class_1309 mob) {
        return new class_1282(class_8111.MOB_ATTACK, mob);
    }
}
