/*
 * Drives the werewolf abilities through console actions on a fresh game and compares the printed
 * lines: key V bites, key X grabs and later throws, key Z growls and key G leaps. State comes from
 * /werewolf commands and skill-screen clicks or straight from the WerewolfAccess setters. Each
 * wait is pinned by ticking one short of it, seeing nothing, then one tick more.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1309;
import net.minecraft.class_5134;
import net.minecraft.host.Game;

import org.junit.jupiter.api.Test;

class AbilitiesTest {
    static final String FILL = "[hud] fill (0, 0)-(640, 20) #55990000";

    /**
     * Returns the entity added last, which is the mob just spawned; with an empty list get(-1)
     * throws.
     */
    static class_1309 last(Game g) {
        var e = g.server.getOverworld().entities;
        return (class_1309) e.get(e.size() - 1);
    }

    @Test
    void leapBiteGrabGrowl() {
        Game g = newGame();
        // Level 20 leaves 19 points for the Leap and Grab clicks on the screen that key H opens.
        run(g, "/werewolf infect Steve", "/werewolf level Steve 20", "key H", "click Leap", "click Grab", "time 14000",
                "key V", "tick 200", "spawn zombie 2");
        assertTrue(run(g, "render").contains(FILL));
        // With no bite damage upgrades the bite deals 6.00, taking the zombie from 20 to 14, along
        // with slowness amplifier 2 for 20 ticks.
        assertEquals("[sound] mythic_moon:bite at (0, 0, 0) volume 1.00 pitch 1.000\n[effect] zombie gets slowness 20t amplifier 2\n"
                + "[damage] zombie took 6.00 from generic_kill by Steve (health 14.00/20.00)", run(g, "key V"));
        assertFalse(run(g, "render").contains(FILL));
        run(g, "kill zombie", "spawn cow 4", "key X", "tick 5");
        // The cow spawned at 4 is pulled to z 2.50, held still and given weakness at amplifier 19;
        // (?s) lets .* cross line breaks.
        assertTrue(run(g, "stats").matches("(?s).*cow#\\d+ position \\(0.00, 1.56, 2.50\\) motion \\(0.00, 0.00, 0.00\\).*"
                + "effects weakness 20t amplifier 19.*"));
        assertTrue(run(g, "key X", "stats").contains("motion (0.00, 0.00, 1.80)"));
        assertTrue(run(g, "tick 40").contains("cow took 7.00 from player_attack by Steve"));
        float min = 9, max = 0;
        for (int i = 0; i < 400; i++) {
            String growl = run(g, "key Z");
            assertTrue(growl.startsWith("[sound] mythic_moon:growl at (0, 0, 0) volume 1.00 pitch "), growl);
            float pitch = Float.parseFloat(growl.substring(growl.lastIndexOf(' ')));
            min = Math.min(min, pitch);
            max = Math.max(max, pitch);
        }
        assertTrue(min >= 0.8f && min < 0.82f && max > 1.13f && max <= 1.15f, min + " " + max);
        // At level 20 the leap gives z motion 1.35, against 1.00 at level 1 in the next test;
        // pressing again at once prints nothing.
        assertEquals("[motion] Steve (0.00, 0.00, 1.35)", run(g, "key G"));
        assertEquals("", run(g, "key G"));
    }

    @Test
    void leapAndGrowlNeedInfectionAndLeapNeedsSkillAndWaits130Ticks() {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfLeap(true);
        assertEquals("", run(g, "key G", "key Z"));
        a.modid$setWerewolfInfected(true);
        a.modid$setWerewolfLeap(false);
        assertEquals("", run(g, "key G"));
        a.modid$setWerewolfLeap(true);
        assertEquals("[motion] Steve (0.00, 0.00, 1.00)", run(g, "key G"));
        assertEquals("", run(g, "tick 129", "key G"));
        assertEquals("[motion] Steve (0.00, 0.00, 1.00)", run(g, "tick", "key G"));
    }

    @Test
    void biteNeedsNightAndReachThenDamagesAfterArmorAndWaits200Ticks() {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfInfected(true);
        a.modid$setWerewolfBiteDamageLevel(2);
        run(g, "spawn zombie 2");
        assertEquals("", run(g, "key V"));
        run(g, "kill zombie", "time 14000", "tick", "spawn zombie 2");
        a.modid$setWerewolfInfected(false);
        assertEquals("", run(g, "key V"));
        a.modid$setWerewolfInfected(true);
        run(g, "kill zombie", "spawn zombie 3.4");
        // A zombie at 3.4 is out of reach; the next one, at 3.2, is the one last() returns and the
        // bite hits.
        assertEquals("", run(g, "key V"));
        run(g, "spawn zombie 3.2");
        // These base values, 6 and 8, are the armor the test name speaks of; with bite damage
        // level 2 the bite then deals 7.87.
        last(g).method_5996(class_5134.field_23724).method_6192(6);
        last(g).method_5996(class_5134.field_23725).method_6192(8);
        assertTrue(run(g, "key V").contains("zombie took 7.87 from generic_kill"));
        run(g, "tick 199", "spawn zombie 3.2");
        assertEquals("", run(g, "key V"));
        assertTrue(run(g, "tick", "key V").contains("mythic_moon:bite"));
    }

    @Test
    void biteStatusTiers() {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfInfected(true);
        g.player().setRotation(0, 45);
        run(g, "time 14000", "tick", "spawn zombie 2");
        class_1309 z = last(g);
        // Effects each status level adds beyond the slowness every bite gives; the TreeSet prints
        // them sorted and once each.
        String[] tiers = {"[weakness 120t amplifier 0]", "[weakness 200t amplifier 0]",
                "[poison 100t amplifier 0, weakness 200t amplifier 0]", "[poison 100t amplifier 1, weakness 240t amplifier 0]"};
        for (int level = 1; level <= 4; level++) {
            a.modid$setWerewolfBiteStatusLevel(level);
            Set<String> seen = new TreeSet<>();
            // 600 bites per level let an effect that is not given every time still be seen; each
            // round moves the clock back to 14000 and waits out the 200-tick bite wait.
            for (int i = 0; i < 600; i++) {
                z.method_6033(20);
                for (String s : run(g, "time 14000", "key V", "tick 200").split("\n")) {
                    if (s.startsWith("[effect] zombie gets ") && !s.endsWith("slowness 20t amplifier 2")) {
                        // 21 is the length of the "[effect] zombie gets " prefix.
                        seen.add(s.substring(21));
                    }
                }
            }
            assertEquals(tiers[level - 1], seen.toString());
        }
    }

    /**
     * Spawns a cow, presses key X, ticks once and kills the cow; true when the weakness a grab
     * gives its target was printed.
     */
    static boolean grabs(Game g, String distance) {
        return run(g, "spawn cow " + distance, "key X", "tick", "kill cow").contains("gets weakness");
    }

    @Test
    void grabNeedsSkillInfectionNightAndRangeAndReleasesAfter200Ticks() {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfInfected(true);
        a.modid$setWerewolfGrab(true);
        assertFalse(grabs(g, "4"));
        run(g, "time 14000", "tick");
        a.modid$setWerewolfGrab(false);
        assertFalse(grabs(g, "4"));
        a.modid$setWerewolfGrab(true);
        a.modid$setWerewolfInfected(false);
        // Infecting between the press and the tick still grabs nothing, so infection is checked at
        // the press.
        run(g, "spawn cow 4", "key X");
        a.modid$setWerewolfInfected(true);
        assertFalse(run(g, "tick", "kill cow").contains("gets weakness"));
        assertFalse(grabs(g, "6"));
        g.player().setRotation(0, 90);
        assertFalse(grabs(g, "2"));
        g.player().setRotation(0, 0);
        run(g, "spawn cow 4", "key X");
        // Held for 199 ticks the cow stays at z 2.50 and still; on the 200th tick it is thrown
        // just as a second key X throws it.
        assertTrue(run(g, "tick 199", "stats").contains("position (0.00, 1.56, 2.50) motion (0.00, 0.00, 0.00)"));
        assertTrue(run(g, "tick", "stats").contains("motion (0.00, 0.00, 1.80)"));
        assertTrue(run(g, "tick 60").contains("cow took 7.00 from player_attack by Steve"));
        // A grabbed cow that dies ends the grab, so the next press grabs again.
        run(g, "kill cow");
        assertTrue(grabs(g, "4"));
        run(g, "tick");
        assertTrue(grabs(g, "4"));
    }
}
