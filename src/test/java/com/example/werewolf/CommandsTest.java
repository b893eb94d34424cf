/*
 * Runs the /werewolf subcommands as chat commands and checks both their reply text and the stored
 * values: infect and cure, level with its point changes, the stat block of check, reset in its two
 * modes, and the parser's errors and suggestions.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.host.Game;
import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void infectAndCure() {
        Game game = newGame();
        assertEquals("Werewolf infected Steve", run(game, "/werewolf infect Steve"));
        assertTrue(access(game).modid$isWerewolfInfected());
        assertEquals("Werewolf cured Steve", run(game, "/werewolf cure Steve"));
        assertFalse(access(game).modid$isWerewolfInfected());
    }

    @Test
    void levelMovesPoints() {
        Game game = newGame();
        WerewolfAccess a = access(game);
        // Setting a level gives level minus 1 skill points, here 4.
        assertEquals("Werewolf level set to 5 for Steve", run(game, "/werewolf level Steve 5"));
        assertEquals(4, a.modid$getWerewolfSkillPoints());
        // Lowering the level takes points back by the same difference: 5 to 3 leaves 2, and 3 to 1
        // leaves 0.
        run(game, "/werewolf level Steve 3");
        assertEquals(2, a.modid$getWerewolfSkillPoints());
        run(game, "/werewolf level Steve 1");
        assertEquals(0, a.modid$getWerewolfSkillPoints());
        run(game, "/werewolf level Steve 50");
        a.modid$setWerewolfSkillPoints(3);
        // From 50 the drop of 5 would take 3 points to -2; the count stops at 0 while the level
        // still becomes 45.
        run(game, "/werewolf level Steve 45");
        assertEquals(45, a.modid$getWerewolfLevel());
        assertEquals(0, a.modid$getWerewolfSkillPoints());
    }

    @Test
    void check() {
        Game game = newGame();
        WerewolfAccess a = access(game);
        a.modid$setWerewolfKills(7);
        a.modid$setWerewolfToughnessLevel(2);
        a.modid$setWerewolfDamageReductionLevel(3);
        a.modid$setWerewolfBiteStatusLevel(4);
        a.modid$setWerewolfRegenLevel(5);
        a.modid$setWerewolfGrab(true);
        a.modid$setWerewolfSkinChoice(3);
        // In check, Fur Density shows the toughness level, Fur Thickness the damage reduction
        // level and Regeneration the regen level; values set before infection are kept.
        assertEquals("""
                Werewolf infected Steve
                Werewolf level set to 5 for Steve
                --- Werewolf Stats: Steve ---
                Infected: true
                Level: 5 | Skill Points: 4 | Kills: 7
                Damage: 0 | Defence: 0 | Fur Density: 2
                Speed: 0 | Fur Thickness: 3 | Mining: 0
                Bite Damage: 0 | Bite Status: 4
                Specials: Bleed=false | Regeneration=5 | Leap=false | Grab=true
                Skin Choice: 3""", run(game, "/werewolf infect Steve", "/werewolf level Steve 5", "/werewolf check Steve"));
    }

    @Test
    void resetSkillsAndLevels() {
        Game game = newGame();
        WerewolfAccess a = access(game);
        run(game, "/werewolf level Steve 10");
        a.modid$setWerewolfKills(40);
        a.modid$setWerewolfDamageLevel(4);
        a.modid$setWerewolfArmorLevel(1);
        a.modid$setWerewolfToughnessLevel(1);
        a.modid$setWerewolfSpeedLevel(1);
        a.modid$setWerewolfDamageReductionLevel(1);
        a.modid$setWerewolfMiningLevel(3);
        a.modid$setWerewolfBiteDamageLevel(1);
        a.modid$setWerewolfBiteStatusLevel(2);
        a.modid$setWerewolfRegenLevel(6);
        a.modid$setWerewolfBleed(true);
        a.modid$setWerewolfLeap(true);
        a.modid$setWerewolfGrab(true);
        // Level 10 gave 9 points, and the 34 refunded bring them to 43; every skill and special
        // then reads 0 or false.
        assertEquals("Reset skills for Steve. Refunded 34 skill points.", run(game, "/werewolf reset Steve skills"));
        assertEquals(43, a.modid$getWerewolfSkillPoints());
        assertTrue(run(game, "/werewolf check Steve").endsWith("""
                Damage: 0 | Defence: 0 | Fur Density: 0
                Speed: 0 | Fur Thickness: 0 | Mining: 0
                Bite Damage: 0 | Bite Status: 0
                Specials: Bleed=false | Regeneration=0 | Leap=false | Grab=false
                Skin Choice: 0"""));
        // The levels mode puts the level back to 1 and clears points and kills.
        assertEquals("Reset level progress for Steve", run(game, "/werewolf reset Steve levels"));
        assertEquals(1, a.modid$getWerewolfLevel());
        assertEquals(0, a.modid$getWerewolfSkillPoints());
        assertEquals(0, a.modid$getWerewolfKills());
    }

    @Test
    void errorsAndSuggestions() {
        Game game = newGame();
        // The argument type bounds the level to 1 through 50, so 60 and 0 fail while parsing and
        // change nothing.
        assertEquals("[error] Integer must not be more than 50, found 60\n[error] ...vel Steve <--[HERE]",
                run(game, "/werewolf level Steve 60"));
        assertEquals("[error] Integer must not be less than 1, found 0\n[error] ...vel Steve <--[HERE]",
                run(game, "/werewolf level Steve 0"));
        assertEquals("[error] No player was found", run(game, "/werewolf infect Bob"));
        assertEquals("[error] Unknown or incomplete command\n[error] ...evel Steve<--[HERE]", run(game, "/werewolf level Steve"));
        assertEquals("[error] Incorrect argument for command\n[error] werewolf <--[HERE]", run(game, "/werewolf foo"));
        access(game).modid$setWerewolfKills(5);
        // An unknown reset mode only prints the error: level, kills and infection stay as they
        // were.
        assertEquals("[error] Mode must be 'skills' or 'levels'.", run(game, "/werewolf reset Steve all"));
        assertEquals(1, access(game).modid$getWerewolfLevel());
        assertEquals(5, access(game).modid$getWerewolfKills());
        assertFalse(access(game).modid$isWerewolfInfected());
        // Suggestions for the mode list both words in sorted order.
        assertEquals("[suggest] levels, skills", run(game, "suggest /werewolf reset Steve "));
    }
}
