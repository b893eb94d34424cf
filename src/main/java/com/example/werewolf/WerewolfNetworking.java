/*
 * Registers the server-side handlers for the werewolf client payloads and carries out upgrade,
 * level-up, skin, leap, bite, grab and growl requests. Each receiver passes its work to
 * context.server().execute, so every handler body runs on the server thread rather than on the
 * thread that received the packet. A handler first requires the player to be a WerewolfAccess,
 * then checks infection, skills or the active state as its ability needs. Leap and bite keep
 * static per-player cooldown maps keyed by UUID and compared against the world time read as now.
 * Bite and grab find their target through getLookTarget.
 */
package com.example.werewolf;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1280;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

public final class WerewolfNetworking {
	/**
	 * Maps a player UUID to the now value of that player's last successful leap. A missing entry
	 * reads as -99999, so a first leap passes the cooldown.
	 */
	private static final Object2LongOpenHashMap<UUID> LAST_LEAP_TICK = new Object2LongOpenHashMap<>();
	private static final long LEAP_COOLDOWN_TICKS = 130L;
	/**
	 * Works like LAST_LEAP_TICK but for bites, and is written only when a bite finds a target.
	 */
	private static final Object2LongOpenHashMap<UUID> LAST_BITE_TICK = new Object2LongOpenHashMap<>();
	private static final long BITE_COOLDOWN_TICKS = 200L;

	private WerewolfNetworking() {
	}

