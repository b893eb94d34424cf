// Stand-in for Fabric Loader's launch of the game: reads fabric.mod.json, calls the main then the
// client entrypoints, starts the stand-in game and reads its actions from standard input.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.host.Game;

public final class GameLauncher {
    private static boolean initialized;

    private GameLauncher() {
    }

    public static void main(String[] args) throws IOException {
        Game game = launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            game.run(line);
        }
    }

    /** Calls the entrypoints once per process, then starts a new game with a player named Steve. */
    public static synchronized Game launch() throws IOException {
        if (!initialized) {
            initialized = true;
            System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
            if (!MixinAgent.isInstalled()) {
                throw new IllegalStateException("Start with -javaagent:stubs/target/mythic-moon-stubs.jar: the mixins are not applied");
            }
            JsonObject entrypoints = MixinAgent.readModJson().getAsJsonObject("entrypoints");
            for (String className : names(entrypoints.getAsJsonArray("main"))) {
                ((ModInitializer) instantiate(className)).onInitialize();
            }
            for (String className : names(entrypoints.getAsJsonArray("client"))) {
                ((ClientModInitializer) instantiate(className)).onInitializeClient();
            }
        }
        return new Game("Steve");
    }


    /**
     * Entries must be plain class-name strings here, whereas Fabric Loader also accepts entry
     * objects with an adapter and a value.
     */
    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                names.add(e.getAsString());
            }
        }
        return names;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
