/*
 * Declares the seven client-to-server payloads of the werewolf feature, each a record with a type
 * identifier under the mythic_moon namespace and a codec, and registers them for play-phase
 * client-to-server traffic. WerewolfNetworking.registerServer attaches a handler to each TYPE
 * declared here. Payloads with a field carry one int through a paired write and read lambda. The
 * others carry no fields, and their codec yields one shared instance.
 */
package com.example.werewolf;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class WerewolfPayloads {
	private WerewolfPayloads() {
	}

	/**
	 * Each type is registered with its own codec; a payload left out here has no codec registered
	 * for client-to-server play.
	 */
	public static void register() {
		PayloadTypeRegistry.playC2S().register(UpgradePayload.TYPE, UpgradePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(LevelUpPayload.TYPE, LevelUpPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(SetSkinPayload.TYPE, SetSkinPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(LeapPayload.TYPE, LeapPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(BitePayload.TYPE, BitePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(GrabPayload.TYPE, GrabPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(GrowlPayload.TYPE, GrowlPayload.CODEC);
	}

	/**
	 * Carries the skill id that the server passes to WerewolfSkills.tryUpgrade. The writer uses
	 * method_10804 and the reader uses method_10816, so a change to one side needs the matching
	 * change on the other, or the decoded value will be wrong.
	 */
	public record UpgradePayload(int skillId) implements class_8710 {
		public static final class_8710.class_9154<UpgradePayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_upgrade"));
		public static final class_9139<class_2540, UpgradePayload> CODEC =
				class_9139.method_56437(
						(buf, payload) -> buf.method_10804(payload.skillId),
						buf -> new UpgradePayload(buf.method_10816())
				);

		/**
		 * Returns the TYPE constant so the payload is tagged with its own identifier.
		 */
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	/**
	 * Has no fields; the codec always produces the single instance created here.
	 */
	public record LevelUpPayload() implements class_8710 {
		public static final class_8710.class_9154<LevelUpPayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_level_up"));
		public static final class_9139<class_2540, LevelUpPayload> CODEC =
				class_9139.method_56431(new LevelUpPayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	/**
	 * The client sends the int unclamped; the server handler bounds it to 0..4.
	 */
	public record SetSkinPayload(int choice) implements class_8710 {
		public static final class_8710.class_9154<SetSkinPayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_set_skin"));
		public static final class_9139<class_2540, SetSkinPayload> CODEC =
				class_9139.method_56437(
						(buf, payload) -> buf.method_10804(payload.choice),
						buf -> new SetSkinPayload(buf.method_10816())
				);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	public record LeapPayload() implements class_8710 {
		public static final class_8710.class_9154<LeapPayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_leap"));
		public static final class_9139<class_2540, LeapPayload> CODEC =
				class_9139.method_56431(new LeapPayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	/**
	 * Carries no aim data; the server finds the target from the player's own look direction.
	 */
	public record BitePayload() implements class_8710 {
		public static final class_8710.class_9154<BitePayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_bite"));
		public static final class_9139<class_2540, BitePayload> CODEC =
				class_9139.method_56431(new BitePayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	public record GrabPayload() implements class_8710 {
		public static final class_8710.class_9154<GrabPayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_grab"));
		public static final class_9139<class_2540, GrabPayload> CODEC =
				class_9139.method_56431(new GrabPayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}

	/**
	 * Like the other empty payloads, only its identifier sets it apart, so identifiers must stay
	 * distinct across all seven types.
	 */
	public record GrowlPayload() implements class_8710 {
		public static final class_8710.class_9154<GrowlPayload> TYPE =
				new class_8710.class_9154(class_2960.method_60655("mythic_moon", "werewolf_growl"));
		public static final class_9139<class_2540, GrowlPayload> CODEC =
				class_9139.method_56431(new GrowlPayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return TYPE;
		}
	}
}
