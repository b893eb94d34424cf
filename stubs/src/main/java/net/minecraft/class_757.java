// Stand-in for Minecraft's GameRenderer: the night-vision scale from the effect's time left.
package net.minecraft;

public class class_757 {
    public static float method_3174(class_1309 entity, float tickDelta) {
        class_1293 effect = entity.method_6059(class_1294.field_5925) ? entity.method_6112(class_1294.field_5925) : null;
        if (effect == null) {
            return 0.0f;
        }
        int left = effect.getDuration();
        return left > 200 ? 1.0f : 0.7f + (float) Math.sin((left - tickDelta) * Math.PI * 0.2f) * 0.3f;
    }
}
