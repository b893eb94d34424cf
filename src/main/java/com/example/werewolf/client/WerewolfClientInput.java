/*
 * Polls attack and movement input on each tick call and turns held state into edge signals that
 * the renderer reads. A fresh attack press starts a six-tick latch, read by isAttacking, and a
 * two-tick one-shot trigger, cleared by consumeAttackTrigger. Movement is active when any of four
 * bindings or the input vector is active, and a release edge is recorded. Counters only count down
 * inside tick, so their durations are measured in tick calls.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_241;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class WerewolfClientInput {
    private static boolean lastAttackPressed;
    private static volatile int attackLatchTicks;
    private static volatile int attackTriggerTicks;
    private static boolean lastMovementPressed;
    private static volatile boolean movementPressed;
    private static volatile boolean movementJustReleased;

    private WerewolfClientInput() {}

    public static void tick(class_310 client) {
        if (client == null) {
            return;
        }
        // The attack counts as pressed if the field_1886 binding is held or field_1729.method_1608
        // is true.
        boolean pressed = client.field_1690.field_1886.method_1434() || client.field_1729.method_1608();
        // Counters decrement before a new press resets them, so a press leaves them at exactly 6
        // and 2 after this call.
        if (attackLatchTicks > 0) {
            attackLatchTicks--;
        }
        if (attackTriggerTicks > 0) {
            attackTriggerTicks--;
        }
        // Only a change from released to pressed arms the counters; holding the button does not
        // re-arm them.
        if (pressed && !lastAttackPressed) {
            attackLatchTicks = 6;
            attackTriggerTicks = 2;
        }
        lastAttackPressed = pressed;
        boolean movePressed = client.field_1690.field_1894.method_1434()
                || client.field_1690.field_1881.method_1434()
                || client.field_1690.field_1913.method_1434()
                || client.field_1690.field_1849.method_1434();
        // When no binding is held, this falls back to the field_3913.method_3128 vector; any
        // non-zero component counts as movement.
        if (!movePressed && client.field_1724 != null && client.field_1724.field_3913 != null) {
            class_241 mv = client.field_1724.field_3913.method_3128();
            movePressed = mv.field_1343 != 0.0F || mv.field_1342 != 0.0F;
        }
        // True for one tick after movement stops, unless it is consumed earlier; the next tick
        // overwrites it with false.
        movementJustReleased = lastMovementPressed && !movePressed;
        movementPressed = movePressed;
        lastMovementPressed = movePressed;
    }

    public static boolean isAttacking() {
        return attackLatchTicks > 0;
    }

    /**
     * Returns true at most once per press, because it clears the counter so later calls in the
     * same window return false.
     */
    public static boolean consumeAttackTrigger() {
        if (attackTriggerTicks > 0) {
            attackTriggerTicks = 0;
            return true;
        }
        return false;
    }

    public static boolean isMovementPressed() {
        return movementPressed;
    }

    public static boolean consumeMovementJustReleased() {
        if (movementJustReleased) {
            movementJustReleased = false;
            return true;
        }
        return false;
    }
}
