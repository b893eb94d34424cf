// Stand-in for Minecraft's DamageUtil (CombatRules): armor and protection reduction.
package net.minecraft;

public final class class_1280 {
    private class_1280() {
    }

    /**
     * Ignores source; Minecraft lets enchanted weapons weaken armor here.
     */
    public static float method_5496(class_1309 entity, float damage, class_1282 source, float armor, float toughness) {
        float f = 2.0f + toughness / 4.0f;
        float g = Math.max(armor * 0.2f, Math.min(armor - damage / f, 20.0f));
        return damage * (1.0f - g / 25.0f);
    }

    public static float method_5497(float damage, float protection) {
        float f = Math.max(0.0f, Math.min(protection, 20.0f));
        return damage * (1.0f - f / 25.0f);
    }
}
