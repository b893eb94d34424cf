/*
 * Builds a client-side screen where a player infected as a werewolf spends skill points, levels up
 * and picks a skin, with each press sent to the server through WerewolfClientNetworking.
 * method_25426 lays out the buttons and keeps the skill buttons in a list ordered by skill id.
 * updateButtonStates reads the player's WerewolfAccess data and enables each button only when the
 * data allows that purchase, using costForTier and canLevelUp. It runs once at the end of layout
 * and again from method_25393. method_25394 draws the level, skill points, kill progress, the next
 * item requirement and the level ranges from WerewolfLeveling.
 */
package com.example.werewolf.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfLeveling;
import com.example.werewolf.WerewolfSkills;
import com.example.werewolf.WerewolfUtil;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class WerewolfSkillScreen extends class_437 {
    /**
     * Holds the skill buttons in the order they are added. updateButtonStates looks them up by
     * skill id, so the position of each button must equal its WerewolfSkills id.
     */
    private final List<class_4185> skillButtons = new ArrayList<>();
    private class_4185 levelUpButton;
    private class_4185 skinBlackButton;
    private class_4185 skinWhiteButton;
    private class_4185 skinGrayButton;
    private class_4185 skinBrownButton;
    private class_4185 skinGingerButton;

    public WerewolfSkillScreen() {
        super(class_2561.method_43470("Werewolf Skills"));
    }

    protected void method_25426() {
        // The list is cleared first so that a repeated layout call does not append a second set
        // and push the id-based indexes onto stale buttons.
        skillButtons.clear();
        // The two 160-wide columns sit 170 left of centre and 10 right of it, leaving a 20-pixel
        // gap. With field_22789 of 400, leftX is 30 and rightX is 210.
        int leftX = field_22789 / 2 - 170;
        int rightX = field_22789 / 2 + 10;
        int startY = 110;
        int spacing = 24;

        // The left column holds the five tiered stat skills, one row every 24 pixels from y 110.
        skillButtons.add(addSkillButton(leftX, startY, "Damage", WerewolfSkills.SKILL_DAMAGE));
        skillButtons.add(addSkillButton(leftX, startY + spacing, "Defence", WerewolfSkills.SKILL_ARMOR));
        skillButtons.add(addSkillButton(leftX, startY + spacing * 2, "Fur Density", WerewolfSkills.SKILL_TOUGHNESS));
        skillButtons.add(addSkillButton(leftX, startY + spacing * 3, "Speed", WerewolfSkills.SKILL_SPEED));
        skillButtons.add(addSkillButton(leftX, startY + spacing * 4, "Fur Thickness", WerewolfSkills.SKILL_DAMAGE_REDUCTION));

        // The right column runs to seven rows, ending at 110 + 24 * 6 = 254. This is why the Level
        // Up button is placed at row seven.
        skillButtons.add(addSkillButton(rightX, startY, "Mining", WerewolfSkills.SKILL_MINING));
        skillButtons.add(addSkillButton(rightX, startY + spacing, "Bleed", WerewolfSkills.SKILL_BLEED));
        skillButtons.add(addSkillButton(rightX, startY + spacing * 2, "Regeneration", WerewolfSkills.SKILL_REGEN));
        skillButtons.add(addSkillButton(rightX, startY + spacing * 3, "Leap", WerewolfSkills.SKILL_LEAP));
        skillButtons.add(addSkillButton(rightX, startY + spacing * 4, "Bite Damage", WerewolfSkills.SKILL_BITE_DAMAGE));
        skillButtons.add(addSkillButton(rightX, startY + spacing * 5, "Bite Status", WerewolfSkills.SKILL_BITE_STATUS));
        skillButtons.add(addSkillButton(rightX, startY + spacing * 6, "Grab", WerewolfSkills.SKILL_GRAB));

        // The Level Up button is 120 wide and centred, at y 110 + 168 + 6 = 284 in this layout.
        levelUpButton = class_4185.method_46430(class_2561.method_43470("Level Up"), button -> WerewolfClientNetworking.sendLevelUp())
            .method_46434(field_22789 / 2 - 60, startY + spacing * 7 + 6, 120, 20)
            .method_46431();
        method_37063(levelUpButton);

        // The skin row is two rows below Level Up, at 110 + 24 * 9 = 326.
        int skinLabelY = startY + spacing * 9;
        int skinButtonW = 60;
        int skinButtonH = 20;
        int skinGap = 6;
        // Five 60-wide buttons with four 6-pixel gaps come to 324. The row starts 162 left of
        // centre, so with a width of 400 the buttons begin at 38, 104, 170, 236 and 302.
        int skinTotalW = skinButtonW * 5 + skinGap * 4;
        int skinStartX = field_22789 / 2 - skinTotalW / 2;
        // Each skin button sends its fixed index, 0 to 4, to sendSetSkin.
        skinBlackButton = class_4185
            .method_46430(class_2561.method_43470("Black"), button -> WerewolfClientNetworking.sendSetSkin(0))
            .method_46434(skinStartX, skinLabelY, skinButtonW, skinButtonH)
            .method_46431();
        skinWhiteButton = class_4185
            .method_46430(class_2561.method_43470("White"), button -> WerewolfClientNetworking.sendSetSkin(1))
            .method_46434(skinStartX + (skinButtonW + skinGap) * 1, skinLabelY, skinButtonW, skinButtonH)
            .method_46431();
        skinGrayButton = class_4185
            .method_46430(class_2561.method_43470("Gray"), button -> WerewolfClientNetworking.sendSetSkin(2))
            .method_46434(skinStartX + (skinButtonW + skinGap) * 2, skinLabelY, skinButtonW, skinButtonH)
            .method_46431();
        skinBrownButton = class_4185
            .method_46430(class_2561.method_43470("Brown"), button -> WerewolfClientNetworking.sendSetSkin(3))
            .method_46434(skinStartX + (skinButtonW + skinGap) * 3, skinLabelY, skinButtonW, skinButtonH)
            .method_46431();
        skinGingerButton = class_4185
            .method_46430(class_2561.method_43470("Ginger"), button -> WerewolfClientNetworking.sendSetSkin(4))
            .method_46434(skinStartX + (skinButtonW + skinGap) * 4, skinLabelY, skinButtonW, skinButtonH)
            .method_46431();
        method_37063(skinBlackButton);
        method_37063(skinWhiteButton);
        method_37063(skinGrayButton);
        method_37063(skinBrownButton);
        method_37063(skinGingerButton);

        // Initial states are computed after every field is assigned, so updateButtonStates can
        // dereference levelUpButton and the skin buttons without null checks.
        updateButtonStates();
    }

    /**
     * Creates a 160x20 button with a tooltip, registers it through method_37063 and returns it for
     * the id-ordered list. A press sends only the skill id, and the purchase itself is left to the
     * server.
     */
    private class_4185 addSkillButton(int x, int y, String label, int skillId) {
        String tooltip = getSkillTooltip(skillId);
        class_4185 button = class_4185.method_46430(class_2561.method_43470(label), b -> WerewolfClientNetworking.sendUpgrade(skillId))
            .method_46434(x, y, 160, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470(tooltip)))
            .method_46431();
        method_37063(button);
        return button;
    }

    /**
     * The tooltip texts are fixed strings. Their cost ranges follow the same rule as costForTier,
     * so changing one means changing the other. An unknown id falls back to "Skill".
     */
    private String getSkillTooltip(int skillId) {
        return switch (skillId) {
            case WerewolfSkills.SKILL_DAMAGE -> "Damage: +0.5 attack damage per upgrade\nMax: 8 upgrades\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_ARMOR -> "Defence: +2 armor per upgrade\nMax: 8 upgrades\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_TOUGHNESS -> "Fur Density: +2 armor toughness per upgrade\nMax: 8 upgrades\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_SPEED -> "Speed: +10% per upgrade\nMax: 8 upgrades\nAlso +9.8% air speed per upgrade\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_DAMAGE_REDUCTION -> "Fur Thickness: +5% damage reduction per upgrade\nMax: 8 upgrades\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_MINING -> "Mining: +40% bare-hand speed per upgrade\nMax: 3 upgrades\nLvl2: drops some blocks, Lvl3: drops most blocks\nCost: 2 SP each";
            case WerewolfSkills.SKILL_BLEED -> "Bleed: 10% chance for +70% dmg + effects\nSpecial skill\nCost: 4 SP";
            case WerewolfSkills.SKILL_REGEN -> "Regeneration: upgradeable regen over time\nMax: 6 upgrades\nCost: 1 SP (Lv1-2,5-6), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_LEAP -> "Leap: forward leap ability\nSpecial skill\nCost: 4 SP";
            case WerewolfSkills.SKILL_BITE_DAMAGE -> "Bite Damage: +1 HP per upgrade\nMax: 8 upgrades\nCost: 1 SP (Lv1-2,5-8), 2 SP (Lv3-4)";
            case WerewolfSkills.SKILL_BITE_STATUS -> "Bite Status: unlock stronger bite effects\nMax: 4 upgrades\nCost: 2 SP each";
            case WerewolfSkills.SKILL_GRAB -> "Grab: hold and throw targets\nSpecial skill\nCost: 4 SP";
            default -> "Skill";
        };
    }

    /**
     * Recomputes every button state on each call, so enabling follows changes in points, levels
     * and kills while the screen stays open.
     */
    public void method_25393() {
        updateButtonStates();
    }

    /**
     * Enabling happens in three layers: every skill button takes the infected flag, Level Up needs
     * both infection and canLevelUp, and then each skill button is overwritten by its own
     * affordability and cap check.
     */
    private void updateButtonStates() {
        class_746 player = class_310.method_1551().field_1724;
        // Without a WerewolfAccess player, for example when field_1724 is null, every button is
        // disabled and nothing else is read.
        if (!(player instanceof WerewolfAccess data)) {
            setAllButtonsInactive();
            return;
        }
        boolean active = data.modid$isWerewolfInfected();
        int points = data.modid$getWerewolfSkillPoints();

        for (class_4185 button : skillButtons) {
            button.field_22763 = active;
        }
        levelUpButton.field_22763 = active && canLevelUp(data, player);

        // Mining and Bite Status cost a flat 2 points per upgrade, and the one-time skills cost 4.
        boolean can2 = points >= 2;
        boolean can4 = points >= 4;
        // Tiered skills must afford the next tier's cost and sit below their maximum. For example,
        // damage level 2 with 1 point stays disabled because tier 3 costs 2.
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_DAMAGE), points >= costForTier(data.modid$getWerewolfDamageLevel()) && data.modid$getWerewolfDamageLevel() < WerewolfSkills.MAX_DAMAGE);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_ARMOR), points >= costForTier(data.modid$getWerewolfArmorLevel()) && data.modid$getWerewolfArmorLevel() < WerewolfSkills.MAX_ARMOR);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_TOUGHNESS), points >= costForTier(data.modid$getWerewolfToughnessLevel()) && data.modid$getWerewolfToughnessLevel() < WerewolfSkills.MAX_TOUGHNESS);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_SPEED), points >= costForTier(data.modid$getWerewolfSpeedLevel()) && data.modid$getWerewolfSpeedLevel() < WerewolfSkills.MAX_SPEED);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_DAMAGE_REDUCTION), points >= costForTier(data.modid$getWerewolfDamageReductionLevel()) && data.modid$getWerewolfDamageReductionLevel() < WerewolfSkills.MAX_DAMAGE_REDUCTION);

        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_MINING), can2 && data.modid$getWerewolfMiningLevel() < WerewolfSkills.MAX_MINING);
        // Bleed, Leap and Grab are one-time unlocks, so their buttons are enabled only while the
        // flag is unset and 4 points are available.
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_BLEED), can4 && !data.modid$hasWerewolfBleed());
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_REGEN), points >= costForTier(data.modid$getWerewolfRegenLevel()) && data.modid$getWerewolfRegenLevel() < WerewolfSkills.MAX_REGEN);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_LEAP), can4 && !data.modid$hasWerewolfLeap());
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_BITE_DAMAGE), points >= costForTier(data.modid$getWerewolfBiteDamageLevel()) && data.modid$getWerewolfBiteDamageLevel() < WerewolfSkills.MAX_BITE_DAMAGE);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_BITE_STATUS), can2 && data.modid$getWerewolfBiteStatusLevel() < WerewolfSkills.MAX_BITE_STATUS);
        setSkillButtonState(skillButtons.get(WerewolfSkills.SKILL_GRAB), can4 && !data.modid$hasWerewolfGrab());

        // Skin buttons depend only on infection, not on points.
        skinBlackButton.field_22763 = active;
        skinWhiteButton.field_22763 = active;
        skinGrayButton.field_22763 = active;
        skinBrownButton.field_22763 = active;
        skinGingerButton.field_22763 = active;
    }

    /**
     * The null checks cover calls made before method_25426 has assigned the fields. The skill list
     * is simply empty at that point.
     */
    private void setAllButtonsInactive() {
        for (class_4185 button : skillButtons) {
            button.field_22763 = false;
        }
        if (levelUpButton != null) {
            levelUpButton.field_22763 = false;
        }
        if (skinBlackButton != null) {
            skinBlackButton.field_22763 = false;
        }
        if (skinWhiteButton != null) {
            skinWhiteButton.field_22763 = false;
        }
        if (skinGrayButton != null) {
            skinGrayButton.field_22763 = false;
        }
        if (skinBrownButton != null) {
            skinBrownButton.field_22763 = false;
        }
        if (skinGingerButton != null) {
            skinGingerButton.field_22763 = false;
        }
    }

    private void setSkillButtonState(class_4185 button, boolean allowed) {
        button.field_22763 = allowed;
    }

    /**
     * Computes the cost of buying tier currentLevel + 1. Tiers 3 and 4 cost 2 points and every
     * other tier costs 1, so level 0 costs 1 and level 2 costs 2.
     */
    private int costForTier(int currentLevel) {
        int nextTier = currentLevel + 1;
        return nextTier == 3 || nextTier == 4 ? 2 : 1;
    }

    /**
     * Level-up is allowed only below WerewolfUtil.MAX_LEVEL, once kills meet the next level's
     * requirement and the inventory from method_31548 holds the required items. The cheap checks
     * run first, and the item check runs only when they pass.
     */
    private boolean canLevelUp(WerewolfAccess data, class_1657 player) {
        int level = data.modid$getWerewolfLevel();
        if (level >= WerewolfUtil.MAX_LEVEL) {
            return false;
        }
        int nextLevel = level + 1;
        var req = WerewolfLeveling.getRequirementForLevel(nextLevel);
        if (data.modid$getWerewolfKills() < req.killsRequired()) {
            return false;
        }
        return WerewolfLeveling.hasRequiredItems(player.method_31548(), req);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The super call draws first, so the text drawn after it appears on top.
        super.method_25394(context, mouseX, mouseY, delta);
        int center = field_22789 / 2;
        context.method_27534(field_22793, field_22785, center, 15, 0xFFFFFF);
        class_746 player = class_310.method_1551().field_1724;
        // With no werewolf data the screen shows only the title and a red notice.
        if (!(player instanceof WerewolfAccess data)) {
            context.method_27534(field_22793, class_2561.method_43470("No player data"), center, 30, 0xFF5555);
            return;
        }

        int level = data.modid$getWerewolfLevel();
        int points = data.modid$getWerewolfSkillPoints();
        int kills = data.modid$getWerewolfKills();
        boolean levelMax = level >= WerewolfUtil.MAX_LEVEL;
        // Clamping keeps the requirement lookup within range: at max level nextLevel equals
        // MAX_LEVEL rather than MAX_LEVEL + 1. The requirement lines are skipped in that case
        // anyway.
        int nextLevel = Math.min(level + 1, WerewolfUtil.MAX_LEVEL);
        var req = WerewolfLeveling.getRequirementForLevel(nextLevel);
        List<String> reqLines = levelMax ? List.of() : formatRequirementLines(req);
        // Text starts at the left column's x and steps down 12 pixels per line from y 28.
        int x = center - 170;
        int y = 28;

        // The upper bound shown here is the literal 50, not WerewolfUtil.MAX_LEVEL.
        context.method_27535(field_22793, class_2561.method_43470("Level: " + level + " / 50"),
            x, y, 0xFFFFFF);
        context.method_27535(field_22793, class_2561.method_43470("SP: " + points), center + 40, y, 0xFFFFFF);
        y += 12;

        if (levelMax) {
            context.method_27535(field_22793, class_2561.method_43470("Max level reached"), x, y, 0x00FF55);
            y += 12;
        } else {
            // The remaining count is clamped at zero, so 12 kills against a requirement of 10
            // shows "(+0)" rather than a negative number.
            int remainingKills = Math.max(0, req.killsRequired() - kills);
            context.method_27535(
                field_22793,
                class_2561.method_43470(
                    "Kills: " + kills + " / " + req.killsRequired() + " (+" + remainingKills + ")"
                ),
                x,
                y,
                0xFFFFFF
            );
            y += 12;
            context.method_27535(
                field_22793,
                class_2561.method_43470("Need: " + String.join(", ", reqLines)),
                x,
                y,
                0xAAAAAA
            );
            y += 12;
        }

        context.method_27535(field_22793, class_2561.method_43470("Level ranges:"), x, y, 0xAAAAAA);
        y += 12;
        // One line is drawn per requirement group, so the total text height grows with the number
        // of groups in WerewolfLeveling.
        for (String line : formatRangeLines()) {
            context.method_27535(field_22793, class_2561.method_43470(line), x, y, 0xAAAAAA);
            y += 12;
        }
    }

    /**
     * Converts each item requirement to "count name", where the name is the string of the text
     * class_2561.method_43471 builds from the item's method_7876 value. An empty item list yields
     * the single entry "Kills only".
     */
    private List<String> formatRequirementLines(WerewolfLeveling.LevelRequirement req) {
        List<String> lines = new ArrayList<>();
        if (req.items().isEmpty()) {
            lines.add("Kills only");
            return lines;
        }
        for (WerewolfLeveling.ItemRequirement item : req.items()) {
            lines.add(item.count() + " " + class_2561.method_43471(item.item().method_7876()).getString());
        }
        return lines;
    }

    /**
     * Produces one "min-max: items" line per requirement group, such as "1-5: kills only" when a
     * group lists no items. Item text is built the same way as in formatRequirementLines.
     */
    private List<String> formatRangeLines() {
        List<String> lines = new ArrayList<>();
        for (var group : WerewolfLeveling.getRequirementGroups()) {
            String range = group.minLevel() + "-" + group.maxLevel();
            if (group.items().isEmpty()) {
                lines.add(range + ": kills only");
                continue;
            }
            List<String> items = new ArrayList<>();
            for (WerewolfLeveling.ItemRequirement item : group.items()) {
                items.add(item.count() + " " + class_2561.method_43471(item.item().method_7876()).getString());
            }
            lines.add(range + ": " + String.join(", ", items));
        }
        return lines;
    }
}
