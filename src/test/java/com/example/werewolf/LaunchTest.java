/*
 * Launches a game and checks that both the server and the client player carry WerewolfAccess,
 * start uninfected at level 1, and answer a command, key K and a HUD render.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.host.Game;

import org.junit.jupiter.api.Test;

class LaunchTest {
    @Test
    void launchAppliesTheMixinsAndRunsCommandsKeysAndTheHud() {
        Game game = GameTestSupport.newGame();
        WerewolfAccess access = assertInstanceOf(WerewolfAccess.class, game.player());
        assertFalse(access.modid$isWerewolfInfected());
        assertEquals(1, access.modid$getWerewolfLevel());
        assertInstanceOf(WerewolfAccess.class, game.client.field_1724);

        String check = run(game, "/werewolf check Steve");
        // Kills and points start at 0, and key K tells an uninfected player so in chat.
        assertTrue(check.startsWith("--- Werewolf Stats: Steve ---\nInfected: false\nLevel: 1 | Skill Points: 0 | Kills: 0"), check);
        assertEquals("[chat] You are not infected.", run(game, "key K"));
        assertTrue(run(game, "render").contains("[hud] text (6, 6) #FFFFFF Werewolf Anim Debug"));
    }
}
