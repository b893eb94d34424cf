/*
 * Client-side send helpers that wrap each werewolf request in its WerewolfPayloads record and pass
 * it to ClientPlayNetworking.send. Only sendUpgrade and sendSetSkin carry a value, the skill id
 * and the skin choice, and neither value is range-checked here. The other helpers send empty
 * payloads.
 */
package com.example.werewolf.client;

import com.example.werewolf.WerewolfPayloads;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class WerewolfClientNetworking {
    private WerewolfClientNetworking() {}

    public static void sendUpgrade(int skillId) {
        ClientPlayNetworking.send(new WerewolfPayloads.UpgradePayload(skillId));
    }

    public static void sendLevelUp() {
        ClientPlayNetworking.send(new WerewolfPayloads.LevelUpPayload());
    }

    public static void sendSetSkin(int choice) {
        ClientPlayNetworking.send(new WerewolfPayloads.SetSkinPayload(choice));
    }

    public static void sendLeap() {
        ClientPlayNetworking.send(new WerewolfPayloads.LeapPayload());
    }

    public static void sendBite() {
        ClientPlayNetworking.send(new WerewolfPayloads.BitePayload());
    }

    public static void sendGrab() {
        ClientPlayNetworking.send(new WerewolfPayloads.GrabPayload());
    }

    public static void sendGrowl() {
        ClientPlayNetworking.send(new WerewolfPayloads.GrowlPayload());
    }
}
