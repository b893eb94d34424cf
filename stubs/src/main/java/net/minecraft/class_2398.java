// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11227 = new class_2394() {
        @Override
        public String toString() {
            return "minecraft:sweep_attack";
        }
    };

    private class_2398() {
    }
}
