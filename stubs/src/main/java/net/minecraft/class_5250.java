// Stand-in for Minecraft's MutableText: plain text with an optional colour.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class class_5250 implements class_2561 {
    /** English names: the game's own (items add theirs) and the mods' lang files, read once. */
    static final Map<String, String> LANG = new HashMap<>();
    private static boolean modLangRead;
    private final String text;
    private class_124 color;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.color = formatting;
        return this;
    }

    public class_124 color() {
        return color;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return color == null ? text : text + " [" + color.colorName + "]";
    }

    @SuppressWarnings("unchecked")
    static synchronized String translate(String key) {
        if (!modLangRead) {
            modLangRead = true;
            // Vanilla loads en_us.json from every namespace of each resource pack; this reads only
            // the one mod file, once.
            try (InputStream in = class_5250.class.getResourceAsStream("/assets/mythic_moon/lang/en_us.json")) {
                if (in != null) {
                    LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                }
            } catch (java.io.IOException ignored) {
            }
        }
        return LANG.getOrDefault(key, key);
    }
}
