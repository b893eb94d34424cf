/*
 * Drives the server-side werewolf mechanics from the four Fabric callbacks that register hooks up.
 * Each world tick applies per-player effects and attribute bases, then advances three timed queues
 * in order: held grabs, slams after release, and delayed bites. trackGrab, releaseGrab and
 * queueBite fill those queues from outside, and releaseGrab turns an ended grab into a slam entry.
 * The copy callback carries every werewolf value to the replacement player, and kills by an active
 * werewolf add to a counter. Item use returns field_5814 for certain held items while infected.
 */
package com.example.werewolf;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_3489;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Server-side werewolf state, kept in static maps keyed by entity UUID and shared by every world.
 * Each world's tick walks the same maps, so entries whose grabber or grabbed player is in another
 * world, and slam and bite entries made in another world, are skipped rather than dropped.
 */
public final class WerewolfEvents {

    private WerewolfEvents() {
    }

    /**
     * Per-player countdown of inactive ticks during which the field_49079 base is forced to 5.0;
     * it is refilled to 200 for infected players when it reaches zero.
     */
    private static final Object2IntOpenHashMap<UUID> DAY_FALL_RESET_TICKS = new Object2IntOpenHashMap<>();
    /**
     * Target UUID to a slam window opened by releaseGrab; the target is damaged on the first tick,
     * within 60 ticks, on which its method_24828() is true.
     */
    private static final Object2ObjectOpenHashMap<UUID, GrabInfo> SLAM_TRACK = new Object2ObjectOpenHashMap<>();
    /**
     * Target UUID to the grab holding it; trackGrab overwrites by key, so a target has at most one
     * entry here.
     */
    private static final Object2ObjectOpenHashMap<UUID, GrabInfo> GRABBED = new Object2ObjectOpenHashMap<>();
    /**
     * Reverse index of GRABBED (grabber to target). trackGrab fills both maps; releaseGrab, and
     * the world tick when it drops a grab, clear both.
     */
    private static final Object2ObjectOpenHashMap<UUID, UUID> GRABBER_TO_TARGET = new Object2ObjectOpenHashMap<>();
    /**
     * Target UUID to one delayed bite; a newer queueBite on the same target replaces the older
     * one.
     */
    private static final Object2ObjectOpenHashMap<UUID, BiteInfo> PENDING_BITE = new Object2ObjectOpenHashMap<>();
    /**
     * Consecutive fully submerged ticks per player, used to lengthen the water debuff; the entry
     * is removed on the first tick the player is not submerged.
     */
    private static final Object2IntOpenHashMap<UUID> WATER_DEBUFF_TICKS = new Object2IntOpenHashMap<>();

