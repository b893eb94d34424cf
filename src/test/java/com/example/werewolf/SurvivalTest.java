/*
 * Checks an infected player's survival traits in a scripted game: which bites infect, and how
 * damage, healing and bare-hand mining change with infection, night time and the upgrade levels
 * set through access(g). Each test builds its own Game with newGame. The helpers bite, took, heal
 * and mine each set one level and the player's state, run a text command and cut one figure from
 * the result. Those figures are joined in call order and matched against one expected string, so
 * adding or reordering a call shifts every later position.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static com.example.werewolf.NightFormTest.has;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1309;
import net.minecraft.class_5134;
import net.minecraft.host.Game;

import org.junit.jupiter.api.Test;

class SurvivalTest {
    @Test
    void wolfBiteInfects() {
        Game g = newGame();
        // Crouching comes first; the 14-point wolf hit prints no "weird" line, while the next
        // 1-point hit, landing on health already lowered, does.
        assertFalse(run(g, "crouch on", "hurt wolf 14").contains("weird"));
        has(run(g, "hurt wolf 1"), "[chat] You feel weird... [red]");
        assertTrue(access(g).modid$isWerewolfInfected());
    }

    /**
     * Returns 1 if a single 1-point hit of kind leaves the player infected, else 0; max and health
     * are applied first, and the closing cure lets the next call start uninfected.
     */
    static int bite(Game g, String kind, double max, float health) {
        g.player().method_5996(class_5134.field_23716).method_6192(max);
        g.player().method_6033(health);
        run(g, "hurt " + kind + " 1");
        boolean r = access(g).modid$isWerewolfInfected();
        run(g, "/werewolf cure Steve");
        return r ? 1 : 0;
    }

    @Test
    void infectionThresholds() {
        Game g = newGame();
        // r[0] runs before "crouch on", so it stays 0 even at 5 health; crouched, wolves infect at
        // 8 of 20 and 16 of 40 but not at 8.5 or 16.5, and a "mob" hit at 5 of 20 does not.
        int[] r = {bite(g, "wolf", 20, 5), 0, 0, 0, 0, 0};
        run(g, "crouch on");
        r[1] = bite(g, "wolf", 20, 8);
        r[2] = bite(g, "wolf", 20, 8.5f);
        r[3] = bite(g, "wolf", 40, 16);
        r[4] = bite(g, "wolf", 40, 16.5f);
        r[5] = bite(g, "mob", 20, 5);
        assertArrayEquals(new int[] {0, 1, 0, 1, 0, 0}, r);
    }

    static String took(Game g, int level, String kind) {
        access(g).modid$setWerewolfDamageReductionLevel(level);
        g.player().method_6033(20);
        String o = run(g, "hurt " + kind + " 10");
        // Cuts out the number between "took " and " from", e.g. "took 7.60 from fall" gives "7.60
        // ".
        return o.substring(o.indexOf("took ") + 5, o.indexOf(" from")) + " ";
    }

    @Test
    void fallDamageAndFurThickness() {
        Game g = newGame();
        String s = took(g, 8, "fall");
        run(g, "/werewolf infect Steve");
        // Every hit is 10: uninfected at level 8 takes 10.00, infected by day levels 0, 1, 3 and 8
        // take 8.00, 8.00, 7.60 and 6.40.
        s += took(g, 0, "fall") + took(g, 1, "fall") + took(g, 3, "fall") + took(g, 8, "fall");
        run(g, "time 14000");
        // At night, falls at levels 0, 1 and 8 take 2.00, 1.90 and 1.20, while a level-8 "mob" hit
        // still takes 6.00.
        s += took(g, 0, "fall") + took(g, 1, "fall") + took(g, 8, "fall") + took(g, 8, "mob");
        assertEquals("10.00 8.00 8.00 7.60 6.40 2.00 1.90 1.20 6.00 ", s);
    }

    @Test
    void bleed() {
        Game g = newGame();
        access(g).modid$setWerewolfBleed(true);
        run(g, "/werewolf infect Steve", "tick", "spawn zombie");
        var z = (class_1309) g.server.getOverworld().entities.get(0);
        String o = "";
        // Health goes back to 20 after each attack so all 40 attacks land on a living zombie; none
        // by day may show 9.10.
        for (int i = 0; i < 40; i++, z.method_6033(20)) {
            o += run(g, "attack");
        }
        assertFalse(o.contains("9.10"), o);
        has(o, "took 3.00");
        run(g, "time 14000", "tick", "spawn zombie");
        z = (class_1309) g.server.getOverworld().entities.get(1);
        // The night zombie is entity 1; o keeps only the latest attack's output, so the checks
        // below concern that one attack.
        for (int i = 0; i < 300 && !o.contains("took 9.10"); i++, z.method_6033(20)) {
            o = run(g, "attack");
        }
        has(o, "took 9.10 from player_attack", "gets weakness 100t amplifier 0", "gets slowness 200t amplifier 1",
                "[particles] minecraft:sweep_attack x6", "[sound] minecraft:entity.player.attack.sweep");
    }

    @Test
    void foodAndExhaustion() {
        Game g = newGame();
        var food = g.player().method_7344();
        food.method_7580(5);
        has(run(g, "eat beef", "/werewolf infect Steve", "spawn zombie", "attack", "stats"), "food 8 ", "exhaustion 0.100");
        food.method_7580(5);
        has(run(g, "eat beef"), "food 14 saturation 10.0");
        food.method_7580(16);
        has(run(g, "eat mutton"), "food 18 ");
        food.method_7580(5);
        has(run(g, "time 14000", "tick", "spawn zombie", "attack", "eat cooked_beef", "stats"), "food 13 ", "exhaustion 0.230");
        food.method_7580(5);
        has(run(g, "eat beef"), "food 20 saturation 20.0");
    }

    /**
     * Health is set to 10 before ticking, so the returned value is 10 plus what was healed; food
     * is cut to an int.
     */
    static String heal(Game g, int level, float food, int ticks) {
        access(g).modid$setWerewolfRegenLevel(level);
        g.player().method_7344().method_7580((int) food);
        g.player().method_6033(10);
        g.tick(ticks);
        return g.player().method_6032() + " ";
    }

    @Test
    void regeneration() {
        Game g = newGame();
        run(g, "/werewolf infect Steve", "time 14000");
        String s = heal(g, 1, 20, 9) + heal(g, 1, 10, 360) + heal(g, 6, 10, 160);
        run(g, "time 6000");
        s += heal(g, 6, 10, 280) + heal(g, 1, 20, 360);
        assertEquals("11.0 11.0 12.0 11.5 10.0 ", s);
    }

    static String mine(Game g, int level, String... blocks) {
        access(g).modid$setWerewolfMiningLevel(level);
        String s = "";
        for (String b : blocks) {
            // Keeps only speed and drop flag: "... speed 1.80, drops: yes" becomes "1.80 yes ".
            s += run(g, "mine " + b).replaceAll(".*speed (\\S+), drops: (\\w+)", "$1 $2 ");
        }
        return s;
    }

    @Test
    void bareHandMining() {
        Game g = newGame();
        String s = mine(g, 3, "stone");
        run(g, "/werewolf infect Steve", "time 14000");
        s += mine(g, 3, "stone", "obsidian") + mine(g, 0, "stone", "dirt") + mine(g, 1, "stone")
                + mine(g, 2, "stone", "iron_ore", "gold_ore", "obsidian");
        run(g, "hold iron_sword");
        s += mine(g, 3, "stone");
        run(g, "hold none", "time 6000");
        s += mine(g, 3, "stone");
        assertEquals("1.00 no 2.20 yes 2.20 yes 1.00 no 1.00 yes 1.40 no 1.80 yes 1.80 yes 1.80 no 1.80 no 1.00 no 1.40 no ", s);
    }
}
