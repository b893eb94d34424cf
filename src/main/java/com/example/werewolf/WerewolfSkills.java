/*
 * Spends werewolf skill points to raise tiered skills or unlock one-time abilities, and turns the
 * stored skill levels into attribute modifiers and base values on a player. tryUpgrade sends a
 * skill id to one of the cost helpers. Each helper checks the cap and the point balance before
 * writing the new level and the reduced balance through the WerewolfAccess setters.
 * applyWerewolfAttributes reads the same levels and picks one of three states: stripped, infected
 * at half levels, or active at full levels. Modifiers carry the fixed MOD_ identifiers, so
 * repeated calls target the same entries by id.
 */
package com.example.werewolf;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

public final class WerewolfSkills {
    /**
     * Tier caps passed to the helpers; a stored level above its cap is pulled back to the cap
     * without spending points.
     */
    public static final int MAX_DAMAGE = 8;
    public static final int MAX_ARMOR = 8;
    public static final int MAX_TOUGHNESS = 8;
    public static final int MAX_SPEED = 8;
    public static final int MAX_DAMAGE_REDUCTION = 8;
    public static final int MAX_MINING = 3;
    public static final int MAX_BITE_DAMAGE = 8;
    public static final int MAX_BITE_STATUS = 4;
    public static final int MAX_REGEN = 6;

    /**
     * Skill ids accepted by tryUpgrade, where any other value returns false; bleed, leap and grab
     * have no cap constant because they are one-time unlocks.
     */
    public static final int SKILL_DAMAGE = 0;
    public static final int SKILL_ARMOR = 1;
    public static final int SKILL_TOUGHNESS = 2;
    public static final int SKILL_SPEED = 3;
    public static final int SKILL_DAMAGE_REDUCTION = 4;
    public static final int SKILL_MINING = 5;
    public static final int SKILL_BLEED = 6;
    public static final int SKILL_REGEN = 7;
    public static final int SKILL_LEAP = 8;
    public static final int SKILL_BITE_DAMAGE = 9;
    public static final int SKILL_BITE_STATUS = 10;
    public static final int SKILL_GRAB = 11;

    /**
     * Identifiers for the modifiers this class writes; MOD_SPEED is used on both field_23719 and
     * field_23720, so removing it must name both attributes.
     */
    private static final class_2960 MOD_HEALTH = class_2960.method_60655("mythic_moon", "werewolf_health");
    private static final class_2960 MOD_SPEED = class_2960.method_60655("mythic_moon", "werewolf_speed");
    private static final class_2960 MOD_DAMAGE = class_2960.method_60655("mythic_moon", "werewolf_damage");
    private static final class_2960 MOD_ARMOR = class_2960.method_60655("mythic_moon", "werewolf_armor");
    private static final class_2960 MOD_TOUGHNESS = class_2960.method_60655("mythic_moon", "werewolf_toughness");

    /**
     * Base values written only in the active state; the infected and stripped states restore
     * defaults through resetBase.
     */
    private static final double WEREWOLF_JUMP_STRENGTH_BASE = 0.625D;
    private static final double WEREWOLF_STEP_HEIGHT_BASE = 1.2D;

    private WerewolfSkills() {
    }

