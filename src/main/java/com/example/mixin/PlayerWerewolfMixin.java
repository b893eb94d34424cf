/*
 * Adds werewolf state to class_1657 entities and makes parts of their behaviour depend on it.
 * Seventeen synced data values are involved: an infected flag, level, skill points, kills, nine
 * clamped skill levels, three unlock flags and a skin choice. They get defaults in
 * defineSynchedData, are loaded and saved under fixed "modid:" keys, and are reached through the
 * WerewolfAccess getters and setters. Hooks into hurtServer, getDestroySpeed,
 * hasCorrectToolForDrops, causeFoodExhaustion and tick read the infected flag and
 * WerewolfUtil.isWerewolfActive. They use these to infect, scale damage, mining and exhaustion,
 * and react when the active state flips. Skill effects use the full level while active and half of
 * it, rounded down, while not.
 */
package com.example.mixin;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfMining;
import com.example.werewolf.WerewolfSkills;
import com.example.werewolf.WerewolfUtil;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Merged into class_1657, so every instance carries the synced values below and answers the
 * WerewolfAccess calls.
 */
@Mixin(class_1657.class)
public abstract class PlayerWerewolfMixin implements WerewolfAccess {
	/**
	 * Every key is static and shared by all instances, and is created against class_1657 with the
	 * serializer matching its generic type. Each one also needs a default in
	 * modid$defineSynchedData before it can be read.
	 */
	@Unique
	private static final class_2940<Boolean> MODID_WEREWOLF_INFECTED = class_2945.method_12791(class_1657.class, class_2943.field_13323);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_LEVEL = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_SKILL_POINTS = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_KILLS = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_DAMAGE = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_ARMOR = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_TOUGHNESS = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_SPEED = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_DAMAGE_REDUCTION = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_MINING = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_BITE_DAMAGE = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_BITE_STATUS = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Boolean> MODID_WEREWOLF_BLEED = class_2945.method_12791(class_1657.class, class_2943.field_13323);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_REGEN = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	@Unique
	private static final class_2940<Boolean> MODID_WEREWOLF_LEAP = class_2945.method_12791(class_1657.class, class_2943.field_13323);
	@Unique
	private static final class_2940<Boolean> MODID_WEREWOLF_GRAB = class_2945.method_12791(class_1657.class, class_2943.field_13323);
	@Unique
	private static final class_2940<Integer> MODID_WEREWOLF_SKIN = class_2945.method_12791(class_1657.class, class_2943.field_13327);
	/**
	 * Per-instance memory of the active state seen on the last tick, never synced or saved.
	 * Because it starts false, an entity that is already infected and active on its first tick
	 * triggers one method_18382 call.
	 */
	@Unique
	private boolean modid$lastWerewolfActive = false;

	/**
	 * The cast goes through Object because the mixin class is not a subtype of class_1657 at
	 * compile time, though it runs as one.
	 */
	@Unique
	private class_1657 modid$self() {
		return (class_1657) (Object) this;
	}

	/**
	 * Level defaults to 1 and every other value to 0 or false. These match the fallbacks in
	 * modid$readWerewolfData, so a save without these keys loads to the same state as a fresh
	 * entity.
	 */
	@Inject(method = "defineSynchedData", at = @At("TAIL"))
	private void modid$defineSynchedData(class_2945.class_9222 builder, CallbackInfo ci) {
		builder.method_56912(MODID_WEREWOLF_INFECTED, false);
		builder.method_56912(MODID_WEREWOLF_LEVEL, 1);
		builder.method_56912(MODID_WEREWOLF_SKILL_POINTS, 0);
		builder.method_56912(MODID_WEREWOLF_KILLS, 0);
		builder.method_56912(MODID_WEREWOLF_DAMAGE, 0);
		builder.method_56912(MODID_WEREWOLF_ARMOR, 0);
		builder.method_56912(MODID_WEREWOLF_TOUGHNESS, 0);
		builder.method_56912(MODID_WEREWOLF_SPEED, 0);
		builder.method_56912(MODID_WEREWOLF_DAMAGE_REDUCTION, 0);
		builder.method_56912(MODID_WEREWOLF_MINING, 0);
		builder.method_56912(MODID_WEREWOLF_BITE_DAMAGE, 0);
		builder.method_56912(MODID_WEREWOLF_BITE_STATUS, 0);
		builder.method_56912(MODID_WEREWOLF_BLEED, false);
		builder.method_56912(MODID_WEREWOLF_REGEN, 0);
		builder.method_56912(MODID_WEREWOLF_LEAP, false);
		builder.method_56912(MODID_WEREWOLF_GRAB, false);
		builder.method_56912(MODID_WEREWOLF_SKIN, 0);
	}

