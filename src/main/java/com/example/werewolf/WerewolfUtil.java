/*
 * Decides from a world's time value whether werewolf behaviour is in effect, and holds shared
 * string keys and limits. isWerewolfActive requires both isNight and isAllowedMoonPhase. The moon
 * phase comes from the day count derived from the same time value as the night check. The phase
 * table allows five of its eight entries and excludes the three around the new moon.
 */
package com.example.werewolf;

import net.minecraft.class_12131;
import net.minecraft.class_1937;

public final class WerewolfUtil {
    public static final String INFECTED_KEY = "modid:werewolf_infected";
    public static final String LEVEL_KEY = "modid:werewolf_level";
    public static final String SKILL_POINTS_KEY = "modid:werewolf_skill_points";
    public static final String KILLS_KEY = "modid:werewolf_kills";

    public static final String DAMAGE_KEY = "modid:werewolf_damage";
    public static final String ARMOR_KEY = "modid:werewolf_armor";
    public static final String TOUGHNESS_KEY = "modid:werewolf_toughness";
    public static final String SPEED_KEY = "modid:werewolf_speed";
    public static final String DAMAGE_REDUCTION_KEY = "modid:werewolf_damage_reduction";
    public static final String MINING_KEY = "modid:werewolf_mining";
    public static final String BITE_DAMAGE_KEY = "modid:werewolf_bite_damage";
    public static final String BITE_STATUS_KEY = "modid:werewolf_bite_status";

    public static final String BLEED_KEY = "modid:werewolf_bleed";
    public static final String HEAL_KEY = "modid:werewolf_heal";
    public static final String LEAP_KEY = "modid:werewolf_leap";
    public static final String GRAB_KEY = "modid:werewolf_grab";
    public static final String SKIN_KEY = "modid:werewolf_skin";
    public static final String QUAD_KEY = "modid:werewolf_quad";
    /**
     * 220 ticks, which at the game's 20 ticks per second is 11 seconds.
     */
    public static final int BUFF_DURATION_TICKS = 220;
    public static final int MAX_LEVEL = 50;

    /**
     * Indexed by getMoonPhaseIndex; true marks a phase in which isAllowedMoonPhase succeeds.
     */
    private static final boolean[] ALLOWED_MOON_PHASES = new boolean[] {
        true,  // FULL_MOON
        true,  // WANING_GIBBOUS
        true,  // LAST_QUARTER
        false, // WANING_CRESCENT
        false, // NEW_MOON
        false, // WAXING_CRESCENT
        true,  // FIRST_QUARTER
        true   // WAXING_GIBBOUS
    };

    private WerewolfUtil() {
    }

    public static boolean isNight(class_1937 world) {
        // Returns false outright when the dimension's comp_642 flag is off or its comp_5219 flag
        // is on.
        if (!world.method_8597().comp_642() || world.method_8597().comp_5219()) {
            return false;
        }
        // The remainder keeps the clock within one 24000-tick day: a time of 37000 gives 13000,
        // the first night tick, and 23000 is the last tick counted.
        long timeOfDay = world.method_8532() % 24000L;
        return timeOfDay >= 13000L && timeOfDay <= 23000L;
    }

    public static int getMoonPhaseIndex(class_1937 world) {
        // Counts whole days elapsed, then reduces them modulo class_12131.field_63433.
        long day = world.method_8532() / 24000L;
        return (int) (day % class_12131.field_63433);
    }

    public static boolean isAllowedMoonPhase(class_1937 world) {
        int phase = getMoonPhaseIndex(world);
        // The range check treats any index outside the table as not allowed, including a negative
        // one produced by a negative time.
        return phase >= 0 && phase < ALLOWED_MOON_PHASES.length && ALLOWED_MOON_PHASES[phase];
    }

    public static boolean isWerewolfActive(class_1937 world) {
        return isNight(world) && isAllowedMoonPhase(world);
    }
}