	public static void registerServer() {
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.UpgradePayload.TYPE, (payload, context) -> {
			context.server().execute(() -> WerewolfSkills.tryUpgrade(context.player(), payload.skillId()));
		});
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.LevelUpPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> WerewolfLevelingHandler.tryLevelUp(context.player()));
		});
		// The skin choice from the client is clamped to 0..4 before it is stored; 7 becomes 4 and
		// -3 becomes 0.
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.SetSkinPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player instanceof WerewolfAccess access) {
					access.modid$setWerewolfSkinChoice(Math.max(0, Math.min(4, payload.choice())));
				}
			});
		});
		// Leap needs the leap skill and infection but not the active state. Being active only
		// raises the push from 1.0 to 1.35 times the normalized look vector.
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.LeapPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (!(player instanceof WerewolfAccess access)) {
					return;
				}
				if (!access.modid$hasWerewolfLeap()) {
					return;
				}
				if (!access.modid$isWerewolfInfected()) {
					return;
				}
				boolean active = WerewolfUtil.isWerewolfActive(context.player().method_51469());
				long now = context.player().method_51469().method_75260();
				UUID id = context.player().method_5667();
				long last = LAST_LEAP_TICK.getOrDefault(id, -99999L);
				// While the cooldown runs, for example now 1000 and last 900 giving 100 < 130, the
				// request is dropped and the timer is not reset.
				if (now - last < LEAP_COOLDOWN_TICKS) {
					return;
				}
				// The timestamp is stored before the velocity is applied, so every leap that gets
				// this far starts a new cooldown.
				LAST_LEAP_TICK.put(id, now);
				class_243 look = context.player().method_5720().method_1029();
				double scale = active ? 1.35 : 1.0;
				context.player().method_18799(look.method_1021(scale));
				context.player().field_6037 = true;
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.BitePayload.TYPE, (payload, context) -> {
			context.server().execute(() -> handleBite(context.player()));
		});
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.GrabPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> handleGrab(context.player()));
		});
		ServerPlayNetworking.registerGlobalReceiver(WerewolfPayloads.GrowlPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> handleGrowl(context.player()));
		});
	}

	/**
	 * Bite needs infection and the active state but no skill flag. The cooldown is stamped only
	 * after getLookTarget finds a living entity within 3.0, so a bite that hits nothing can be
	 * retried at once.
	 */
	private static void handleBite(class_3222 player) {
		if (!(player instanceof WerewolfAccess access)) {
			return;
		}
		if (!access.modid$isWerewolfInfected()) {
			return;
		}
		if (!WerewolfUtil.isWerewolfActive(player.method_51469())) {
			return;
		}
		long now = player.method_51469().method_75260();
		UUID id = player.method_5667();
		long last = LAST_BITE_TICK.getOrDefault(id, -99999L);
		if (now - last < BITE_COOLDOWN_TICKS) {
			return;
		}
		class_1309 target = getLookTarget(player, 3.0);
		if (target == null) {
			return;
		}
		LAST_BITE_TICK.put(id, now);
		if (player.method_51469() instanceof class_3218 level) {
			level.method_8396(null, player.method_24515(), WerewolfSounds.BITE, class_3419.field_15248, 1.0f, 1.0f);
		}

		target.method_6092(new class_1293(class_1294.field_5909, 20, 2, false, false, true));

		// Damage starts at 6 plus the bite damage level and keeps only part of the usual
		// reductions: 10% of the armor reduction, then 15% of the protection reduction. For
		// example, a base of 8 that armor would cut to 5 becomes 8 - 0.3 = 7.7; if protection
		// would then cut 7.7 to 6.2, the final damage is 7.7 - 0.225 = 7.475.
		float baseDamage = 6.0f + access.modid$getWerewolfBiteDamageLevel();
		class_1282 source = player.method_51469().method_48963().method_48802(player);
		float armor = target.method_6096();
		float toughness = (float) target.method_45325(class_5134.field_23725);
		float afterArmor = class_1280.method_5496(target, baseDamage, source, armor, toughness);
		float armorReduction = baseDamage - afterArmor;
		float afterArmorScaled = baseDamage - armorReduction * 0.10f;
		float prot = class_1890.method_8219(player.method_51469(), target, source);
		float afterProt = class_1280.method_5497(afterArmorScaled, prot);
		float protReduction = afterArmorScaled - afterProt;
		float finalDamage = afterArmorScaled - protReduction * 0.15f;
		// The 0.1 floor keeps the damage dealt at 0.1 or more.
		if (finalDamage < 0.1f) {
			finalDamage = 0.1f;
		}
		// The damage is dealt with a source built from the field_44869 key, separate from the
		// source used above for the armor and protection math.
		class_1282 biteSource = player.method_51469().method_48963().method_48796(class_8111.field_44869, player);
		target.method_64419(biteSource, finalDamage);

		applyBiteStatusEffects(access, target);
	}

	/**
	 * A single roll selects at most one tier, checked from the highest: level 4+ below 0.0675,
	 * level 3 below 0.065, level 2 below 0.05, level 1 below 0.025. Each lower tier has a smaller
	 * threshold, so a roll that misses the highest tier a level reaches also misses every lower
	 * tier. Level 3 with a roll of 0.06, for example, gets the tier-3 pair of effects and returns.
	 */
	private static void applyBiteStatusEffects(WerewolfAccess access, class_1309 target) {
		int level = access.modid$getWerewolfBiteStatusLevel();
		if (level <= 0) {
			return;
		}
		float roll = target.method_59922().method_43057();
		if (level >= 4 && roll < 0.0675f) {
			target.method_6092(new class_1293(class_1294.field_5909, 60, 1, false, false, true));
			target.method_6092(new class_1293(class_1294.field_5911, 240, 0, false, false, true));
			target.method_6092(new class_1293(class_1294.field_5899, 100, 1, false, false, true));
			return;
		}
		if (level >= 3 && roll < 0.065f) {
			target.method_6092(new class_1293(class_1294.field_5911, 200, 0, false, false, true));
			target.method_6092(new class_1293(class_1294.field_5899, 100, 0, false, false, true));
			return;
		}
		if (level >= 2 && roll < 0.05f) {
			target.method_6092(new class_1293(class_1294.field_5911, 200, 0, false, false, true));
			return;
		}
		if (level >= 1 && roll < 0.025f) {
			target.method_6092(new class_1293(class_1294.field_5911, 120, 0, false, false, true));
		}
	}

	/**
	 * Grab works as a toggle: a request made while already grabbing releases the current hold and
	 * does not look for a new target.
	 */
	private static void handleGrab(class_3222 player) {
		if (!(player instanceof WerewolfAccess access)) {
			return;
		}
		if (!access.modid$hasWerewolfGrab()) {
			return;
		}
		if (!access.modid$isWerewolfInfected()) {
			return;
		}
		if (!WerewolfUtil.isWerewolfActive(player.method_51469())) {
			return;
		}
		if (!(player.method_51469() instanceof class_3218 level)) {
			return;
		}

		if (WerewolfEvents.isGrabbing(player)) {
			WerewolfEvents.releaseGrab(level, player);
			return;
		}
		class_1309 target = getLookTarget(player, 5.0);
		if (target == null) {
			return;
		}
		// A target whose method_5739 value is 2.0 or less is ignored, so only targets between that
		// value and the 5.0 reach are tracked.
		if (player.method_5739(target) <= 2.0f) {
			return;
		}
		WerewolfEvents.trackGrab(level, target, player);
	}

	/**
	 * Growl needs only infection, not the active state. It plays at a pitch of 0.8 plus 0.35 times
	 * the random value, so a roll of 0.5 gives 0.975.
	 */
	private static void handleGrowl(class_3222 player) {
		if (!(player instanceof WerewolfAccess access)) {
			return;
		}
		if (!access.modid$isWerewolfInfected()) {
			return;
		}
		if (!(player.method_51469() instanceof class_3218 level)) {
			return;
		}
		float pitch = 0.8f + player.method_59922().method_43057() * 0.35f;
		level.method_8396(null, player.method_24515(), WerewolfSounds.GROWL, class_3419.field_15248, 1.0f, pitch);
	}

	/**
	 * Casts from the eye along the normalized look for reach. The search box is the player's box
	 * stretched along the same vector and grown by 1.0, and the distance limit is passed squared,
	 * for example 9.0 for a reach of 3.0. Only living entities other than the player qualify; no
	 * hit, or a hit that is not an entity, returns null.
	 */
	private static class_1309 getLookTarget(class_3222 player, double reach) {
		class_243 eye = player.method_33571();
		class_243 look = player.method_5720().method_1029();
		class_243 end = eye.method_1019(look.method_1021(reach));
		class_238 box = player.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0);
		class_3966 hit = class_1675.method_18075(
				player,
				eye,
				end,
				box,
				candidate -> candidate instanceof class_1309 && candidate != player,
				reach * reach
		);
		if (hit == null || hit.method_17783() != class_239.class_240.field_1331) {
			return null;
		}
		class_1297 entity = hit.method_17782();
		if (entity instanceof class_1309 living) {
			return living;
		}
		return null;
	}
}