    /**
     * Returns true only when a level or unlock was written and points were deducted. Players that
     * are not WerewolfAccess, are not infected, or have zero or fewer points are refused before
     * the per-skill helper runs its own cost check.
     */
    public static boolean tryUpgrade(class_3222 player, int skillId) {
        if (!(player instanceof WerewolfAccess access)) {
            return false;
        }
        if (!access.modid$isWerewolfInfected()) {
            return false;
        }
        int points = access.modid$getWerewolfSkillPoints();
        if (points <= 0) {
            return false;
        }

        switch (skillId) {
            case SKILL_DAMAGE:
                return upgradeTierVariableCost(access, points, MAX_DAMAGE,
                    access.modid$getWerewolfDamageLevel(), access::modid$setWerewolfDamageLevel);
            case SKILL_ARMOR:
                return upgradeTierVariableCost(access, points, MAX_ARMOR,
                    access.modid$getWerewolfArmorLevel(), access::modid$setWerewolfArmorLevel);
            case SKILL_TOUGHNESS:
                return upgradeTierVariableCost(access, points, MAX_TOUGHNESS,
                    access.modid$getWerewolfToughnessLevel(), access::modid$setWerewolfToughnessLevel);
            case SKILL_SPEED:
                return upgradeTierVariableCost(access, points, MAX_SPEED,
                    access.modid$getWerewolfSpeedLevel(), access::modid$setWerewolfSpeedLevel);
            case SKILL_DAMAGE_REDUCTION:
                return upgradeTierVariableCost(access, points, MAX_DAMAGE_REDUCTION,
                    access.modid$getWerewolfDamageReductionLevel(), access::modid$setWerewolfDamageReductionLevel);
            // Mining and bite status cost a flat two points per tier, so maxing mining from 0
            // takes 6 points and bite status takes 8.
            case SKILL_MINING:
                return upgradeTierCost(access, points, 2, MAX_MINING,
                    access.modid$getWerewolfMiningLevel(), access::modid$setWerewolfMiningLevel);
            case SKILL_BLEED:
                return unlockSpecial(access, points, access.modid$hasWerewolfBleed(), access::modid$setWerewolfBleed);
            case SKILL_REGEN:
                return upgradeTierVariableCost(access, points, MAX_REGEN,
                    access.modid$getWerewolfRegenLevel(), access::modid$setWerewolfRegenLevel);
            case SKILL_LEAP:
                return unlockSpecial(access, points, access.modid$hasWerewolfLeap(), access::modid$setWerewolfLeap);
            case SKILL_BITE_DAMAGE:
                return upgradeTierVariableCost(access, points, MAX_BITE_DAMAGE,
                    access.modid$getWerewolfBiteDamageLevel(), access::modid$setWerewolfBiteDamageLevel);
            case SKILL_BITE_STATUS:
                return upgradeTierCost(access, points, 2, MAX_BITE_STATUS,
                    access.modid$getWerewolfBiteStatusLevel(), access::modid$setWerewolfBiteStatusLevel);
            case SKILL_GRAB:
                return unlockSpecial(access, points, access.modid$hasWerewolfGrab(), access::modid$setWerewolfGrab);
            default:
                return false;
        }
    }

    /**
     * One-point-per-tier version of upgradeTierCost, with the same clamp-then-check order.
     */
    private static boolean upgradeTier(WerewolfAccess access, int points, int max, int current, IntConsumer setter) {
        // A level above the cap is written back as the cap and reported as a failed upgrade, so
        // repairing it spends no points.
        if (current > max) {
            setter.accept(max);
            return false;
        }
        if (current >= max || points < 1) {
            return false;
        }
        setter.accept(current + 1);
        access.modid$setWerewolfSkillPoints(points - 1);
        return true;
    }

    private static boolean upgradeTierCost(WerewolfAccess access, int points, int cost, int max, int current,
                                           IntConsumer setter) {
        if (current > max) {
            setter.accept(max);
            return false;
        }
        if (current >= max || points < cost) {
            return false;
        }
        setter.accept(current + 1);
        access.modid$setWerewolfSkillPoints(points - cost);
        return true;
    }

    /**
     * The cost depends on the tier being reached, not on the current one.
     */
    private static boolean upgradeTierVariableCost(WerewolfAccess access, int points, int max, int current,
                                                   IntConsumer setter) {
        if (current > max) {
            setter.accept(max);
            return false;
        }
        if (current >= max) {
            return false;
        }
        int next = current + 1;
        // Tiers 3 and 4 cost two points, all others one
        int cost = (next == 3 || next == 4) ? 2 : 1;
        // Going from level 2 to 3 with one point fails here; reaching level 8 from 0 costs 10
        // points in all, and reaching regen's cap of 6 costs 8.
        if (points < cost) {
            return false;
        }
        setter.accept(next);
        access.modid$setWerewolfSkillPoints(points - cost);
        return true;
    }

