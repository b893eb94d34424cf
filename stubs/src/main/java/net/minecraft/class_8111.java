// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<Object> field_42345 = key("fall");
    public static final class_5321<Object> field_44869 = key("generic_kill");
    public static final class_5321<Object> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<Object> MOB_ATTACK = key("mob_attack");
    public static final class_5321<Object> GENERIC = key("generic");

    private class_8111() {
    }

    private static class_5321<Object> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
