/*
 * Sets every werewolf value on a player, replaces the player by relog or respawn, and compares the
 * check output; it also loads stored values that lie outside each skill's range.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.host.Game;
import net.minecraft.host.SaveData;

import org.junit.jupiter.api.Test;

class PersistenceTest {
    /**
     * Check text for the values after() sets.
     */
    static final String CHECK = "--- Werewolf Stats: Steve ---\nInfected: true\nLevel: 7 | Skill Points: 9 | Kills: 11\n"
            + "Damage: 8 | Defence: 7 | Fur Density: 6\nSpeed: 5 | Fur Thickness: 4 | Mining: 3\nBite Damage: 2 | Bite Status: 1\n"
            + "Specials: Bleed=true | Regeneration=5 | Leap=true | Grab=true\nSkin Choice: 3";

    static String after(String action) {
        Game g = newGame();
        WerewolfAccess a = access(g);
        a.modid$setWerewolfInfected(true);
        a.modid$setWerewolfLevel(7);
        a.modid$setWerewolfSkillPoints(9);
        a.modid$setWerewolfKills(11);
        a.modid$setWerewolfDamageLevel(8);
        a.modid$setWerewolfArmorLevel(7);
        a.modid$setWerewolfToughnessLevel(6);
        a.modid$setWerewolfSpeedLevel(5);
        a.modid$setWerewolfDamageReductionLevel(4);
        a.modid$setWerewolfMiningLevel(3);
        a.modid$setWerewolfBiteDamageLevel(2);
        a.modid$setWerewolfBiteStatusLevel(1);
        a.modid$setWerewolfBleed(true);
        a.modid$setWerewolfRegenLevel(5);
        a.modid$setWerewolfLeap(true);
        a.modid$setWerewolfGrab(true);
        a.modid$setWerewolfSkinChoice(3);
        run(g, action);
        // A new player object shows that the values were carried over rather than kept on the same
        // object.
        assertNotSame(a, g.player());
        return run(g, "/werewolf check Steve");
    }

    @Test
    void relogKeepsEveryValue() {
        assertEquals(CHECK, after("relog"));
    }

    @Test
    void respawnKeepsEveryValue() {
        assertEquals(CHECK, after("respawn"));
    }

    @Test
    void loadClampsOutOfRangeValues() {
        Game g = newGame();
        // 99 stops at each skill's maximum, 8 for six skills, 3 for Mining, 4 for Bite Status and
        // 6 for Regeneration, and -9 stops at 0; Bleed is not among the keys and reads false.
        String[] want = {"Damage: 8 | Defence: 8 | Fur Density: 8\nSpeed: 8 | Fur Thickness: 8 | Mining: 3\nBite Damage: 8 | Bite Status: 4\n"
                + "Specials: Bleed=false | Regeneration=6", "Damage: 0 | Defence: 0 | Fur Density: 0\nSpeed: 0 | Fur Thickness: 0 | Mining: 0\n"
                + "Bite Damage: 0 | Bite Status: 0\nSpecials: Bleed=false | Regeneration=0"};
        int[] stored = {99, -9};
        for (int i = 0; i < 2; i++) {
            SaveData save = new SaveData();
            // The key heal is read into the value that check shows as Regeneration.
            for (String key : "damage armor toughness speed damage_reduction mining bite_damage bite_status heal".split(" ")) {
                save.values.put("modid:werewolf_" + key, stored[i]);
            }
            // Both loads go into the same player, with no new game between them.
            g.player().method_5749(save);
            String check = run(g, "/werewolf check Steve");
            assertTrue(check.contains(want[i]), check);
        }
    }
}