    /**
     * Each unlock costs four points; a flag that is already set returns false and leaves the
     * balance untouched.
     */
    private static boolean unlockSpecial(WerewolfAccess access, int points, boolean already, Consumer<Boolean> setter) {
        if (already || points < 4) {
            return false;
        }
        setter.accept(true);
        access.modid$setWerewolfSkillPoints(points - 4);
        return true;
    }

    /**
     * Passing active as true applies full levels whatever the infected flag holds, since that flag
     * is read only when active is false.
     */
    public static void applyWerewolfAttributes(class_3222 player, boolean active) {
        if (!(player instanceof WerewolfAccess access)) {
            return;
        }

        boolean infected = access.modid$isWerewolfInfected();
        int speedLevel = access.modid$getWerewolfSpeedLevel();
        int damageLevel = access.modid$getWerewolfDamageLevel();
        int armorLevel = access.modid$getWerewolfArmorLevel();
        int toughnessLevel = access.modid$getWerewolfToughnessLevel();

        if (!active) {
            // Every modifier id and all three changed bases are cleared so nothing remains after
            // infection ends.
            if (!infected) {
                removeModifier(player, class_5134.field_23716, MOD_HEALTH);
                removeModifier(player, class_5134.field_23719, MOD_SPEED);
                // field_23720 also receives a MOD_SPEED modifier in the other two states, so it is
                // removed here as well.
                removeModifier(player, class_5134.field_23720, MOD_SPEED);
                removeModifier(player, class_5134.field_23721, MOD_DAMAGE);
                removeModifier(player, class_5134.field_23724, MOD_ARMOR);
                removeModifier(player, class_5134.field_23725, MOD_TOUGHNESS);
                resetBase(player, class_5134.field_23728);
                resetBase(player, class_5134.field_47761);
                resetBase(player, class_5134.field_49079);
                // Writes back the smaller of method_6032 and method_6063, so the first cannot stay
                // above the second after the modifiers change.
                player.method_6033(Math.min(player.method_6032(), player.method_6063()));
                return;
            }

            // Infected but not transformed: half of each skill level applies
            int halfSpeed = speedLevel / 2;
            // Integer division rounds down, so level 1 gives 0 and level 7 gives 3.
            int halfDamage = damageLevel / 2;
            int halfArmor = armorLevel / 2;
            int halfToughness = toughnessLevel / 2;

            setModifier(player, class_5134.field_23716, MOD_HEALTH, 10.0D,
                class_1322.class_1323.field_6328);

            // A half speed level of 3 gives 0.20 + 0.30 = 0.50.
            double speedBonus = 0.20D + (0.10D * halfSpeed);
            setModifier(player, class_5134.field_23719, MOD_SPEED, speedBonus,
                class_1322.class_1323.field_6331);

            class_1324 flying = player.method_5996(class_5134.field_23720);
            if (flying != null) {
                // This modifier is added directly instead of through setModifier, so a half level
                // of 0 still adds it with amount 0 rather than removing it.
                class_1322 flyingMod = new class_1322(MOD_SPEED, 0.098D * halfSpeed,
                    class_1322.class_1323.field_6331);
                flying.method_55696(flyingMod);
            }

            // The two bases raised in the active state go back to their defaults, while
            // field_49079 is left unchanged in this state.
            resetBase(player, class_5134.field_23728);
            resetBase(player, class_5134.field_47761);

            // Damage keeps a flat 2.0 even at level 0, so setModifier's zero check never removes
            // it here.
            double damageBonus = 2.0D + (0.5D * halfDamage);
            setModifier(player, class_5134.field_23721, MOD_DAMAGE, damageBonus,
                class_1322.class_1323.field_6328);
            // Armor level 1 halves to 0, so setModifier removes the armor modifier instead of
            // adding zero.
            setModifier(player, class_5134.field_23724, MOD_ARMOR, 2.0D * halfArmor,
                class_1322.class_1323.field_6328);
            setModifier(player, class_5134.field_23725, MOD_TOUGHNESS, 2.0D * halfToughness,
                class_1322.class_1323.field_6328);

            player.method_6033(Math.min(player.method_6032(), player.method_6063()));
            return;
        }

        // Full levels apply here, with the same flat health bonus of 10.0 as the infected state.
        setModifier(player, class_5134.field_23716, MOD_HEALTH, 10.0D,
            class_1322.class_1323.field_6328);

        // Speed level 8 gives 0.20 + 0.80 = 1.00 here and 0.098 * 8 = 0.784 on field_23720.
        double speedBonus = 0.20D + (0.10D * speedLevel);
        setModifier(player, class_5134.field_23719, MOD_SPEED, speedBonus,
            class_1322.class_1323.field_6331);

        class_1324 flying = player.method_5996(class_5134.field_23720);
        if (flying != null) {
            class_1322 flyingMod = new class_1322(MOD_SPEED, 0.098D * speedLevel,
                class_1322.class_1323.field_6331);
            flying.method_55696(flyingMod);
        }

        setBase(player, class_5134.field_23728, WEREWOLF_JUMP_STRENGTH_BASE);
        setBase(player, class_5134.field_47761, WEREWOLF_STEP_HEIGHT_BASE);

        // Claw damage bonus only applies bare-handed
        if (player.method_6047().method_7960()) {
            // Damage level 8 gives 2.0 + 4.0 = 6.0.
            double damageBonus = 2.0D + (0.5D * damageLevel);
            setModifier(player, class_5134.field_23721, MOD_DAMAGE, damageBonus,
                class_1322.class_1323.field_6328);
        } else {
            removeModifier(player, class_5134.field_23721, MOD_DAMAGE);
        }

        // Two per level, so level 8 adds 16.0 and level 0 removes the modifier.
        setModifier(player, class_5134.field_23724, MOD_ARMOR, 2.0D * armorLevel,
            class_1322.class_1323.field_6328);
        setModifier(player, class_5134.field_23725, MOD_TOUGHNESS, 2.0D * toughnessLevel,
            class_1322.class_1323.field_6328);

    }

