// The stand-in game's console output: every line an action produced, printed and kept for tests.
package net.minecraft.host;

import java.util.ArrayList;
import java.util.List;

public final class Out {
    private static final List<String> LINES = new ArrayList<>();
    public static boolean echo = true;

    private Out() {
    }

    public static synchronized void line(String line) {
        LINES.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    /** The lines printed since the last call. */
    public static synchronized List<String> drain() {
        List<String> copy = new ArrayList<>(LINES);
        LINES.clear();
        return copy;
    }
}
