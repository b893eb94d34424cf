// Stand-in for Minecraft's EntityDimensions record.
package net.minecraft;

public record class_4048(float comp_2185, float comp_2186, float comp_2187, class_9066 comp_2188, boolean comp_2189) {
    /** Scalable dimensions with the default eye height, 85 % of the height. */
    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height, height * 0.85f, new class_9066(), false);
    }
}