	/**
	 * Loads through the setters rather than writing the keys directly, so the clamps apply to
	 * saved values: a stored armor level above WerewolfSkills.MAX_ARMOR comes back as MAX_ARMOR.
	 * Level, skill points, kills and skin are loaded unclamped.
	 */
	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void modid$readWerewolfData(class_11368 input, CallbackInfo ci) {
		modid$setWerewolfInfected(input.method_71433("modid:werewolf_infected", false));
		modid$setWerewolfLevel(input.method_71424("modid:werewolf_level", 1));
		modid$setWerewolfSkillPoints(input.method_71424("modid:werewolf_skill_points", 0));
		modid$setWerewolfKills(input.method_71424("modid:werewolf_kills", 0));
		modid$setWerewolfDamageLevel(input.method_71424("modid:werewolf_damage", 0));
		modid$setWerewolfArmorLevel(input.method_71424("modid:werewolf_armor", 0));
		modid$setWerewolfToughnessLevel(input.method_71424("modid:werewolf_toughness", 0));
		modid$setWerewolfSpeedLevel(input.method_71424("modid:werewolf_speed", 0));
		modid$setWerewolfDamageReductionLevel(input.method_71424("modid:werewolf_damage_reduction", 0));
		modid$setWerewolfMiningLevel(input.method_71424("modid:werewolf_mining", 0));
		modid$setWerewolfBiteDamageLevel(input.method_71424("modid:werewolf_bite_damage", 0));
		modid$setWerewolfBiteStatusLevel(input.method_71424("modid:werewolf_bite_status", 0));
		modid$setWerewolfBleed(input.method_71433("modid:werewolf_bleed", false));
		// The regen level lives under the "werewolf_heal" key, and the write side uses the same
		// string. Changing only one of the two would reset regen to 0 on load.
		modid$setWerewolfRegenLevel(input.method_71424("modid:werewolf_heal", 0));
		modid$setWerewolfLeap(input.method_71433("modid:werewolf_leap", false));
		modid$setWerewolfGrab(input.method_71433("modid:werewolf_grab", false));
		modid$setWerewolfSkinChoice(input.method_71424("modid:werewolf_skin", 0));
	}

