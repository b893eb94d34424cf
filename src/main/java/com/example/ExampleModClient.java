/*
 * Sets up the client side of the werewolf features: six key bindings in one category, a per-tick
 * handler and a HUD overlay. Each client tick first runs WerewolfClientInput.tick. It then drains
 * the queued presses of each binding, which send leap, bite, grab and growl requests through
 * WerewolfClientNetworking, open the skill screen or print a status message. A bite press also
 * records the world tick in LAST_BITE_CLIENT_TICK, and the HUD reads that value to decide whether
 * to draw a red screen border above four lines of WerewolfAnimDebugState text.
 */
package com.example;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfLeveling;
import com.example.werewolf.WerewolfUtil;
import com.example.werewolf.client.WerewolfAnimDebugState;
import com.example.werewolf.client.WerewolfClientInput;
import com.example.werewolf.client.WerewolfClientNetworking;
import com.example.werewolf.client.WerewolfSkillScreen;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3966;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
    /**
     * The bindings are assigned in onInitializeClient and read by the tick handler, so they stay
     * null until client initialization runs.
     */
    private static class_304 OPEN_SKILL_TREE;
    private static class_304 LEAP_KEY;
    private static class_304 STATUS_KEY;
    private static class_304 BITE_KEY;
    private static class_304 GRAB_KEY;
    private static class_304 GROWL_KEY;
    /**
     * Holds the world tick of the last bite press seen on this client. The large negative start
     * lets isBiteReady pass before any bite is sent.
     */
    private static long LAST_BITE_CLIENT_TICK = -10000L;
    private static final class_304.class_11900 WEREWOLF_CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(ExampleMod.MOD_ID, "werewolf"));

    @Override
    public void onInitializeClient() {
        // The default keys are H, G, V, X, Z and K, for the skill tree, leap, bite, grab, growl
        // and status bindings in that order.
        OPEN_SKILL_TREE = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mythic_moon.skill_tree",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                WEREWOLF_CATEGORY));

        LEAP_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mythic_moon.leap",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                WEREWOLF_CATEGORY));

        BITE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.mythic_moon.bite",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_V,
            WEREWOLF_CATEGORY));

        GRAB_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.mythic_moon.grab",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_X,
            WEREWOLF_CATEGORY));

        GROWL_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.mythic_moon.growl",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_Z,
            WEREWOLF_CATEGORY));

        STATUS_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.mythic_moon.werewolf_status",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_K,
            WEREWOLF_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            WerewolfClientInput.tick(client);
            // Each loop repeats while method_1436 reports a pending press, so two presses within
            // one tick send two requests rather than one.
            while (OPEN_SKILL_TREE.method_1436()) {
                openSkillScreen(client);
            }
            while (LEAP_KEY.method_1436()) {
                WerewolfClientNetworking.sendLeap();
            }
            while (BITE_KEY.method_1436()) {
                WerewolfClientNetworking.sendBite();
                // The bite time is recorded only when a world is loaded. Without a world the
                // request is still sent, but the cooldown timer does not restart.
                if (client.field_1687 != null) {
                    LAST_BITE_CLIENT_TICK = client.field_1687.method_75260();
                }
            }
            while (GRAB_KEY.method_1436()) {
                WerewolfClientNetworking.sendGrab();
            }
            while (GROWL_KEY.method_1436()) {
                WerewolfClientNetworking.sendGrowl();
            }
            while (STATUS_KEY.method_1436()) {
                sendWerewolfStatus(client);
            }
        });

        // The vignette is drawn before the debug text so the text lands on top. Nothing is drawn
        // when there is no client player.
        HudRenderCallback.EVENT.register((guiGraphics, delta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            renderBiteVignette(guiGraphics, client);
            // The debug lines start at (6, 6) and step down 10 pixels each, with shadowed text in
            // a different color per line.
            int x = 6;
            int y = 6;
            guiGraphics.method_51439(client.field_1772, class_2561.method_43470("Werewolf Anim Debug"), x, y, 0xFFFFFF, true);
            y += 10;
            guiGraphics.method_51439(client.field_1772, class_2561.method_43470("active=" + WerewolfAnimDebugState.isActive()
                    + " skin=" + WerewolfAnimDebugState.getSkinChoice()), x, y, 0xAAAAFF, true);
            y += 10;
            guiGraphics.method_51439(client.field_1772, class_2561.method_43470("moving=" + WerewolfAnimDebugState.isMoving()
                    + " crouch=" + WerewolfAnimDebugState.isCrouching()
                    + " attack=" + WerewolfAnimDebugState.isAttacking()
                + " stop=" + WerewolfAnimDebugState.isJustStopped()), x, y, 0xAAFFAA, true);
            y += 10;
            guiGraphics.method_51439(client.field_1772, class_2561.method_43470("anim=" + WerewolfAnimDebugState.getAnimation()), x, y, 0xFFAA00, true);
        });
    }

    /**
     * Returns early if the skill screen is already current, so repeated key presses do not replace
     * an open screen with a new one.
     */
    private static void openSkillScreen(class_310 client) {
        if (client.field_1755 instanceof WerewolfSkillScreen) {
            return;
        }
        client.method_1507(new WerewolfSkillScreen());
    }

    /**
     * Prints a local message built from the client player's own werewolf data. For example, at
     * level 2 with 3 kills and a level 3 requirement of 5 kills, it shows Kills: 3/5 (+2). With 7
     * kills it shows 7/5 (+0), because remaining is clamped at zero.
     */
    private static void sendWerewolfStatus(class_310 client) {
        class_1657 player = client.field_1724;
        // Players whose class does not implement WerewolfAccess get no message at all.
        if (!(player instanceof WerewolfAccess access)) {
            return;
        }
        if (!access.modid$isWerewolfInfected()) {
            player.method_7353(class_2561.method_43470("You are not infected."), false);
            return;
        }
        int level = access.modid$getWerewolfLevel();
        if (level >= WerewolfUtil.MAX_LEVEL) {
            player.method_7353(class_2561.method_43470("Max level reached."), false);
            return;
        }
        int kills = access.modid$getWerewolfKills();
        int nextLevel = level + 1;
        WerewolfLeveling.LevelRequirement req = WerewolfLeveling.getRequirementForLevel(nextLevel);
        int remaining = Math.max(0, req.killsRequired() - kills);
        player.method_7353(class_2561.method_43470("Kills: " + kills + "/" + req.killsRequired()
                + " (+" + remaining + ")"), false);
        List<String> itemLines = formatRequirementLines(req);
        player.method_7353(class_2561.method_43470("Need: " + String.join(", ", itemLines)), false);
    }

    // Red screen border while the bite is off cooldown and a living entity is within reach.
    private static void renderBiteVignette(class_332 graphics, class_310 client) {
        if (!(client.field_1724 instanceof WerewolfAccess access)) {
            return;
        }
        if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(client.field_1687)) {
            return;
        }
        if (!isBiteReady(client)) {
            return;
        }
        // Only an entity hit result is cast below; block hits and misses return here.
        if (client.field_1765 == null || client.field_1765.method_17783() != class_239.class_240.field_1331) {
            return;
        }
        class_3966 hit = (class_3966) client.field_1765;
        if (!(hit.method_17782() instanceof class_1309)) {
            return;
        }
        // Reach is a fixed 3.0, compared against method_5739 between the player and the entity. At
        // a distance of 3.2, for example, no border is drawn.
        double reach = 3.0;
        if (client.field_1724.method_5739(hit.method_17782()) > reach) {
            return;
        }
        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();
        // Shifting 0x55 into the top byte gives 0x55990000, a partly transparent dark red. The
        // four fills are 20-pixel bands along the top, bottom, left and right edges, so each
        // corner is covered by two bands.
        int alpha = 0x55;
        int color = (alpha << 24) | 0x990000;
        int thickness = 20;
        graphics.method_25294(0, 0, w, thickness, color);
        graphics.method_25294(0, h - thickness, w, h, color);
        graphics.method_25294(0, 0, thickness, h, color);
        graphics.method_25294(w - thickness, 0, w, h, color);
    }

    /**
     * The bite counts as ready once at least 200 ticks have passed since the last recorded press.
     * A press at tick 1000 keeps the border hidden through tick 1199 and allows it from 1200. With
     * no world loaded this returns false.
     */
    private static boolean isBiteReady(class_310 client) {
        if (client.field_1687 == null) {
            return false;
        }
        long now = client.field_1687.method_75260();
        return now - LAST_BITE_CLIENT_TICK >= 200L;
    }

    /**
     * Each requirement item becomes its count plus the name translated from the item's translation
     * key. The single phrase "Kills only" is used when the requirement lists no items.
     */
    private static List<String> formatRequirementLines(WerewolfLeveling.LevelRequirement requirement) {
        if (requirement.items().isEmpty()) {
            return List.of("Kills only");
        }
        return requirement.items().stream()
            .map(item -> item.count() + " " + class_2561.method_43471(item.item().method_7876()).getString())
            .toList();
    }
}
