/*
 * Declares the werewolf state that player objects expose: infection, level, skill points and
 * kills, per-skill upgrade levels, three abilities held as booleans, a regeneration level and a
 * skin choice. Callers in this code test instanceof WerewolfAccess before using it.
 */
package com.example.werewolf;

public interface WerewolfAccess {

	boolean modid$isWerewolfInfected();
	void modid$setWerewolfInfected(boolean infected);

	/**
	 * WerewolfCommands writes levels only between 1 and WerewolfUtil.MAX_LEVEL.
	 */
	int modid$getWerewolfLevel();
	void modid$setWerewolfLevel(int level);

	int modid$getWerewolfSkillPoints();
	void modid$setWerewolfSkillPoints(int points);

	int modid$getWerewolfKills();
	void modid$setWerewolfKills(int kills);

	int modid$getWerewolfDamageLevel();
	void modid$setWerewolfDamageLevel(int value);

	int modid$getWerewolfArmorLevel();
	void modid$setWerewolfArmorLevel(int value);

	int modid$getWerewolfToughnessLevel();
	void modid$setWerewolfToughnessLevel(int value);

	int modid$getWerewolfSpeedLevel();
	void modid$setWerewolfSpeedLevel(int value);

	int modid$getWerewolfDamageReductionLevel();
	void modid$setWerewolfDamageReductionLevel(int value);

	int modid$getWerewolfMiningLevel();
	void modid$setWerewolfMiningLevel(int value);

	int modid$getWerewolfBiteDamageLevel();
	void modid$setWerewolfBiteDamageLevel(int value);

	int modid$getWerewolfBiteStatusLevel();
	void modid$setWerewolfBiteStatusLevel(int value);

	boolean modid$hasWerewolfBleed();
	void modid$setWerewolfBleed(boolean value);

	int modid$getWerewolfRegenLevel();
	void modid$setWerewolfRegenLevel(int value);

	boolean modid$hasWerewolfLeap();
	void modid$setWerewolfLeap(boolean value);

	boolean modid$hasWerewolfGrab();
	void modid$setWerewolfGrab(boolean value);

	/**
	 * The skin mixin reads 1 as white and 2 as gray, and treats any other value as black.
	 */
	int modid$getWerewolfSkinChoice();

	void modid$setWerewolfSkinChoice(int value);
}