    /**
     * The tick handler runs once per world per server tick, so the queue counters below only
     * advance on ticks of the world they are matched to.
     */
    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(WerewolfEvents::onWorldTick);
        ServerPlayerEvents.COPY_FROM.register(WerewolfEvents::onPlayerCopy);
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(WerewolfEvents::onKilledEntity);
        UseItemCallback.EVENT.register(WerewolfEvents::onUseItem);
    }

    /**
     * A grab that expires in this pass becomes a slam entry that the slam loop later in the same
     * call already decrements and can fire.
     */
    private static void onWorldTick(class_3218 level) {
        for (var player : level.method_18456()) {
            boolean active = isActiveWerewolf(player);
            WerewolfSkills.applyWerewolfAttributes(player, active);
            // These three helpers run for infected players whether or not the form is active;
            // applyHealSkill halves the regen level when it is not.
            if (player instanceof WerewolfAccess access && access.modid$isWerewolfInfected()) {
                applyWaterDebuff(player);
                applyWeaponPenalty(player);
                applyHealSkill(player, active);
            }

            if (!active) {
                UUID id = player.method_5667();
                int remaining = DAY_FALL_RESET_TICKS.getOrDefault(id, 0);
                // For infected players the counter is refilled on the tick it reaches zero, so the
                // 5.0 base is rewritten on every inactive tick; for anyone else a leftover count
                // only runs down, e.g. 200 left gives 200 more ticks of it.
                if (remaining <= 0 && player instanceof WerewolfAccess access && access.modid$isWerewolfInfected()) {
                    DAY_FALL_RESET_TICKS.put(id, 200);
                    remaining = 200;
                }
                if (remaining > 0) {
                    setBase(player, class_5134.field_49079, 5.0);
                    DAY_FALL_RESET_TICKS.put(id, remaining - 1);
                }
                // Inactive players skip the armor rule and the 9.0 base below.
                continue;
            }

            // The 9.0 base is only written when level.method_75260() is a multiple of 20.
            if (level.method_75260() % 20L == 0L) {
                setBase(player, class_5134.field_49079, 9.0);
            }

            // Runs on every active tick, so armor put on while active is removed on the next world
            // tick.
            enforceNoArmor(player);
        }

        if (!GRABBED.isEmpty()) {
            var iter = GRABBED.object2ObjectEntrySet().fastIterator();
            while (iter.hasNext()) {
                var entry = iter.next();
                GrabInfo info = entry.getValue();
                // Grabbers are looked up server-wide, so a grabber missing from the player list
                // drops the entry while one in another world only pauses it.
                var grabber = level.method_8503().method_3760().method_14602(info.sourceId);
                if (grabber == null) {
                    // The two-argument remove deletes the reverse entry only if it still points at
                    // this target, so a newer grab by the same grabber stays.
                    GRABBER_TO_TARGET.remove(info.sourceId, entry.getKey());
                    iter.remove();
                    continue;
                }
                if (grabber.method_51469() != level) {
                    continue;
                }
                // A grabber who is no longer infected loses the hold with no slam.
                if (!(grabber instanceof WerewolfAccess grabberAccess) || !grabberAccess.modid$isWerewolfInfected()) {
                    GRABBER_TO_TARGET.remove(info.sourceId, entry.getKey());
                    iter.remove();
                    continue;
                }

                class_1309 target = null;
                // Targets are tried as players first; a player target in another world pauses the
                // grab, and any other target must be a class_1309 in this world or the grab is
                // dropped.
                var targetPlayer = level.method_8503().method_3760().method_14602(entry.getKey());
                if (targetPlayer != null) {
                    if (targetPlayer.method_51469() != level) {
                        continue;
                    }
                    target = targetPlayer;
                } else {
                    var entity = level.method_66347(entry.getKey());
                    if (entity instanceof class_1309 living) {
                        target = living;
                    }
                }
                if (target == null) {
                    GRABBER_TO_TARGET.remove(info.sourceId, entry.getKey());
                    iter.remove();
                    continue;
                }

                // The 200-tick budget only drops on ticks where grabber and target are both in
                // this world.
                info.ticks--;
                if (info.ticks <= 0) {
                    // Removed through the iterator first, so releaseGrab's own GRABBED.remove
                    // finds nothing and the map is not changed under the iterator; releaseGrab
                    // then queues the slam.
                    iter.remove();
                    releaseGrab(level, grabber);
                    continue;
                }

                // Hold the target in front of the grabber, stopping short of any block in the way
                class_243 look = grabber.method_5720().method_1029();
                class_243 origin = grabber.method_73189();
                class_243 eye = grabber.method_33571();
                // The point 2.5 ahead of the eye is lowered by target.method_5751() plus 0.05.
                class_243 desired = eye.method_1019(look.method_1021(2.5))
                    .method_1023(0, target.method_5751() + 0.05, 0);

                // The ray runs from the eye to that same 2.5 point and excludes the grabber
                // itself.
                class_3965 blockHit = level.method_17742(new class_3959(
                    eye,
                    eye.method_1019(look.method_1021(2.5)),
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    grabber
                ));

                // On a block hit the target goes 0.3 back from the hit point along the look; this
                // replaces desired, so the vertical offset is not applied in that case.
                class_243 newPos = blockHit.method_17783() == class_239.class_240.field_1332
                    ? blockHit.method_17784().method_1020(look.method_1021(0.3))
                    : desired;

                // Minimum distance from origin is half of target.method_17681() plus 0.1, at least
                // 0.3: 0.6 gives 0.4, 0.2 gives 0.3; squared distances are compared, and a point
                // too close is moved out to that distance along the look.
                double minClear = Math.max(0.3, target.method_17681() * 0.5 + 0.1);
                if (origin.method_1025(newPos) < (minClear * minClear)) {
                    newPos = origin.method_1019(look.method_1021(minClear));
                }

                // Player targets are moved through field_13987.method_14363 keeping their current
                // rotation; other entities use method_5859.
                if (target instanceof class_3222 targetServerPlayer) {
                    targetServerPlayer.field_13987.method_14363(newPos.field_1352, newPos.field_1351, newPos.field_1350,
                        targetServerPlayer.method_36454(), targetServerPlayer.method_36455());
                } else {
                    target.method_5859(newPos.field_1352, newPos.field_1351, newPos.field_1350);
                }
                // Velocity is zeroed and field_6037 set on every held tick, and the 20-tick
                // field_5911 effect at amplifier 19 is renewed, so it runs out 20 ticks after the
                // last held tick.
                target.method_18799(class_243.field_1353);
                target.field_6037 = true;
                target.method_6092(new class_1293(
                    class_1294.field_5911,
                    20,
                    19,
                    false,
                    true,
                    true
                ));
            }
        }

        if (!SLAM_TRACK.isEmpty()) {
            var iter = SLAM_TRACK.object2ObjectEntrySet().fastIterator();
            while (iter.hasNext()) {
                var entry = iter.next();
                GrabInfo info = entry.getValue();
                // Slams stay in the world recorded at release, unlike grabs, which follow the
                // players.
                if (!info.dimension.equals(level.method_27983())) {
                    continue;
                }
                class_1309 target = level.method_66347(entry.getKey()) instanceof class_1309 livingTarget
                    ? livingTarget
                    : null;
                // The counter drops before the ground check, so an entry created with 60 gets
                // exactly 60 checks before removal.
                info.ticks--;
                // A target whose method_24828() is already true when released is hit on the same
                // tick releaseGrab queued it.
                if (target != null && target.method_24828()) {
                    // The source is looked up only in this world; if it is elsewhere or gone,
                    // method_48830 is used instead of a player source.
                    var source = level.method_18470(info.sourceId) instanceof class_3222 serverSource
                        ? serverSource
                        : null;
                    // Damage scales with target.method_6063(): a value of 20 gives 20 * 0.4 + 3 =
                    // 11.
                    float damage = target.method_6063() * 0.4f + 3.0f;
                    if (source != null) {
                        target.method_64419(level.method_48963().method_48802(source), damage);
                    } else {
                        target.method_64419(level.method_48963().method_48830(), damage);
                    }
                    iter.remove();
                    continue;
                }
                // A missing target or a spent counter ends the slam with no damage.
                if (info.ticks <= 0 || target == null) {
                    iter.remove();
                }
            }
        }

        // Bites land 14 ticks after queueBite. A target missing from the bite's world drops the
        // entry.
        if (!PENDING_BITE.isEmpty()) {
            var iter = PENDING_BITE.object2ObjectEntrySet().fastIterator();
            while (iter.hasNext()) {
                var entry = iter.next();
                BiteInfo info = entry.getValue();
                if (!info.dimension.equals(level.method_27983())) {
                    continue;
                }
                class_1309 target = level.method_66347(entry.getKey()) instanceof class_1309 livingTarget
                    ? livingTarget
                    : null;
                info.ticks--;
                if (target == null) {
                    iter.remove();
                    continue;
                }
                if (info.ticks > 0) {
                    continue;
                }
                // Unlike the slam, the biter is looked up server-wide, so a biter in another world
                // still gives a player source; only a biter missing from the list falls back to
                // method_48830.
                class_3222 source = level.method_8503().method_3760().method_14602(info.sourceId);
                class_1282 damageSource = source != null
                    ? level.method_48963().method_48802(source)
                    : level.method_48963().method_48830();
                target.method_64419(damageSource, info.damage);
                iter.remove();
            }
        }
    }

    /**
     * Infection alone is not enough; WerewolfUtil.isWerewolfActive must also accept the player's
     * current world.
     */
    private static boolean isActiveWerewolf(class_3222 player) {
        return player instanceof WerewolfAccess access
            && access.modid$isWerewolfInfected()
            && WerewolfUtil.isWerewolfActive(player.method_51469());
    }

    /**
     * Repeats the caller's infection check, so any other caller also clears the counter for
     * non-infected players.
     */
    private static void applyWaterDebuff(class_3222 player) {
        if (!(player instanceof WerewolfAccess access) || !access.modid$isWerewolfInfected()) {
            WATER_DEBUFF_TICKS.removeInt(player.method_5667());
            return;
        }
        // Counts as submerged only when both method_5799() and method_5777 with field_15517 hold.
        boolean fullySubmerged = player.method_5799() && player.method_5777(class_3486.field_15517);
        int ticks = WATER_DEBUFF_TICKS.getOrDefault(player.method_5667(), 0);
        if (fullySubmerged) {
            ticks++;
            // Duration starts at 40 and grows by 10 per 40 submerged ticks, capped at 6000: 120
            // ticks gives 3 periods and 70, and the cap is reached at 23840 ticks. Both effects
            // are reissued on each submerged tick, so after surfacing they last the last duration
            // set.
            int periods = ticks / 40;
            int duration = Math.min(
                6000,
                40 + periods * 10
            );
            player.method_6092(new class_1293(
                class_1294.field_5909,
                duration,
                1,
                false,
                false,
                false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5901,
                duration,
                9,
                false,
                false,
                false
            ));
            WATER_DEBUFF_TICKS.put(player.method_5667(), ticks);
        } else {
            WATER_DEBUFF_TICKS.removeInt(player.method_5667());
        }
    }

    private static void applyWeaponPenalty(class_3222 player) {
        if (!(player instanceof WerewolfAccess access) || !access.modid$isWerewolfInfected()) {
            return;
        }
        class_1799 stack = player.method_6047();
        // Spear and mace tests match any registry path containing those words.
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        boolean isSpear = id.endsWith("_spear") || id.contains("spear");
        boolean isTool = stack.method_31573(class_3489.field_42611)
            || stack.method_31573(class_3489.field_42612)
            || stack.method_31573(class_3489.field_42614)
            || stack.method_31573(class_3489.field_42615)
            || stack.method_31573(class_3489.field_42613);
        boolean isMace = id.contains("mace");
        boolean isTrident = stack.method_31574(class_1802.field_8547);

        // A 10-tick field_5911 at amplifier 2 renewed each tick, so it lasts until 10 ticks after
        // the flagged item is no longer in method_6047().
        if (isSpear || isTool || isMace || isTrident) {
            player.method_6092(new class_1293(class_1294.field_5911, 10, 2, false, false, false));
        }
    }

    /**
     * Each of the four listed slots is emptied before its stack is offered to the inventory; a
     * stack that method_7394 does not take is passed to method_7328 with true.
     */
    private static void enforceNoArmor(class_3222 player) {
        var inv = player.method_31548();
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (!stack.method_7960()) {
                player.method_5673(slot, class_1799.field_8037);
                if (!inv.method_7394(stack)) {
                    player.method_7328(stack, true);
                }
            }
        }
    }

    /**
     * No-op when the entity has no instance of the attribute, so the callers need no check of
     * their own.
     */
    private static void setBase(class_1309 entity, class_6880<class_1320> attribute, double base) {
        var instance = entity.method_5996(attribute);
        if (instance == null) {
            return;
        }
        instance.method_6192(base);
    }

    /**
     * Re-grabbing a target cancels any pending slam on it. A second grab of the same target
     * replaces the earlier entry and ends the earlier grabber's hold.
     */
    public static void trackGrab(class_3218 level, class_1309 target, class_3222 source) {
        // Each grab starts with 200 ticks; the world recorded here is not read by the grab loop.
        GrabInfo previous = GRABBED.put(target.method_5667(), new GrabInfo(source.method_5667(), 200, level.method_27983()));
        if (previous != null) {
            GRABBER_TO_TARGET.remove(previous.sourceId, target.method_5667());
        }
        // If source already held another target, its reverse entry is overwritten here.
        GRABBER_TO_TARGET.put(source.method_5667(), target.method_5667());
        SLAM_TRACK.remove(target.method_5667());
        target.method_18799(class_243.field_1353);
        target.field_6037 = true;
    }

    /**
     * Answers from the reverse index alone.
     */
    public static boolean isGrabbing(class_3222 source) {
        return GRABBER_TO_TARGET.containsKey(source.method_5667());
    }

    /**
     * No-op when source holds nothing. The target is searched only in level, so a target outside
     * it is freed with no push and no slam.
     */
    public static void releaseGrab(class_3218 level, class_3222 source) {
        UUID targetId = GRABBER_TO_TARGET.remove(source.method_5667());
        if (targetId == null) {
            return;
        }
        GRABBED.remove(targetId);
        class_1309 target = level.method_66347(targetId) instanceof class_1309 livingTarget
            ? livingTarget
            : null;
        if (target == null) {
            return;
        }
        class_243 look = source.method_5720().method_1029();
        // The push is the grabber's look scaled by 1.8, followed by a 60-tick slam window in this
        // world.
        target.method_18799(look.method_1021(1.8));
        target.field_6037 = true;
        SLAM_TRACK.put(target.method_5667(), new GrabInfo(source.method_5667(), 60, level.method_27983()));
    }

    public static void queueBite(class_3222 source, class_1309 target, float damage) {
        // The bite's world is taken from the target, not the biter.
        PENDING_BITE.put(target.method_5667(), new BiteInfo(source.method_5667(), damage, 14, target.method_73183().method_27983()));
    }

    /**
     * Mutable tick counter plus grabber UUID and world; used for both grab and slam entries,
     * though dimension is only read for slams.
     */
    private static final class GrabInfo {
        private final UUID sourceId;
        private int ticks;
        private final class_5321<class_1937> dimension;

        private GrabInfo(UUID sourceId, int ticks, class_5321<class_1937> dimension) {
            this.sourceId = sourceId;
            this.ticks = ticks;
            this.dimension = dimension;
        }
    }

    /**
     * Damage is fixed when the bite is queued; only ticks changes afterwards.
     */
    private static final class BiteInfo {
        private final UUID sourceId;
        private final float damage;
        private int ticks;
        private final class_5321<class_1937> dimension;

        private BiteInfo(UUID sourceId, float damage, int ticks, class_5321<class_1937> dimension) {
            this.sourceId = sourceId;
            this.damage = damage;
            this.ticks = ticks;
            this.dimension = dimension;
        }
    }

    /**
     * Integer halving when inactive rounds down: regen level 1 gives no healing out of form, 3
     * gives level 1.
     */
    private static void applyHealSkill(class_3222 player, boolean active) {
        if (!(player instanceof WerewolfAccess access)) {
            return;
        }
        int level = access.modid$getWerewolfRegenLevel();
        if (!active) {
            level /= 2;
        }
        if (level <= 0) {
            return;
        }

        long time = player.method_51469().method_75260();
        int interval;
        float amount;
        // Higher levels heal more often and more; level 6 and above all use the default 160 ticks
        // and 2.0.
        switch (level) {
            case 1 -> {
                interval = 360;
                amount = 1.0f;
            }
            case 2 -> {
                interval = 320;
                amount = 1.0f;
            }
            case 3 -> {
                interval = 280;
                amount = 1.5f;
            }
            case 4 -> {
                interval = 240;
                amount = 1.5f;
            }
            case 5 -> {
                interval = 200;
                amount = 2.0f;
            }
            default -> {
                interval = 160;
                amount = 2.0f;
            }
        }

        // Heals only when below method_6063(); e.g. level 5 heals 2.0 whenever method_75260() is a
        // multiple of 200.
        if (time % interval == 0L && player.method_6032() < player.method_6063()) {
            player.method_6025(amount);
        }

        // A second heal of 1.0 needs method_7586() of at least 18. The interval is 16 / (1 + 0.8 *
        // level) rounded: level 1 gives 9, level 5 gives 3. From level 39 rounding would give 0,
        // and Math.max keeps it at 1 so the modulo never divides by zero.
        if (player.method_7344().method_7586() >= 18 && player.method_6032() < player.method_6063()) {
            double factor = 1.0 + (0.8 * level);
            int passiveInterval = Math.max(1, (int) Math.round(16.0 / factor));
            if (time % passiveInterval == 0L) {
                player.method_6025(1.0f);
            }
        }
    }

    /**
     * Nothing is copied unless both players implement WerewolfAccess; the UUID-keyed queues in
     * this class are left untouched.
     */
    private static void onPlayerCopy(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        if (!(oldPlayer instanceof WerewolfAccess oldAccess) || !(newPlayer instanceof WerewolfAccess newAccess)) {
            return;
        }
        newAccess.modid$setWerewolfInfected(oldAccess.modid$isWerewolfInfected());
        newAccess.modid$setWerewolfLevel(oldAccess.modid$getWerewolfLevel());
        newAccess.modid$setWerewolfSkillPoints(oldAccess.modid$getWerewolfSkillPoints());
        newAccess.modid$setWerewolfKills(oldAccess.modid$getWerewolfKills());
        newAccess.modid$setWerewolfDamageLevel(oldAccess.modid$getWerewolfDamageLevel());
        newAccess.modid$setWerewolfArmorLevel(oldAccess.modid$getWerewolfArmorLevel());
        newAccess.modid$setWerewolfToughnessLevel(oldAccess.modid$getWerewolfToughnessLevel());
        newAccess.modid$setWerewolfSpeedLevel(oldAccess.modid$getWerewolfSpeedLevel());
        newAccess.modid$setWerewolfDamageReductionLevel(oldAccess.modid$getWerewolfDamageReductionLevel());
        newAccess.modid$setWerewolfMiningLevel(oldAccess.modid$getWerewolfMiningLevel());
        newAccess.modid$setWerewolfBiteDamageLevel(oldAccess.modid$getWerewolfBiteDamageLevel());
        newAccess.modid$setWerewolfBiteStatusLevel(oldAccess.modid$getWerewolfBiteStatusLevel());
        newAccess.modid$setWerewolfBleed(oldAccess.modid$hasWerewolfBleed());
        newAccess.modid$setWerewolfRegenLevel(oldAccess.modid$getWerewolfRegenLevel());
        newAccess.modid$setWerewolfLeap(oldAccess.modid$hasWerewolfLeap());
        newAccess.modid$setWerewolfGrab(oldAccess.modid$hasWerewolfGrab());
        newAccess.modid$setWerewolfSkinChoice(oldAccess.modid$getWerewolfSkinChoice());
    }

    /**
     * Only kills by an active werewolf count: the counter rises by one, and method_6025(1.0f) and
     * method_7344().method_7585(2, 0.4f) are applied.
     */
    private static void onKilledEntity(class_3218 level, class_1297 entity, class_1309 killed, class_1282 source) {
        if (!(entity instanceof class_3222 player)) {
            return;
        }
        if (!isActiveWerewolf(player)) {
            return;
        }
        if (player instanceof WerewolfAccess access) {
            int kills = access.modid$getWerewolfKills();
            access.modid$setWerewolfKills(kills + 1);
            player.method_6025(1.0f);
            player.method_7344().method_7585(2, 0.4f);
        }
    }

    /**
     * Client-side calls and non-infected players get field_5811; infected players get field_5814
     * for the flagged items, a wider list than applyWeaponPenalty because shields and totems are
     * included.
     */
    private static class_1269 onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
        if (level.method_8608()) {
            return class_1269.field_5811;
        }
        if (!(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }
        if (!(serverPlayer instanceof WerewolfAccess access) || !access.modid$isWerewolfInfected()) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        boolean isSpear = id.endsWith("_spear") || id.contains("spear");
        boolean isTool = stack.method_31573(class_3489.field_42611)
            || stack.method_31573(class_3489.field_42612)
            || stack.method_31573(class_3489.field_42614)
            || stack.method_31573(class_3489.field_42615)
            || stack.method_31573(class_3489.field_42613);
        boolean isMace = id.contains("mace");
        boolean isShield = stack.method_31574(class_1802.field_8255);
        boolean isTotem = stack.method_31574(class_1802.field_8288);
        boolean isTrident = stack.method_31574(class_1802.field_8547);

        if (isSpear || isTool || isMace || isShield || isTotem || isTrident) {
            return class_1269.field_5814;
        }
        return class_1269.field_5811;
    }
}
