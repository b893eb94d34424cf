/*
 * Reads an infected player's state from the stats and render output by day and by night:
 * attributes, body size, what armor and items may be kept or used, night vision, and the effects
 * of water and held items.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1294;
import net.minecraft.host.Game;

import org.junit.jupiter.api.Test;

class NightFormTest {
    static void has(String out, String... parts) {
        for (String p : parts) {
            assertTrue(out.contains(p), p + " in\n" + out);
        }
    }

    @Test
    void nightForm() {
        Game g = newGame();
        // By day infection already lifts max health to 30 and attack to 3.0, while jump, fall
        // distance and size keep the plain values seen after the cure.
        has(run(g, "/werewolf infect Steve", "time 6000", "tick", "stats"), "max_health 30.0 (", "attack_damage 3.0 (",
                "jump_strength 0.42\n", "safe_fall_distance 5.0", "size 0.60 x 1.80 eye height 1.62");
        // At night the body is 1.00 by 3.00, and jump, step height and safe fall distance rise.
        has(run(g, "time 14000", "tick 20", "stats"), "max_health 30.0 (", "jump_strength 0.625", "step_height 1.2",
                "safe_fall_distance 9.0", "size 1.00 x 3.00 eye height 2.80");
        has(run(g, "wear iron_chestplate", "tick", "stats"), "chest empty", "inventory [1 iron_chestplate]");
        // 2304 feathers, 36 stacks of 64, leave no free slot, so the boots are dropped.
        has(run(g, "give feather 2304", "wear iron_boots", "tick", "stats"), "[drop] Steve dropped 1 iron_boots", "feet empty");
        has(run(g, "render"), "night vision 1.0");
        var local = g.client.field_1724;
        assertTrue(local.method_6059(class_1294.field_5925));
        assertEquals(400, local.method_6112(class_1294.field_5925).getDuration());
    }

    @Test
    void nightWindowAndMoonPhases() {
        Game g = newGame();
        StringBuilder s = new StringBuilder();
        for (long t : new long[] {12999, 13000, 23000, 23001, 37000, 62000, 86000, 110000, 134000, 158000, 182000, 206000}) {
            run(g, "time " + t);
            s.append(WerewolfUtil.isWerewolfActive(g.player().method_51469()) ? 1 : 0);
        }
        // Active from 13000 through 23000; on the following days at night hours, days 3 to 5 give
        // 0 and day 8 is active again like day 0.
        assertEquals("011011000111", s.toString());
    }

    @Test
    void dayHalvesAndCureClears() {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfSpeedLevel(5);
        a.modid$setWerewolfDamageLevel(5);
        a.modid$setWerewolfArmorLevel(5);
        a.modid$setWerewolfToughnessLevel(5);
        // With every skill at 5, day gives movement 0.14, attack 4.0, armor and toughness 4.0;
        // night gives 0.17, 5.5 and 10.0.
        has(run(g, "/werewolf infect Steve", "tick", "stats"), "movement_speed 0.14 ", "flying_speed 0.024 ",
                "attack_damage 4.0 ", "Steve armor 4.0 ", "toughness 4.0 ", "step_height 0.6\n");
        has(run(g, "time 14000", "tick", "stats"), "movement_speed 0.17 ", "flying_speed 0.03 ", "attack_damage 5.5 ",
                "Steve armor 10.0 ", "toughness 10.0 ");
        g.player().method_6033(30);
        // The cure returns every value to the plain player's, with health at 20 of 20.
        has(run(g, "/werewolf cure Steve", "tick", "stats", "render"), "health 20.00/20.00", "max_health 20.0\n",
                "movement_speed 0.1\n", "flying_speed 0.02\n", "attack_damage 1.0\n", "Steve armor 0.0\n",
                "toughness 0.0\n", "jump_strength 0.42\n", "step_height 0.6\n", "size 0.60 x 1.80 eye height 1.62",
                "night vision 0.0");
        assertFalse(g.client.field_1724.method_6059(class_1294.field_5925));
        has(run(g, "tick 300", "stats"), "safe_fall_distance 3.0");
    }

    @Test
    void weaknesses() {
        Game g = newGame();
        has(run(g, "/werewolf infect Steve", "time 14000", "hold iron_pickaxe", "tick", "use", "stats"),
                "gets weakness 10t amplifier 2", "[use] 1 iron_pickaxe: refused", "attack_damage 1.0\n");
        has(run(g, "water on", "tick 40", "stats"), "slowness 50t amplifier 1", "mining_fatigue 50t amplifier 9");
        // Time in water lengthens both effects, to 50 ticks after 40 ticks in and 140 after 400;
        // after 200 dry ticks, going back in starts again at 40.
        has(run(g, "tick 360", "stats"), "slowness 140t", "mining_fatigue 140t");
        has(run(g, "water off", "tick 200", "water on", "tick"), "gets slowness 40t amplifier 1");
    }

    @Test
    void weaponsAndRefusedItems() {
        Game g = newGame();
        run(g, "/werewolf infect Steve");
        StringBuilder s = new StringBuilder();
        for (String i : new String[] {"iron_pickaxe", "iron_axe", "iron_hoe", "iron_shovel", "iron_sword", "iron_spear",
                "mace", "trident", "shield", "totem_of_undying", "beef", "cure", "iron_pickaxe"}) {
            g.player().getEffects().clear();
            String o = run(g, i.equals("cure") ? "/werewolf cure Steve" : "hold " + i, "tick", "use");
            s.append(o.contains("weakness") ? 'W' : '-').append(o.contains("refused") ? 'R' : '-');
        }
        // Two marks per item, W for weakness and R for refused: the eight weapons and tools give
        // both, shield and totem only R, beef neither, and after the cure the iron pickaxe
        // neither.
        assertEquals("WRWRWRWRWRWRWRWR-R-R------", s.toString());
    }
}