    /**
     * Writes a modifier with the given id, or removes that id when amount is exactly zero; an
     * entity without the attribute is skipped.
     */
    private static void setModifier(class_1309 entity, class_6880<class_1320> attribute, class_2960 id,
                                    double amount, class_1322.class_1323 operation) {
        class_1324 instance = entity.method_5996(attribute);
        if (instance == null) {
            return;
        }
        if (amount == 0.0D) {
            instance.method_6200(id);
            return;
        }
        class_1322 modifier = new class_1322(id, amount, operation);
        instance.method_55696(modifier);
    }

    /**
     * Removes by id only; an entity without the attribute is skipped.
     */
    private static void removeModifier(class_1309 entity, class_6880<class_1320> attribute, class_2960 id) {
        class_1324 instance = entity.method_5996(attribute);
        if (instance == null) {
            return;
        }
        instance.method_6200(id);
    }

    private static void setBase(class_1309 entity, class_6880<class_1320> attribute, double base) {
        class_1324 instance = entity.method_5996(attribute);
        if (instance == null) {
            return;
        }
        instance.method_6192(base);
    }

    private static void resetBase(class_1309 entity, class_6880<class_1320> attribute) {
        // Restores the base to the value method_6169 returns on the attribute from comp_349, going
        // through setBase so a missing attribute is skipped.
        setBase(entity, attribute, attribute.comp_349().method_6169());
    }
}
