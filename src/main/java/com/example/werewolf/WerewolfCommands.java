/*
 * Registers a /werewolf command tree with five subcommands that read or change one player's
 * werewolf state. Each branch parses a player argument and hands the source and target to a
 * private handler. The handler casts the target to WerewolfAccess, works through its getters and
 * setters, and reports feedback. It returns 1 on success, or 0 with an error message when the
 * player lacks the interface or the reset mode is unknown.
 */
package com.example.werewolf;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class WerewolfCommands {

    private WerewolfCommands() {
    }

    /**
     * Adds a listener to CommandRegistrationCallback.EVENT, and the tree is built inside that
     * listener each time the event fires. The level argument is limited to 1 through
     * WerewolfUtil.MAX_LEVEL, so the parser rejects out-of-range input before setLevel runs.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170
                    .method_9247("werewolf")
                    .then(class_2170.method_9247("infect")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                            .executes(ctx -> setInfected(ctx.getSource(), class_2186.method_9315(ctx, "player"), true))))
                    .then(class_2170.method_9247("cure")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                            .executes(ctx -> setInfected(ctx.getSource(), class_2186.method_9315(ctx, "player"), false))))
                    .then(class_2170.method_9247("level")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                            .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, WerewolfUtil.MAX_LEVEL))
                                .executes(ctx -> setLevel(ctx.getSource(), class_2186.method_9315(ctx, "player"), IntegerArgumentType.getInteger(ctx, "level"))))))
                    .then(class_2170.method_9247("check")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                            .executes(ctx -> checkPlayer(ctx.getSource(), class_2186.method_9315(ctx, "player")))))
                    .then(class_2170.method_9247("reset")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                            .then(class_2170.method_9244("mode", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    // These suggestions are only hints; mode is a free word, so
                                    // resetPlayer checks it and rejects anything else.
                                    builder.suggest("skills");
                                    builder.suggest("levels");
                                    return builder.buildFuture();
                                })
                                .executes(ctx -> resetPlayer(ctx.getSource(), class_2186.method_9315(ctx, "player"), StringArgumentType.getString(ctx, "mode")))))))
        );
    }

    /**
     * Only the infection flag is written; infect and cure both leave level, points and skills
     * untouched.
     */
    private static int setInfected(class_2168 source, class_3222 target, boolean infected) {
        if (target instanceof WerewolfAccess access) {
            access.modid$setWerewolfInfected(infected);
            String action = infected ? "infected" : "cured";
            // Passes true as the second argument, where the other handlers pass false.
            source.method_9226(() -> class_2561.method_43470("Werewolf " + action + " " + target.method_5477().getString()), true);
            return 1;
        }
        source.method_9213(class_2561.method_43470("That player cannot be modified."));
        return 0;
    }

    private static int setLevel(class_2168 source, class_3222 target, int newLevel) {
        if (target instanceof WerewolfAccess access) {
            int oldLevel = access.modid$getWerewolfLevel();
            // The clamp repeats the argument's range, so the stored level stays in range however
            // this method is reached.
            int clamped = Math.max(1, Math.min(WerewolfUtil.MAX_LEVEL, newLevel));
            // Skill points move by the level difference. For example, going from level 3 to 5 adds
            // 2 points.
            int delta = clamped - oldLevel;
            access.modid$setWerewolfLevel(clamped);
            if (delta != 0) {
                // Example: with 1 point at level 5, setting level 2 gives max(0, 1 - 3) = 0, so
                // lowering a level never leaves a negative balance.
                int newPoints = Math.max(0, access.modid$getWerewolfSkillPoints() + delta);
                access.modid$setWerewolfSkillPoints(newPoints);
            }
            source.method_9226(() -> class_2561.method_43470("Werewolf level set to " + clamped + " for " + target.method_5477().getString()), false);
            return 1;
        }
        source.method_9213(class_2561.method_43470("That player cannot be modified."));
        return 0;
    }

    /**
     * Changes nothing; each line is a separate feedback message built from the current getter
     * values.
     */
    private static int checkPlayer(class_2168 source, class_3222 target) {
        if (target instanceof WerewolfAccess access) {
            source.method_9226(() -> class_2561.method_43470("--- Werewolf Stats: " + target.method_5477().getString() + " ---"), false);
            source.method_9226(() -> class_2561.method_43470("Infected: " + access.modid$isWerewolfInfected()), false);
            source.method_9226(() -> class_2561.method_43470("Level: " + access.modid$getWerewolfLevel() + " | Skill Points: " + access.modid$getWerewolfSkillPoints() + " | Kills: " + access.modid$getWerewolfKills()), false);
            source.method_9226(() -> class_2561.method_43470("Damage: " + access.modid$getWerewolfDamageLevel() + " | Defence: " + access.modid$getWerewolfArmorLevel() + " | Fur Density: " + access.modid$getWerewolfToughnessLevel()), false);
            source.method_9226(() -> class_2561.method_43470("Speed: " + access.modid$getWerewolfSpeedLevel() + " | Fur Thickness: " + access.modid$getWerewolfDamageReductionLevel() + " | Mining: " + access.modid$getWerewolfMiningLevel()), false);
            source.method_9226(() -> class_2561.method_43470("Bite Damage: " + access.modid$getWerewolfBiteDamageLevel() + " | Bite Status: " + access.modid$getWerewolfBiteStatusLevel()), false);
            source.method_9226(() -> class_2561.method_43470("Specials: Bleed=" + access.modid$hasWerewolfBleed() + " | Regeneration=" + access.modid$getWerewolfRegenLevel() + " | Leap=" + access.modid$hasWerewolfLeap() + " | Grab=" + access.modid$hasWerewolfGrab()), false);
            source.method_9226(() -> class_2561.method_43470("Skin Choice: " + access.modid$getWerewolfSkinChoice()), false);
            return 1;
        }
        source.method_9213(class_2561.method_43470("That player cannot be modified."));
        return 0;
    }

    private static int resetPlayer(class_2168 source, class_3222 target, String mode) {
        if (target instanceof WerewolfAccess access) {
            if ("skills".equalsIgnoreCase(mode)) {
                // Refund weights: mining and bite status count 2 per level, bleed, leap and grab
                // count 3 each when set, and every other level counts 1. Example: damage 2, mining
                // 1 and leap set gives 2 + 2 + 3 = 7.
                int spent = access.modid$getWerewolfDamageLevel()
                    + access.modid$getWerewolfArmorLevel()
                    + access.modid$getWerewolfToughnessLevel()
                    + access.modid$getWerewolfSpeedLevel()
                    + access.modid$getWerewolfDamageReductionLevel()
                    + access.modid$getWerewolfMiningLevel() * 2
                    + access.modid$getWerewolfBiteDamageLevel()
                    + access.modid$getWerewolfBiteStatusLevel() * 2
                    + (access.modid$hasWerewolfBleed() ? 3 : 0)
                    + access.modid$getWerewolfRegenLevel()
                    + (access.modid$hasWerewolfLeap() ? 3 : 0)
                    + (access.modid$hasWerewolfGrab() ? 3 : 0);

                access.modid$setWerewolfDamageLevel(0);
                access.modid$setWerewolfArmorLevel(0);
                access.modid$setWerewolfToughnessLevel(0);
                access.modid$setWerewolfSpeedLevel(0);
                access.modid$setWerewolfDamageReductionLevel(0);
                access.modid$setWerewolfMiningLevel(0);
                access.modid$setWerewolfBiteDamageLevel(0);
                access.modid$setWerewolfBiteStatusLevel(0);
                access.modid$setWerewolfBleed(false);
                access.modid$setWerewolfRegenLevel(0);
                access.modid$setWerewolfLeap(false);
                access.modid$setWerewolfGrab(false);
                // The refund is added to the current balance instead of replacing it, so unspent
                // points are kept.
                access.modid$setWerewolfSkillPoints(access.modid$getWerewolfSkillPoints() + spent);

                source.method_9226(() -> class_2561.method_43470("Reset skills for " + target.method_5477().getString() + ". Refunded " + spent + " skill points."), false);
                return 1;
            }

            if ("levels".equalsIgnoreCase(mode)) {
                // This mode leaves skill levels and abilities in place while zeroing points, so
                // skills already bought are kept without a refund.
                access.modid$setWerewolfLevel(1);
                access.modid$setWerewolfSkillPoints(0);
                access.modid$setWerewolfKills(0);
                source.method_9226(() -> class_2561.method_43470("Reset level progress for " + target.method_5477().getString()), false);
                return 1;
            }

            // An unknown mode changes nothing and returns 0.
            source.method_9213(class_2561.method_43470("Mode must be 'skills' or 'levels'."));
            return 0;
        }
        source.method_9213(class_2561.method_43470("That player cannot be modified."));
        return 0;
    }
}
