package com.example.werewolf;

import net.minecraft.class_3222;

/**
 * Server side of the skill screen's Level Up button. The checks are the ones the screen shows, so a
 * request the button would not allow changes nothing.
 */
public final class WerewolfLevelingHandler {
    private WerewolfLevelingHandler() {
    }

    /**
     * Levels up by one when the player is infected, below the cap, has the next level's kills and
     * holds its items. The items are taken and one skill point is given, as /werewolf level gives
     * one point a level. Kills are a running total and are not spent.
     */
    public static boolean tryLevelUp(class_3222 player) {
        if (!(player instanceof WerewolfAccess access) || !access.modid$isWerewolfInfected()) {
            return false;
        }
        int level = access.modid$getWerewolfLevel();
        if (level >= WerewolfUtil.MAX_LEVEL) {
            return false;
        }
        WerewolfLeveling.LevelRequirement req = WerewolfLeveling.getRequirementForLevel(level + 1);
        if (access.modid$getWerewolfKills() < req.killsRequired()
                || !WerewolfLeveling.hasRequiredItems(player.method_31548(), req)) {
            return false;
        }
        WerewolfLeveling.consumeRequiredItems(player.method_31548(), req);
        access.modid$setWerewolfLevel(level + 1);
        access.modid$setWerewolfSkillPoints(access.modid$getWerewolfSkillPoints() + 1);
        return true;
    }
}
