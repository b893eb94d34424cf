/*
 * Generates missing glowmask textures for mythic_moon entity textures. For each .png under
 * textures/entity that has no matching _glowmask.png resource, it reads the image, turns pixels
 * that pass isEyeLike into opaque white, and clears every other pixel. The result is registered as
 * a dynamic texture under the glowmask id. Glowmask files that already exist are left alone, and a
 * texture that fails to read is skipped silently.
 */
package com.example.werewolf.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_9848;

@Environment(EnvType.CLIENT)
public final class WerewolfGlowmaskManager {
    private WerewolfGlowmaskManager() {}

    public static void ensureGlowmasks(class_3300 resourceManager) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        class_1060 textures = client.method_1531();
        // Excluding _glowmask.png files here keeps a glowmask from getting a glowmask of its own.
        Map<class_2960, class_3298> candidates = resourceManager.method_14488(
                "textures/entity",
                id -> id.method_12836().equals("mythic_moon")
                        && id.method_12832().endsWith(".png")
                        && !id.method_12832().endsWith("_glowmask.png")
        );
        for (class_2960 base : candidates.keySet()) {
            // Example: textures/entity/wolf.png maps to textures/entity/wolf_glowmask.png.
            String glowPath = base.method_12832().substring(0, base.method_12832().length() - ".png".length()) + "_glowmask.png";
            class_2960 glow = class_2960.method_60655(base.method_12836(), glowPath);
            if (resourceManager.method_14486(glow).isPresent()) {
                continue;
            }
            try (InputStream stream = resourceManager.open(base); class_1011 src = class_1011.method_4309(stream)) {
                class_1011 out = new class_1011(src.method_4307(), src.method_4323(), true);
                for (int y = 0; y < src.method_4323(); y++) {
                    for (int x = 0; x < src.method_4307(); x++) {
                        int argb = src.method_61940(x, y);
                        int a = class_9848.method_61320(argb);
                        // Fully transparent pixels stay transparent. Partly transparent pixels are
                        // tested by colour, and a match becomes fully opaque white.
                        if (a == 0) {
                            out.method_61941(x, y, 0);
                            continue;
                        }
                        int r = class_9848.method_61327(argb);
                        int g = class_9848.method_61329(argb);
                        int b = class_9848.method_61331(argb);
                        if (isEyeLike(r, g, b)) {
                            out.method_61941(x, y, class_9848.method_61324(255, 255, 255, 255));
                        } else {
                            out.method_61941(x, y, 0);
                        }
                    }
                }
                class_1043 dyn = new class_1043(glow::toString, out);
                dyn.method_4524();
                // The generated image is registered under the glowmask id.
                textures.method_4616(glow, dyn);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Accepts bright, saturated warm colours: the brightest channel must be at least 140, the
     * channel spread at least 50, and blue below both red and green; then either a red-dominant
     * test or an amber test must pass. Example: (200, 100, 40) passes the first test. (150, 150,
     * 150) fails on spread. (100, 200, 50) is warm but fails both tests, because red is below 140.
     */
    private static boolean isEyeLike(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        int delta = max - min;
        if (max < 140 || delta < 50) {
            return false;
        }
        boolean warm = r > b && g > b;
        if (!warm) {
            return false;
        }
        if (r >= 160 && g <= 140 && b <= 140) {
            return true;
        }
        if (r >= 140 && g >= 110 && b <= 140) {
            return true;
        }
        return false;
    }
}
