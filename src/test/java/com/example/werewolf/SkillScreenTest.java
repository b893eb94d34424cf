/*
 * Works the skill screen and its server side: opening it, buying upgrades, levelling up with kills
 * and items, picking a skin, the key K progress report, kill counting, the costs and caps in
 * WerewolfSkills.tryUpgrade, the refusals in WerewolfLevelingHandler.tryLevelUp and the clamp on
 * the skin payload.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static com.example.werewolf.WerewolfSkills.tryUpgrade;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.host.Game;
import org.junit.jupiter.api.Test;

class SkillScreenTest {
    private static Game infected(int level) {
        Game game = newGame();
        run(game, "/werewolf infect Steve", "/werewolf level Steve " + level, "time 14000");
        return game;
    }

    @Test
    void screenUpgradeLevelUpSkinAndStatus() {
        Game game = infected(4);
        WerewolfAccess a = access(game);
        assertEquals("[screen] opened WerewolfSkillScreen", run(game, "key H"));
        var screen = game.client.field_1755;
        // A second key H prints nothing and leaves the same screen open.
        assertEquals("", run(game, "key H"));
        assertSame(screen, game.client.field_1755);
        String r = run(game, "render");
        // At level 4 with 3 points, the screen asks for 30 kills and 15 Raw Porkchop for level 5;
        // Level Up and Bleed start disabled.
        for (String s : new String[] {"button [Damage] enabled tooltip: Damage: +0.5 attack damage per upgrade / Max: 8 upgrades / Cost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)",
                "button [Bleed] disabled", "button [Level Up] disabled", "button [White] enabled", "text (320, 15) #FFFFFF Werewolf Skills",
                "Level: 4 / 50", "SP: 3", "Kills: 0 / 30 (+30)", "Need: 15 Raw Porkchop", "1-4: kills only", "5-8: 15 Raw Porkchop"}) {
            assertTrue(r.contains(s), s);
        }
        assertEquals("[click] Damage", run(game, "click Damage"));
        // Damage level 1 costs 1 point, so the 3 points become 2.
        assertTrue(run(game, "/werewolf check Steve").contains("Level: 4 | Skill Points: 2 | Kills: 0\nDamage: 1"));
        for (int i = 0; i < 30; i++) {
            run(game, "kill zombie");
        }
        run(game, "tick");
        assertEquals(30, a.modid$getWerewolfKills());
        assertEquals("[click] Level Up is disabled", run(game, "click Level Up"));
        run(game, "give porkchop 16", "tick");
        // With 16 porkchops the button works: level 5, points 2 + 1 = 3, kills kept at 30 and one
        // porkchop left over.
        assertEquals("[click] Level Up", run(game, "click Level Up"));
        assertEquals(5, a.modid$getWerewolfLevel());
        assertEquals(3, a.modid$getWerewolfSkillPoints());
        assertEquals(30, a.modid$getWerewolfKills());
        assertEquals("[1 porkchop]", game.player().method_31548().nonEmpty().toString());
        run(game, "click White");
        assertEquals(1, a.modid$getWerewolfSkinChoice());
        // Level 6 needs 40 kills, 10 more than held, and still 15 Raw Porkchop.
        assertEquals("[chat] Kills: 30/40 (+10)\n[chat] Need: 15 Raw Porkchop", run(game, "key K"));
        a.modid$setWerewolfLevel(50);
        run(game, "tick");
        assertEquals("[chat] Max level reached.", run(game, "key K"));
    }

    @Test
    void killsCountOnlyAtNightWhenInfected() {
        Game game = newGame();
        WerewolfAccess a = access(game);
        // A night kill before infection and a day kill after it both count nothing.
        run(game, "time 14000", "kill zombie", "/werewolf infect Steve", "time 1000", "kill zombie");
        assertEquals(0, a.modid$getWerewolfKills());
        run(game, "time 14000", "hurt mob 4");
        game.player().method_7344().method_7580(10);
        run(game, "kill zombie");
        assertEquals(1, a.modid$getWerewolfKills());
        assertEquals(17.0f, game.player().method_6032());
        assertEquals(12, game.player().method_7344().method_7586());
    }

    @Test
    void upgradeCostsCapsAndSpecials() {
        Game game = newGame();
        class_3222 p = game.player();
        WerewolfAccess a = access(game);
        a.modid$setWerewolfSkillPoints(5);
        assertFalse(tryUpgrade(p, 0));
        run(game, "/werewolf infect Steve");
        a.modid$setWerewolfSkillPoints(100);
        for (int id : new int[] {0, 1, 2, 3, 4, 5, 7, 9, 10}) {
            while (tryUpgrade(p, id)) { }
        }
        // Maxing the nine skills spends 82 points: six at 10 each (the tooltip's 1, 1, 2, 2, 1, 1,
        // 1, 1), one at 6 and two at 8.
        assertEquals(100 - 6 * 10 - 6 - 8 - 8, a.modid$getWerewolfSkillPoints());
        assertTrue(run(game, "/werewolf check Steve").contains("""
                Damage: 8 | Defence: 8 | Fur Density: 8
                Speed: 8 | Fur Thickness: 8 | Mining: 3
                Bite Damage: 8 | Bite Status: 4
                Specials: Bleed=false | Regeneration=6"""));
        a.modid$setWerewolfSkillPoints(1);
        a.modid$setWerewolfArmorLevel(2);
        a.modid$setWerewolfMiningLevel(1);
        a.modid$setWerewolfDamageLevel(10);
        // With 1 point, ids 1 and 5 are refused after Defence is set to 2 and Mining to 1; once
        // Defence is at 4, id 1 goes through.
        assertFalse(tryUpgrade(p, 1));
        assertFalse(tryUpgrade(p, 5));
        assertFalse(tryUpgrade(p, 0));
        assertFalse(tryUpgrade(p, 12));
        // The damage level set to 10 reads back as 8, and ids 0 and 12 are refused without
        // spending the point.
        assertEquals(8, a.modid$getWerewolfDamageLevel());
        assertEquals(1, a.modid$getWerewolfSkillPoints());
        a.modid$setWerewolfArmorLevel(4);
        assertTrue(tryUpgrade(p, 1));
        assertEquals(0, a.modid$getWerewolfSkillPoints());
        a.modid$setWerewolfSkillPoints(11);
        assertTrue(tryUpgrade(p, 6));
        // Id 6 can be bought only once; ids 6 and 8 cost 8 together, so id 11, which costs 4, is
        // refused with 3 left.
        assertFalse(tryUpgrade(p, 6));
        assertTrue(tryUpgrade(p, 8));
        assertFalse(tryUpgrade(p, 11));
        assertEquals(3, a.modid$getWerewolfSkillPoints());
        a.modid$setWerewolfSkillPoints(4);
        assertTrue(tryUpgrade(p, 11));
        assertEquals(0, a.modid$getWerewolfSkillPoints());
        assertTrue(run(game, "/werewolf check Steve").contains("Bleed=true | Regeneration=6 | Leap=true | Grab=true"));
    }

    @Test
    void levelUpRefusals() {
        Game game = newGame();
        class_3222 p = game.player();
        WerewolfAccess a = access(game);
        a.modid$setWerewolfKills(10);
        // With 10 kills but no infection the level up is refused; once infected, level 2 needs 10
        // kills, gives one point and keeps the kills.
        assertFalse(WerewolfLevelingHandler.tryLevelUp(p));
        run(game, "/werewolf infect Steve");
        assertTrue(WerewolfLevelingHandler.tryLevelUp(p));
        assertEquals(2, a.modid$getWerewolfLevel());
        assertEquals(1, a.modid$getWerewolfSkillPoints());
        assertEquals(10, a.modid$getWerewolfKills());
        run(game, "/werewolf level Steve 4");
        a.modid$setWerewolfKills(29);
        p.method_31548().method_7394(new class_1799(class_1802.field_8389, 15));
        // One kill short of 30 is refused; with 30 kills but only 14 porkchops it is also refused
        // and takes nothing.
        assertFalse(WerewolfLevelingHandler.tryLevelUp(p));
        a.modid$setWerewolfKills(30);
        p.method_31548().method_5438(0).method_7934(1);
        assertFalse(WerewolfLevelingHandler.tryLevelUp(p));
        assertEquals("[14 porkchop]", p.method_31548().nonEmpty().toString());
        run(game, "/werewolf level Steve 50");
        a.modid$setWerewolfKills(1000);
        assertFalse(WerewolfLevelingHandler.tryLevelUp(p));
        assertEquals(50, a.modid$getWerewolfLevel());
        // At level 50 even 1000 kills are refused; the 49 points come from the level command.
        assertEquals(49, a.modid$getWerewolfSkillPoints());
    }

    @Test
    void skinClamp() {
        Game game = newGame();
        ClientPlayNetworking.send(new WerewolfPayloads.SetSkinPayload(7));
        // runTasks runs the queued payload handling on the server before the stored choice is
        // read; 7 stops at 4 and -1 at 0.
        game.server.runTasks();
        assertEquals(4, access(game).modid$getWerewolfSkinChoice());
        ClientPlayNetworking.send(new WerewolfPayloads.SetSkinPayload(-1));
        game.server.runTasks();
        assertEquals(0, access(game).modid$getWerewolfSkinChoice());
    }
}
