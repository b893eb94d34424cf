/*
 * Holds the latest werewolf animation flags in static volatile fields, so a write from one thread
 * is visible to reads from another. updateFlags replaces six values together, while
 * updateAnimation only changes the name, so the name persists across flag updates until a new
 * non-empty name arrives.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class WerewolfAnimDebugState {
    private static volatile boolean moving;
    private static volatile boolean crouching;
    private static volatile boolean attacking;
    private static volatile boolean justStopped;
    /**
     * Starts as "none" and never becomes null or empty, because updateAnimation ignores such
     * names.
     */
    private static volatile String animation = "none";
    private static volatile int skinChoice;
    private static volatile boolean active;

    private WerewolfAnimDebugState() {}

    /**
     * Each field is written separately, so a reader on another thread may see a mix of old and new
     * values during an update.
     */
    public static void updateFlags(boolean movingValue, boolean crouchingValue, boolean attackingValue,
                                   boolean justStoppedValue, int skinChoiceValue, boolean activeValue) {
        moving = movingValue;
        crouching = crouchingValue;
        attacking = attackingValue;
        justStopped = justStoppedValue;
        skinChoice = skinChoiceValue;
        active = activeValue;
    }

    public static void updateAnimation(String name) {
        if (name != null && !name.isEmpty()) {
            animation = name;
        }
    }

    public static boolean isMoving() {
        return moving;
    }

    public static boolean isCrouching() {
        return crouching;
    }

    public static boolean isAttacking() {
        return attacking;
    }

    public static boolean isJustStopped() {
        return justStopped;
    }

    public static String getAnimation() {
        return animation;
    }

    public static int getSkinChoice() {
        return skinChoice;
    }

    public static boolean isActive() {
        return active;
    }
}