	/**
	 * Writes every value under the same keys the read hook uses. A key renamed here alone would be
	 * silently replaced by its default on the next load.
	 */
	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void modid$writeWerewolfData(class_11372 output, CallbackInfo ci) {
		output.method_71472("modid:werewolf_infected", modid$isWerewolfInfected());
		output.method_71465("modid:werewolf_level", modid$getWerewolfLevel());
		output.method_71465("modid:werewolf_skill_points", modid$getWerewolfSkillPoints());
		output.method_71465("modid:werewolf_kills", modid$getWerewolfKills());
		output.method_71465("modid:werewolf_damage", modid$getWerewolfDamageLevel());
		output.method_71465("modid:werewolf_armor", modid$getWerewolfArmorLevel());
		output.method_71465("modid:werewolf_toughness", modid$getWerewolfToughnessLevel());
		output.method_71465("modid:werewolf_speed", modid$getWerewolfSpeedLevel());
		output.method_71465("modid:werewolf_damage_reduction", modid$getWerewolfDamageReductionLevel());
		output.method_71465("modid:werewolf_mining", modid$getWerewolfMiningLevel());
		output.method_71465("modid:werewolf_bite_damage", modid$getWerewolfBiteDamageLevel());
		output.method_71465("modid:werewolf_bite_status", modid$getWerewolfBiteStatusLevel());
		output.method_71472("modid:werewolf_bleed", modid$hasWerewolfBleed());
		output.method_71465("modid:werewolf_heal", modid$getWerewolfRegenLevel());
		output.method_71472("modid:werewolf_leap", modid$hasWerewolfLeap());
		output.method_71472("modid:werewolf_grab", modid$hasWerewolfGrab());
		output.method_71465("modid:werewolf_skin", modid$getWerewolfSkinChoice());
	}

	/**
	 * Runs at the head of hurtServer, so the health checked is the value before this hit lands.
	 * Infection needs four things: the entity is not yet infected, the attacker from method_5529
	 * is a class_1493 (null fails instanceof), method_18276 is true, and health is low.
	 */
	@Inject(method = "hurtServer", at = @At("HEAD"))
	private void modid$tryInfect(class_3218 level, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		if (modid$isWerewolfInfected()) {
			return;
		}

		class_1297 attacker = source.method_5529();
		if (!(attacker instanceof class_1493)) {
			return;
		}
		if (!modid$self().method_18276()) {
			return;
		}

		float health = modid$self().method_6032();
		float maxHealth = modid$self().method_6063();

		// Either threshold is enough. With max health 20 both limits are 8, and with max health 40
		// the percent rule allows up to 16.
		boolean lowByAbsolute = health <= 8.0f;
		boolean lowByPercent = health <= (maxHealth * 0.40f);

		if (lowByAbsolute || lowByPercent) {
			modid$setWerewolfInfected(true);

			// The flag is set for every class_1657, but only class_3222 instances get the red chat
			// message.
			if (modid$self() instanceof class_3222 sp) {
				sp.method_64398(class_2561.method_43470("You feel weird...").method_27692(class_124.field_1061));
			}
		}
	}

	/**
	 * Rewrites the damage argument of hurtServer for infected entities only. First, sources
	 * matching class_8111.field_42345 are scaled (×0.2 while active, ×0.8 otherwise). Then 5% is
	 * removed per damage-reduction level.
	 */
	@ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
	private float modid$reduceDamage(float amount, class_3218 level, class_1282 source) {
		if (!modid$isWerewolfInfected()) {
			return amount;
		}

		boolean active = WerewolfUtil.isWerewolfActive(modid$self().method_73183());

		if (source.method_49708(class_8111.field_42345)) {
			float fallScale = active ? 0.20f : 0.80f;
			amount *= fallScale;
		}

		int reductionLevel = modid$getWerewolfDamageReductionLevel();
		// Integer halving, so inactive level 1 gives 0 and skips the reduction. Active level 5
		// cuts 25%, turning 10 into 7.5. Inactive level 5 becomes 2 and cuts 10%, giving 9.
		if (!active) {
			reductionLevel = reductionLevel / 2;
		}
		if (reductionLevel <= 0) {
			return amount;
		}

		float reduction = 0.05f * reductionLevel;
		// The floor at zero keeps the scale from going negative if a level of 20 or more ever gets
		// through.
		float scale = Math.max(0.0f, 1.0f - reduction);
		return amount * scale;
	}

	/**
	 * Scales the break speed computed by the original method, only for infected entities whose
	 * method_6047 stack is empty. The multiplier is 1 + 0.4 × effective level. Active level 3
	 * gives ×2.2, and inactive level 3 halves to 1 and gives ×1.4.
	 */
	@Inject(method = "getDestroySpeed", at = @At("RETURN"), cancellable = true)
	private void modid$boostMiningSpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
		if (!modid$isWerewolfInfected()) {
			return;
		}
		if (!modid$self().method_6047().method_7960()) {
			return; // main hand not empty
		}

