// Stand-in for Minecraft's MoonPhase enum (eight phases).
package net.minecraft;

public enum class_12131 {
    FULL_MOON, WANING_GIBBOUS, LAST_QUARTER, WANING_CRESCENT, NEW_MOON, WAXING_CRESCENT, FIRST_QUARTER, WAXING_GIBBOUS;

    public static final int field_63433 = 8;
}
