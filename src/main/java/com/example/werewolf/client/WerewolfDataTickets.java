/*
 * Declares the GeckoLib data tickets that WerewolfAvatarRenderer attaches to each werewolf render
 * state, so the animation side can read per-frame values by key. Every key name carries the
 * mythic_moon_werewolf prefix, which keeps it apart from GeckoLib's own tickets such as
 * DataTickets.IS_MOVING. The value stored under a ticket must match its declared class.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import software.bernie.geckolib.constant.dataticket.DataTicket;

@Environment(EnvType.CLIENT)
public final class WerewolfDataTickets {
    public static final DataTicket<Integer> ENTITY_ID = DataTicket.create("mythic_moon_werewolf_entity_id", Integer.class);
    public static final DataTicket<Integer> SKIN_CHOICE = DataTicket.create("mythic_moon_werewolf_skin_choice", Integer.class);
    public static final DataTicket<Boolean> CROUCHING = DataTicket.create("mythic_moon_werewolf_crouching", Boolean.class);
    public static final DataTicket<Boolean> ATTACKING = DataTicket.create("mythic_moon_werewolf_attacking", Boolean.class);
    public static final DataTicket<Boolean> MOVING = DataTicket.create("mythic_moon_werewolf_moving", Boolean.class);
    public static final DataTicket<Boolean> SPRINTING = DataTicket.create("mythic_moon_werewolf_sprinting", Boolean.class);
    public static final DataTicket<Boolean> JUST_STOPPED = DataTicket.create("mythic_moon_werewolf_just_stopped", Boolean.class);
    /**
     * Ticks left in the post-stop window, from 8 down to 0, and 0 while moving.
     */
    public static final DataTicket<Integer> STOP_TICKS = DataTicket.create("mythic_moon_werewolf_stop_ticks", Integer.class);
    /**
     * WerewolfAvatarRenderer clamps this to the range 0 to 1.5 before storing it.
     */
    public static final DataTicket<Float> MOVE_SPEED = DataTicket.create("mythic_moon_werewolf_move_speed", Float.class);
    public static final DataTicket<Float> LIMB_SWING = DataTicket.create("mythic_moon_werewolf_limb_swing", Float.class);
    public static final DataTicket<Float> LIMB_SWING_AMOUNT = DataTicket.create("mythic_moon_werewolf_limb_swing_amount", Float.class);
    /**
     * Swing and smoothed amount from the last frame the entity was moving; they stay frozen while
     * it stands still.
     */
    public static final DataTicket<Float> CACHED_LIMB_SWING = DataTicket.create("mythic_moon_werewolf_cached_limb_swing", Float.class);
    public static final DataTicket<Float> CACHED_LIMB_SWING_AMOUNT = DataTicket.create("mythic_moon_werewolf_cached_limb_swing_amount", Float.class);
    /**
     * WerewolfAvatarRenderer stores a fixed 1.0 under this ticket.
     */
    public static final DataTicket<Float> SPEED_VALUE = DataTicket.create("mythic_moon_werewolf_speed_value", Float.class);

    private WerewolfDataTickets() {
    }
}
