/*
 * Renders a player through WerewolfPlayerGeoRenderer when it implements WerewolfAccess, is
 * infected, and WerewolfUtil.isWerewolfActive holds for player.method_73183(); otherwise it falls
 * back to the superclass render. For a werewolf, method_4054 builds a geo render state, attaches
 * movement, attack, crouch and limb values as data tickets, mirrors them into
 * WerewolfAnimDebugState, and renders inside a pushed pose. Static maps keyed by entity id carry
 * per-player state from one frame to the next, so stop detection and limb smoothing depend on
 * successive calls for the same id. WerewolfClientInput supplies the attack latch and one-shot
 * trigger for class_746 players.
 */
package com.example.werewolf.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import it.unimi.dsi.fastutil.ints.Int2BooleanOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2FloatOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2LongOpenHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_490;
import net.minecraft.class_5617;
import net.minecraft.class_742;
import net.minecraft.class_746;

import software.bernie.geckolib.constant.DataTickets;

@Environment(EnvType.CLIENT)
public class WerewolfAvatarRenderer extends class_1007<class_742> {
    private final WerewolfPlayerGeoRenderer geckoRenderer;
    /**
     * Moving flag from the previous frame, per entity id. A missing id reads as false, so the
     * first frame can never count as a stop.
     */
    private static final Int2BooleanOpenHashMap LAST_MOVING = new Int2BooleanOpenHashMap();
    private static final Int2IntOpenHashMap KEY_RELEASE_COOLDOWN = new Int2IntOpenHashMap();
    /**
     * Game time of each entity's last moving-to-stopped edge. It is read with a default of -1000,
     * so an entity that never stopped gets stopTicks 0.
     */
    private static final Int2LongOpenHashMap LAST_STOP_TICK = new Int2LongOpenHashMap();
    /**
     * Length of the post-stop window: stopTicks counts down from 8 to 0 as game time passes the
     * recorded stop.
     */
    private static final int STOP_COOLDOWN_TICKS = 8;
    /**
     * Limb swing and smoothed amount from the last frame the entity was moving, kept so they stay
     * frozen after it stops.
     */
    private static final Int2FloatOpenHashMap LAST_LIMB_SWING = new Int2FloatOpenHashMap();
    private static final Int2FloatOpenHashMap LAST_LIMB_AMOUNT = new Int2FloatOpenHashMap();
    /**
     * Smoothed limb amount per entity, carried from frame to frame.
     */
    private static final Int2FloatOpenHashMap SMOOTH_LIMB_AMOUNT = new Int2FloatOpenHashMap();

    /**
     * Builds the vanilla avatar renderer for the given slim flag, plus a separate geo renderer
     * that shares the same context.
     */
    public WerewolfAvatarRenderer(class_5617.class_5618 context, boolean slim) {
        super(context, slim);
        this.geckoRenderer = new WerewolfPlayerGeoRenderer(context);
    }