		boolean active = WerewolfUtil.isWerewolfActive(modid$self().method_73183());

		int miningLevel = modid$getWerewolfMiningLevel();
		if (!active) {
			miningLevel = miningLevel / 2;
		}
		if (miningLevel <= 0) {
			return;
		}

		float multiplier = 1.0f + 0.40f * miningLevel;
		cir.setReturnValue(cir.getReturnValue() * multiplier);
	}

	/**
	 * Can only force true, never false. An effective mining level of 3 or more allows drops from
	 * any state. Exactly 2 allows them only where WerewolfMining.isLevelTwoAllowed agrees.
	 * Anything lower, a non-empty main hand or no infection leaves the original check to decide.
	 */
	@Inject(method = "hasCorrectToolForDrops", at = @At("HEAD"), cancellable = true)
	private void modid$allowBareHandDrops(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
		if (!modid$isWerewolfInfected()) {
			return;
		}
		if (!modid$self().method_6047().method_7960()) {
			return; // main hand not empty
		}

		boolean active = WerewolfUtil.isWerewolfActive(modid$self().method_73183());

		int miningLevel = modid$getWerewolfMiningLevel();
		// Halving is applied before the tier checks. Inactive level 5 becomes 2 and falls to the
		// level-two rule, while inactive level 6 or more still reaches tier 3.
		if (!active) {
			miningLevel = miningLevel / 2;
		}
		if (miningLevel >= 3) {
			cir.setReturnValue(true);
			return;
		}

		if (miningLevel == 2 && WerewolfMining.isLevelTwoAllowed(state)) {
			cir.setReturnValue(true);
		}

	}

	/**
	 * Exhaustion rises by 30% only while infected and active, so 0.1 becomes 0.13. In every other
	 * case the amount is passed through unchanged.
	 */
	@ModifyVariable(method = "causeFoodExhaustion", at = @At("HEAD"), argsOnly = true)
	private float modid$boostExhaustion(float amount) {
		if (!modid$isWerewolfInfected()) {
			return amount;
		}
		if (!WerewolfUtil.isWerewolfActive(modid$self().method_73183())) {
			return amount;
		}
		return amount * 1.30f;
	}

	/**
	 * Calls method_18382 only on a transition of the combined infected-and-active state, in either
	 * direction, not every tick. Curing or infecting an entity also counts as a transition on the
	 * next tick.
	 */
	@Inject(method = "tick", at = @At("HEAD"))
	private void modid$refreshWerewolfDimensions(CallbackInfo ci) {
		boolean active = modid$isWerewolfInfected() && WerewolfUtil.isWerewolfActive(modid$self().method_73183());
		if (active != modid$lastWerewolfActive) {
			modid$lastWerewolfActive = active;
			modid$self().method_18382();
		}
	}

	/**
	 * Every accessor reads or writes the synced data returned by method_5841, so there is no
	 * separate field to keep in step with it.
	 */
	@Override
	public boolean modid$isWerewolfInfected() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_INFECTED);
	}

	@Override
	public void modid$setWerewolfInfected(boolean infected) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_INFECTED, infected);
	}

	/**
	 * Level, skill points, kills and skin choice are stored as given, with no range check.
	 */
	@Override
	public int modid$getWerewolfLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_LEVEL);
	}

	@Override
	public void modid$setWerewolfLevel(int level) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_LEVEL, level);
	}

	@Override
	public int modid$getWerewolfSkillPoints() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_SKILL_POINTS);
	}

	@Override
	public void modid$setWerewolfSkillPoints(int points) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_SKILL_POINTS, points);
	}

	@Override
	public int modid$getWerewolfKills() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_KILLS);
	}

	@Override
	public void modid$setWerewolfKills(int kills) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_KILLS, kills);
	}

	@Override
	public int modid$getWerewolfDamageLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_DAMAGE);
	}

	/**
	 * Clamps into [0, WerewolfSkills.MAX_DAMAGE]. For example, -1 is stored as 0, and anything
	 * above the cap is stored as the cap. The other skill-level setters follow the same pattern
	 * with their own maximum.
	 */
	@Override
	public void modid$setWerewolfDamageLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_DAMAGE, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_DAMAGE, clamped);
	}

	@Override
	public int modid$getWerewolfArmorLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_ARMOR);
	}

	@Override
	public void modid$setWerewolfArmorLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_ARMOR, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_ARMOR, clamped);
	}

	@Override
	public int modid$getWerewolfToughnessLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_TOUGHNESS);
	}

	@Override
	public void modid$setWerewolfToughnessLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_TOUGHNESS, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_TOUGHNESS, clamped);
	}

	@Override
	public int modid$getWerewolfSpeedLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_SPEED);
	}

	@Override
	public void modid$setWerewolfSpeedLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_SPEED, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_SPEED, clamped);
	}

	@Override
	public int modid$getWerewolfDamageReductionLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_DAMAGE_REDUCTION);
	}

	@Override
	public void modid$setWerewolfDamageReductionLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_DAMAGE_REDUCTION, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_DAMAGE_REDUCTION, clamped);
	}

	@Override
	public int modid$getWerewolfMiningLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_MINING);
	}

	@Override
	public void modid$setWerewolfMiningLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_MINING, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_MINING, clamped);
	}

	@Override
	public int modid$getWerewolfBiteDamageLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_BITE_DAMAGE);
	}

	@Override
	public void modid$setWerewolfBiteDamageLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_BITE_DAMAGE, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_BITE_DAMAGE, clamped);
	}

	@Override
	public int modid$getWerewolfBiteStatusLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_BITE_STATUS);
	}

	@Override
	public void modid$setWerewolfBiteStatusLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_BITE_STATUS, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_BITE_STATUS, clamped);
	}

	/**
	 * The bleed, leap and grab flags are unlock switches stored as plain booleans, with no
	 * dependency on level or points.
	 */
	@Override
	public boolean modid$hasWerewolfBleed() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_BLEED);
	}

	@Override
	public void modid$setWerewolfBleed(boolean unlocked) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_BLEED, unlocked);
	}

	@Override
	public int modid$getWerewolfRegenLevel() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_REGEN);
	}

	/**
	 * Clamped to WerewolfSkills.MAX_REGEN. The saved key for this value is "werewolf_heal", not a
	 * regen-named key.
	 */
	@Override
	public void modid$setWerewolfRegenLevel(int level) {
		int clamped = Math.max(0, Math.min(WerewolfSkills.MAX_REGEN, level));
		modid$self().method_5841().method_12778(MODID_WEREWOLF_REGEN, clamped);
	}

	@Override
	public boolean modid$hasWerewolfLeap() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_LEAP);
	}

	@Override
	public void modid$setWerewolfLeap(boolean unlocked) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_LEAP, unlocked);
	}

	@Override
	public boolean modid$hasWerewolfGrab() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_GRAB);
	}

	@Override
	public void modid$setWerewolfGrab(boolean unlocked) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_GRAB, unlocked);
	}

	@Override
	public int modid$getWerewolfSkinChoice() {
		return modid$self().method_5841().method_12789(MODID_WEREWOLF_SKIN);
	}

	/**
	 * Any int is accepted. Range checking of the skin index, if any, is left to whatever reads it.
	 */
	@Override
	public void modid$setWerewolfSkinChoice(int choice) {
		modid$self().method_5841().method_12778(MODID_WEREWOLF_SKIN, choice);
	}
}
