// Stand-in for Minecraft's DamageSource: a damage type and the attacker, if any.
package net.minecraft;

public class class_1282 {
    private final class_5321<Object> type;
    private final class_1297 attacker;

    public class_1282(class_5321<Object> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public boolean method_49708(class_5321<?> key) {
        return type.equals(key);
    }

    /** Fall and kill damage ignore armor, as their damage type tags say in Minecraft. */
    public boolean bypassesArmor() {
        return type == class_8111.field_42345 || type == class_8111.field_44869;
    }

    @Override
    public String toString() {
        return type.id().method_12832() + (attacker == null ? "" : " by " + attacker.getNameString());
    }
}