    @Override
    public void method_4054(class_10055 renderState, class_4587 poseStack, class_11659 renderTasks, class_12075 cameraState) {
        class_742 player = this.getPlayer(renderState);
        if (player != null && this.isWerewolfActive(player)) {
            float partialTick = class_310.method_1551().method_61966().method_60637(true);
            class_10042 geoState = this.geckoRenderer.method_62425(player, partialTick);
            // Zeroing these three fields applies only to class_746 players while field_1755 holds
            // a class_490 screen; every other player keeps its values.
            if (player instanceof class_746 && class_310.method_1551().field_1755 instanceof class_490) {
                // Inventory uses the same avatar path; keep idle to avoid movement playback.
                geoState.field_53447 = 0.0F;
                geoState.field_53446 = 0.0F;
                geoState.field_53448 = 0.0F;
            }
            if (player instanceof WerewolfAccess access) {
                geoState.addGeckolibData(WerewolfDataTickets.ENTITY_ID, renderState.field_53528);
                geoState.addGeckolibData(WerewolfDataTickets.SKIN_CHOICE, access.modid$getWerewolfSkinChoice());
                // Crouching is true when method_18276 holds or the pose is field_18081.
                boolean crouching = player.method_18276() || player.method_18376() == class_4050.field_18081;
                geoState.addGeckolibData(WerewolfDataTickets.CROUCHING, crouching);
                // An attack is marked by field_6252 or a positive field_6251. For class_746
                // players, the six-tick latch from WerewolfClientInput extends it.
                boolean attacking = player.field_6252 || player.field_6251 > 0.0F;
                if (player instanceof class_746) {
                    attacking = attacking || WerewolfClientInput.isAttacking();
                }
                geoState.addGeckolibData(WerewolfDataTickets.ATTACKING, attacking);
                // consumeAttackTrigger clears the trigger, so the hit animation fires once per
                // press even though this code runs every frame. Because of the short-circuit,
                // other players never consume it.
                if (player instanceof class_746 && WerewolfClientInput.consumeAttackTrigger()) {
                    WerewolfPlayerAnimatable.INSTANCE.triggerAnim(player, "werewolf_action", "hit");
                    WerewolfAnimDebugState.updateAnimation("hit");
                }
                // Only class_746 players check the four held bindings, so a held key counts as
                // moving before the limb value rises.
                boolean keyMoving = false;
                if (player instanceof class_746) {
                    class_310 mc = class_310.method_1551();
                    keyMoving = mc.field_1690.field_1894.method_1434()
                            || mc.field_1690.field_1881.method_1434()
                            || mc.field_1690.field_1913.method_1434()
                            || mc.field_1690.field_1849.method_1434();
                }
                // The 0.001 threshold keeps tiny residual method_48566 values from counting as
                // movement.
                boolean baseMoving = player.field_42108.method_48566() >= 0.001F;
                float walkSpeed = player.field_42108.method_48566();
                // MOVE_SPEED is clamped to the range 0 to 1.5; for example, 2.0 is sent as 1.5 and
                // -0.1 as 0.
                if (walkSpeed < 0.0F) {
                    walkSpeed = 0.0F;
                } else if (walkSpeed > 1.5F) {
                    walkSpeed = 1.5F;
                }
                boolean lastMoving = LAST_MOVING.get(renderState.field_53528);
                boolean moving = player instanceof class_746
                        ? (keyMoving || baseMoving)
                        : baseMoving;
                // LAST_MOVING is read before it is overwritten, so justStopped is a one-frame
                // edge: true only on the first frame a class_746 player goes from moving to not
                // moving.
                boolean justStopped = player instanceof class_746
                        && lastMoving
                        && !moving;
                LAST_MOVING.put(renderState.field_53528, moving);
                boolean sprinting = player.method_5624();
                long gameTime = player.method_73183().method_75260();
                if (justStopped) {
                    LAST_STOP_TICK.put(renderState.field_53528, gameTime);
                }
                long lastStop = LAST_STOP_TICK.getOrDefault(renderState.field_53528, -1000L);
                // Example: with a stop recorded at game time 100, stopTicks is max(0, 8 - 3) = 5
                // at time 103 and 0 from time 108 on. While moving it is 0. With the -1000
                // default, the result is 0 for any non-negative game time.
                int stopTicks = moving ? 0 : (int) Math.max(0L, STOP_COOLDOWN_TICKS - (gameTime - lastStop));
                geoState.addGeckolibData(WerewolfDataTickets.MOVING, moving);
                geoState.addGeckolibData(WerewolfDataTickets.SPRINTING, sprinting);
                geoState.addGeckolibData(WerewolfDataTickets.JUST_STOPPED, justStopped);
                geoState.addGeckolibData(WerewolfDataTickets.STOP_TICKS, stopTicks);
                geoState.addGeckolibData(WerewolfDataTickets.MOVE_SPEED, walkSpeed);
                float limbSwing = renderState.field_53450;
                float limbAmount = renderState.field_53451;
                // The first frame for an id seeds the smoothing with the raw amount, so the value
                // does not ramp up from zero.
                float prevSmooth = SMOOTH_LIMB_AMOUNT.getOrDefault(renderState.field_53528, limbAmount);
                // Each frame moves the smoothed value 35% of the way to the raw amount while
                // moving and 20% otherwise. For example, previous 0.5, raw 1.0 and moving give 0.5
                // + 0.5 × 0.35 = 0.675.
                float lerp = moving ? 0.35F : 0.2F;
                float smoothAmount = prevSmooth + (limbAmount - prevSmooth) * lerp;
                SMOOTH_LIMB_AMOUNT.put(renderState.field_53528, smoothAmount);
                // The cache updates only while moving, so after a stop it holds the swing and
                // smoothed amount of the last moving frame.
                if (moving) {
                    LAST_LIMB_SWING.put(renderState.field_53528, limbSwing);
                    LAST_LIMB_AMOUNT.put(renderState.field_53528, smoothAmount);
                }
                // For an id that has never moved, these default to the current frame's values.
                float cachedSwing = LAST_LIMB_SWING.getOrDefault(renderState.field_53528, limbSwing);
                float cachedAmount = LAST_LIMB_AMOUNT.getOrDefault(renderState.field_53528, smoothAmount);
                geoState.addGeckolibData(WerewolfDataTickets.LIMB_SWING, limbSwing);
                geoState.addGeckolibData(WerewolfDataTickets.LIMB_SWING_AMOUNT, smoothAmount);
                geoState.addGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING, cachedSwing);
                geoState.addGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING_AMOUNT, cachedAmount);
                geoState.addGeckolibData(WerewolfDataTickets.SPEED_VALUE, 1.0F);
                geoState.addGeckolibData(DataTickets.IS_MOVING, moving);
                // The debug state mirrors whichever werewolf was rendered last, so with several on
                // screen it reflects the final one drawn.
                WerewolfAnimDebugState.updateFlags(moving, crouching, attacking, justStopped, access.modid$getWerewolfSkinChoice(), true);
            }

            // The pop sits in finally, so the pose stack stays balanced even if rendering throws.
            // An IllegalArgumentException is printed, and the werewolf model is skipped for that
            // frame.
            poseStack.method_22903();
            try {
                this.geckoRenderer.method_3936(geoState, poseStack, renderTasks, cameraState);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                poseStack.method_22909();
            }
            // Returning here skips the vanilla model, so the player is not drawn twice.
            return;
        }
        // A player that implements WerewolfAccess but is not an active werewolf resets the debug
        // state to inactive, with animation "none".
        if (player instanceof WerewolfAccess access) {
            WerewolfAnimDebugState.updateFlags(false, player.method_18276(), false, false, access.modid$getWerewolfSkinChoice(), false);
            WerewolfAnimDebugState.updateAnimation("none");
        }
        super.method_4054(renderState, poseStack, renderTasks, cameraState);
    }

    private boolean isWerewolfActive(class_742 player) {
        return player instanceof WerewolfAccess access
                && access.modid$isWerewolfInfected()
                && WerewolfUtil.isWerewolfActive(player.method_73183());
    }

    /**
     * Resolves field_53528 through field_1687. Returns null when field_1687 is null or the id does
     * not resolve to a class_742.
     */
    private class_742 getPlayer(class_10055 renderState) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1687 == null) {
            return null;
        }
        class_1297 entity = minecraft.field_1687.method_8469(renderState.field_53528);
        return entity instanceof class_742 player ? player : null;
    }

}
