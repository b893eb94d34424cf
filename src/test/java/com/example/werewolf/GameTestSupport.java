package com.example.werewolf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.GameLauncher;
import net.minecraft.host.Game;
import net.minecraft.host.Out;

/**
 * Starts the stand-in game as the start command does (entrypoints once per test run, then a fresh
 * game with Steve) and runs console actions, returning what they printed.
 */
final class GameTestSupport {
    private GameTestSupport() {
    }

    static Game newGame() {
        Out.echo = false;
        try {
            return GameLauncher.launch();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs each action in order and returns every line they printed, joined by newlines. */
    static String run(Game game, String... actions) {
        List<String> lines = new ArrayList<>();
        for (String action : actions) {
            lines.addAll(game.run(action));
        }
        return String.join("\n", lines);
    }

    static WerewolfAccess access(Game game) {
        return (WerewolfAccess) game.player();
    }
}
