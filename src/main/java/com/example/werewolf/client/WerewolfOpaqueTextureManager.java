/*
 * Generates missing fully opaque copies of mythic_moon entity textures. For each .png under
 * textures/entity that is neither a glowmask nor an opaque copy and has no _opaque.png resource,
 * it copies the image. Every pixel with non-zero alpha gets alpha 255 and keeps its colour, while
 * fully transparent pixels stay at zero. The copy is registered as a dynamic texture under the
 * _opaque id, and a read failure skips only that texture.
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
public final class WerewolfOpaqueTextureManager {
    private WerewolfOpaqueTextureManager() {}

    public static void ensureOpaqueTextures(class_3300 resourceManager) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        class_1060 textures = client.method_1531();
        // Both generated suffixes are excluded, so neither a glowmask nor an opaque copy gets an
        // opaque copy of its own.
        Map<class_2960, class_3298> candidates = resourceManager.method_14488(
                "textures/entity",
                id -> id.method_12836().equals("mythic_moon")
                        && id.method_12832().endsWith(".png")
                        && !id.method_12832().endsWith("_glowmask.png")
                        && !id.method_12832().endsWith("_opaque.png")
        );
        for (class_2960 base : candidates.keySet()) {
            // Example: textures/entity/wolf.png maps to textures/entity/wolf_opaque.png.
            String opaquePath = base.method_12832().substring(0, base.method_12832().length() - ".png".length()) + "_opaque.png";
            class_2960 opaque = class_2960.method_60655(base.method_12836(), opaquePath);
            // An _opaque.png that already exists as a resource takes precedence, and nothing is
            // generated for it.
            if (resourceManager.method_14486(opaque).isPresent()) {
                continue;
            }
            try (InputStream stream = resourceManager.open(base); class_1011 src = class_1011.method_4309(stream)) {
                class_1011 out = new class_1011(src.method_4307(), src.method_4323(), true);
                for (int y = 0; y < src.method_4323(); y++) {
                    for (int x = 0; x < src.method_4307(); x++) {
                        int argb = src.method_61940(x, y);
                        int a = class_9848.method_61320(argb);
                        // Example: a pixel with alpha 64 and colour (10, 20, 30) becomes alpha 255
                        // with the same (10, 20, 30), while alpha 0 stays fully zero.
                        if (a == 0) {
                            out.method_61941(x, y, 0);
                        } else {
                            out.method_61941(x, y, class_9848.method_61324(255, class_9848.method_61327(argb), class_9848.method_61329(argb), class_9848.method_61331(argb)));
                        }
                    }
                }
                class_1043 dyn = new class_1043(opaque::toString, out);
                dyn.method_4524();
                textures.method_4616(opaque, dyn);
            } catch (IOException ignored) {
            }
        }
    }
}
