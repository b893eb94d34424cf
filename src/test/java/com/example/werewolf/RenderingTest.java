/*
 * Checks what the werewolf avatar renderer prints: which model and texture it uses by infection,
 * time and skin choice, the animation state and limb angles, and the glowmask and opaque textures
 * the two managers build from a PNG.
 */
package com.example.werewolf;

import static com.example.werewolf.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.werewolf.client.WerewolfGlowmaskManager;
import com.example.werewolf.client.WerewolfOpaqueTextureManager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.host.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderingTest {
    static final String TEX = "mythic_moon:textures/entity/";

    static void assertHas(String out, String... parts) {
        for (String p : parts) {
            assertTrue(out.contains(p), p + " in\n" + out);
        }
    }

    /**
     * Reads the first six pixels of row 0 of the texture the client holds under this id.
     */
    static int[] pixels(Game g, String id) {
        var image = g.client.method_1531().getTexture(class_2960.method_60655("mythic_moon", "textures/entity/" + id + ".png")).getImage();
        int[] p = new int[6];
        for (int x = 0; x < 6; x++) {
            p[x] = image.method_61940(x, 0);
        }
        return p;
    }

    @Test
    void werewolfRendering() {
        Game g = newGame();
        for (String t : "werewolf whitewolf graywolf brownwolf gingerwolf".split(" ")) {
            // Launch has registered an opaque and a glowmask texture for each of the five skins.
            assertNotNull(g.client.method_1531().getTexture(class_2960.method_60655("mythic_moon", "textures/entity/" + t + "_opaque.png")));
            assertNotNull(g.client.method_1531().getTexture(class_2960.method_60655("mythic_moon", "textures/entity/" + t + "_glowmask.png")));
        }
        // When uninfected, the werewolf renderer still runs but draws the vanilla model with
        // Steve's wide skin.
        assertHas(run(g, "render"), "renderer=WerewolfAvatarRenderer", "vanilla player model=wide skin=minecraft:textures/entity/player/wide/steve.png");
        assertHas(run(g, "/werewolf infect Steve", "time 14000", "tick", "render"), "renderer=WerewolfAvatarRenderer",
                "texture=" + TEX + "werewolf_opaque.png", "werewolf_locomotion=idle", "skin=" + TEX + "werewolf.png", "anim=idle");
        assertHas(run(g, "key H", "click White", "render"), "texture=" + TEX + "whitewolf_opaque.png", "skin=" + TEX + "whitewolf.png");
        assertHas(run(g, "crouch on", "render"), "anim=crouch", "head=(-0.140, 0.000, 0.000) torso=(0.175, 0.000, 0.000) "
                + "left_arm=(-0.209, 0.000, 0.000) right_arm=(-0.209, 0.000, 0.000) left_leg=(0.244, 0.000, 0.000) right_leg=(0.244, 0.000, 0.000)");
        assertHas(run(g, "crouch off", "attack", "render"), "werewolf_action=hit", "attack=true");
        // By day the werewolf form is off and the vanilla model returns.
        assertHas(run(g, "time 1000", "tick", "render"), "vanilla player model=wide skin=minecraft", "active=false", "anim=none");
    }

    @Test
    void textureAndSkinByChoiceOnlyAtNight() {
        Game g = newGame();
        access(g).modid$setWerewolfInfected(true);
        // Infected but by day, the vanilla model is drawn.
        assertHas(run(g, "tick", "render"), "renderer=WerewolfAvatarRenderer", "vanilla player model=wide skin=minecraft:textures/entity/player/wide/steve.png");
        run(g, "time 14000");
        int[] choice = {2, 3, 4, 7};
        String[] tex = {"graywolf", "brownwolf", "gingerwolf", "werewolf"};
        for (int i = 0; i < 4; i++) {
            access(g).modid$setWerewolfSkinChoice(choice[i]);
            // Choices 2, 3 and 4 pick the gray, brown and ginger textures, and 7 falls back to the
            // werewolf one; the skin line names graywolf only for choice 2 and werewolf.png for
            // the rest.
            assertHas(run(g, "tick", "render"), "texture=" + TEX + tex[i] + "_opaque.png", "skin=" + TEX + (i == 0 ? "graywolf" : "werewolf") + ".png");
        }
    }

    @Test
    void walkStopAndCrouchWalkPoses() {
        Game g = newGame();
        access(g).modid$setWerewolfInfected(true);
        run(g, "time 14000", "tick");
        var forward = g.client.field_1690.field_1894;
        forward.setPressed(true);
        g.client.field_1724.field_42108.speed = 1;
        // Holding forward at speed 1 gives the walking limb swing, with no werewolf locomotion
        // animation.
        assertHas(run(g, "render"), "moving=true", "werewolf_locomotion=none",
                "left_arm=(0.525, 0.000, 0.000) right_arm=(-0.525, 0.000, 0.000) left_leg=(-0.672, 0.000, 0.000) right_leg=(0.532, 0.000, 0.000)");
        forward.setPressed(false);
        g.client.field_1724.field_42108.speed = 0;
        // Letting go marks a stop and the swing shrinks; four ticks later the stop flag is off and
        // the arms are nearly still.
        assertHas(run(g, "render"), "stop=true", "anim=idle",
                "left_arm=(0.131, 0.000, 0.000) right_arm=(-0.131, 0.000, 0.000) left_leg=(-0.168, 0.000, 0.000) right_leg=(0.133, 0.000, 0.000)");
        assertHas(run(g, "tick 4", "render"), "stop=false", "left_arm=(0.008, 0.000, 0.000) right_arm=(-0.008, 0.000, 0.000)");
        forward.setPressed(true);
        g.client.field_1724.field_42108.speed = 1;
        assertHas(run(g, "crouch on", "render"), "anim=crouch_walk",
                "left_arm=(0.059, 0.000, 0.000) right_arm=(-0.478, 0.000, 0.000) left_leg=(-0.068, 0.000, 0.000) right_leg=(0.373, 0.000, 0.000)");
        forward.setPressed(false);
    }

    @Test
    void glowmaskAndOpaqueColours(@TempDir Path dir) throws IOException {
        Game g = newGame();
        Path file = dir.resolve("assets/mythic_moon/textures/entity/x.png");
        Files.createDirectories(file.getParent());
        BufferedImage image = new BufferedImage(6, 1, BufferedImage.TYPE_INT_ARGB);
        // Six test pixels; the last two are fully transparent (0) and half alpha (0x80).
        int[] argb = {0xFFC87828, 0xFF969128, 0xFFC8C8C8, 0xFFB4AA8C, 0, 0x80FF0000};
        image.setRGB(0, 0, 6, 1, argb, 0, 6);
        ImageIO.write(image, "png", file.toFile());
        // The managers read the PNG from this resource root and register what they build where the
        // client's texture manager finds it under the _glowmask and _opaque ids.
        class_3300 resources = new class_3300(List.of(dir.resolve("assets")));
        WerewolfGlowmaskManager.ensureGlowmasks(resources);
        WerewolfOpaqueTextureManager.ensureOpaqueTextures(resources);
        // Only the first two pixels pass into the glowmask, as -1 with every bit set; the rest
        // become 0.
        assertArrayEquals(new int[] {-1, -1, 0, 0, 0, 0}, pixels(g, "x_glowmask"));
        // The opaque copy keeps the opaque pixels, leaves the fully transparent one at 0 and
        // raises alpha 0x80 to 0xFF.
        assertArrayEquals(new int[] {0xFFC87828, 0xFF969128, 0xFFC8C8C8, 0xFFB4AA8C, 0, 0xFFFF0000}, pixels(g, "x_opaque"));
    }
}
