/*
 * Draws the replaced entity with WerewolfPlayerModel and the shared WerewolfPlayerAnimatable, and
 * poses bones in code on every render pass, because the locomotion controller stops instead of
 * playing walk or crouch loops. adjustModelBonesForRender reads the head angles and data tickets
 * on the render state and sets the head rotation. It then takes one of four paths: crouch pose
 * with live swing, crouch pose with a fading cached swing, standing live swing, or standing fading
 * swing. The swing helpers turn swing phase and amount into X rotations in radians. The crouch
 * swing adds onto the pose already set, so applyCrouchPose must run first.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_12249;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_490;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

@Environment(EnvType.CLIENT)
public class WerewolfPlayerGeoRenderer extends GeoReplacedEntityRenderer<WerewolfPlayerAnimatable, class_1657, class_10042> {

    public WerewolfPlayerGeoRenderer(class_5617.class_5618 context) {
        super(context, new WerewolfPlayerModel(), WerewolfPlayerAnimatable.INSTANCE);
    }

    @Override
    public class_1921 getRenderType(class_10042 renderState, class_2960 texture) {
        // Wraps the given texture in the render type from method_75982; the render state argument
        // is ignored.
        return class_12249.method_75982(texture);
    }

    public void adjustModelBonesForRender(RenderPassInfo<class_10042> renderPass, BoneSnapshots bones) {
        class_10042 state = renderPass.renderState();
        // Without a render state nothing is adjusted, and the bones keep what the controllers
        // produced.
        if (state == null)
            return;

        class_310 mc = class_310.method_1551();
        // When isInventory is true both head angles are forced to 0, so field_53448 and
        // field_53447 are ignored.
        boolean isInventory = mc.field_1755 instanceof class_490;

        // Pitch is wrapped to [-180, 180) and then clamped to ±90; e.g. 350 wraps to -10, and 120
        // clamps to 90.
        float headPitch = isInventory ? 0F : wrapDegrees(state.field_53448);
        if (headPitch > 90F)
            headPitch = 90F;
        else if (headPitch < -90F)
            headPitch = -90F;
        // Yaw is wrapped but not clamped, so any value in [-180, 180) passes through.
        float headYaw = isInventory ? 0F : wrapDegrees(state.field_53447);

        // GeckoLib stores rotation in radians
        float pitchRad = (float) Math.toRadians(-headPitch);
        // Both angles are negated before conversion; e.g. a pitch of 30 degrees becomes a rotX of
        // about -0.524 radians.
        float yawRad = (float) Math.toRadians(-headYaw);

        // ifPresent skips the setter when the model has no bone named head.
        bones.ifPresent("head", snapshot -> {
            snapshot.setRotX(pitchRad);
            snapshot.setRotY(yawRad);
        });

        // Vanilla-copy limb swing for walk, crouch, crouch-walk, and briefly after stopping.
        boolean moving = state.getOrDefaultGeckolibData(WerewolfDataTickets.MOVING, false);
        boolean crouching = state.getOrDefaultGeckolibData(WerewolfDataTickets.CROUCHING, false);
        int stopTicks = state.getOrDefaultGeckolibData(WerewolfDataTickets.STOP_TICKS, 0);

        // Crouching is checked first, so a crouching entity never reaches the standing swing paths
        // even while moving.
        if (crouching) {
            applyCrouchPose(bones);
            if (moving) {
                applyCrouchLimbSwing(bones,
                        state.getOrDefaultGeckolibData(WerewolfDataTickets.LIMB_SWING, 0F),
                        state.getOrDefaultGeckolibData(WerewolfDataTickets.LIMB_SWING_AMOUNT, 0F),
                        state.getOrDefaultGeckolibData(WerewolfDataTickets.SPEED_VALUE, 1F));
            } else if (stopTicks > 0) {
                // t reaches 1 at 8 or more stop ticks, and the fourth power shrinks the swing
                // quickly as the ticks fall; e.g. 4 ticks gives t 0.5 and fade 0.0625.
                float t = Math.min(1.0F, stopTicks / 8.0F);
                float fade = t * t * t * t;
                // Passing 4 as speedValue divides the faded cached swing by 4, giving a quarter of
                // the amplitude a speed of 1 would produce.
                applyCrouchLimbSwing(bones,
                        state.getOrDefaultGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING, 0F),
                        state.getOrDefaultGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING_AMOUNT, 0F) * fade,
                        4F);
            }
        } else if (moving) {
            // Live standing swing; the sprint flag switches the phase factor from 0.8 to 1.0.
            applyVanillaLimbSwing(bones,
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.LIMB_SWING, 0F),
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.LIMB_SWING_AMOUNT, 0F),
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.SPEED_VALUE, 1F),
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.SPRINTING, false)); // sprint multiplier
        } else if (stopTicks > 0) {
            // Fade the cached walk swing out with the fourth power of the remaining stop ticks.
            float t = Math.min(1.0F, stopTicks / 8.0F);
            float fade = t * t * t * t;
            // sprinting is false here, so the fading swing always uses the walking factor 0.8.
            applyVanillaLimbSwing(bones,
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING, 0F),
                    state.getOrDefaultGeckolibData(WerewolfDataTickets.CACHED_LIMB_SWING_AMOUNT, 0F) * fade,
                    4F, false);
        }
    }

    private static void applyVanillaLimbSwing(BoneSnapshots bones, float limbSwing, float limbSwingAmount, float speedValue, boolean sprinting) {
        // A zero speed would divide by zero below and give infinite or NaN rotations, so it is
        // treated as 1.
        if (speedValue == 0F) {
            speedValue = 1F;
        }

        // Separate scales for arm swing and forward/backward leg swing.
        float armScale = 0.525F;
        // Legs swing further backward than forward: a negative base is scaled by 0.48 and a
        // positive one by 0.38.
        float legForwardScale = 0.38F;
        float legBackScale = 0.48F;

        // Sprinting uses 1.0 vs 0.8 for walking.
        float swingFactor = sprinting ? 1.0F : 0.8F;
        // The PI offset puts the right arm opposite the left arm; the 2.0 and 0.5 cancel, so the
        // factor on method_15362 is limbSwingAmount times 0.525 over speedValue.
        float rightArmX = class_3532.method_15362(limbSwing * 0.6662F * swingFactor + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F * armScale / speedValue;
        float leftArmX = class_3532.method_15362(limbSwing * 0.6662F * swingFactor) * 2.0F * limbSwingAmount * 0.5F * armScale / speedValue;

        // The right leg shares the left arm's phase, so each leg moves with the opposite arm; legs
        // use 1.4 times the amount over speed.
        float rightLegBase = class_3532.method_15362(limbSwing * 0.6662F * swingFactor) * 1.4F * limbSwingAmount / speedValue;
        float leftLegBase = class_3532.method_15362(limbSwing * 0.6662F * swingFactor + (float) Math.PI) * 1.4F * limbSwingAmount / speedValue;
        // E.g. a right base of -1.0 becomes -0.48 and a base of 1.0 becomes 0.38.
        float rightLegX = rightLegBase * (rightLegBase < 0.0F ? legBackScale : legForwardScale);
        float leftLegX = leftLegBase * (leftLegBase < 0.0F ? legBackScale : legForwardScale);

        // Arms are set outright, replacing any X rotation already on the bone.
        bones.ifPresent("right_arm", snapshot -> snapshot.setRotX(rightArmX));
        bones.ifPresent("left_arm", snapshot -> snapshot.setRotX(leftArmX));
        // Leg Y and Z rotations are reset to 0 so that only the X swing remains on these bones.
        bones.ifPresent("right_leg", snapshot -> {
            snapshot.setRotX(rightLegX);
            snapshot.setRotY(0.0F);
            snapshot.setRotZ(0.0F);
        });
        bones.ifPresent("left_leg", snapshot -> {
            snapshot.setRotX(leftLegX);
            snapshot.setRotY(0.0F);
            snapshot.setRotZ(0.0F);
        });
    }

    private static void applyCrouchPose(BoneSnapshots bones) {
        // Static crouch lean for torso, head, arms and legs.
        float torsoForward = (float) Math.toRadians(10.0);
        // Angles are fixed degrees converted to radians; e.g. 10 degrees is about 0.175.
        float headForward = (float) Math.toRadians(-8.0);
        float armBack = (float) Math.toRadians(-12.0);
        float legForward = (float) Math.toRadians(14.0);

        bones.ifPresent("torso", snapshot -> snapshot.setRotX(torsoForward));
        // This overwrites the pitch-based head rotX set earlier, so while crouching the head pitch
        // is fixed at -8 degrees and only the earlier yaw stays.
        bones.ifPresent("head", snapshot -> snapshot.setRotX(headForward));
        bones.ifPresent("left_arm", snapshot -> snapshot.setRotX(armBack));
        bones.ifPresent("right_arm", snapshot -> snapshot.setRotX(armBack));
        bones.ifPresent("left_leg", snapshot -> snapshot.setRotX(legForward));
        bones.ifPresent("right_leg", snapshot -> snapshot.setRotX(legForward));
    }

    private static void applyCrouchLimbSwing(BoneSnapshots bones,
                                             float limbSwing,
                                             float limbSwingAmount,
                                             float speedValue) {
        // The same zero guard as the standing swing prevents division by zero.
        if (speedValue == 0.0F) {
            speedValue = 1.0F;
        }

        // Similar to vanilla sneaking limb motion, added on top of the crouch pose.
        float armScale = 0.35F;
        // Crouch legs use smaller scales than standing (0.14 and 0.34 against 0.38 and 0.48), and
        // the leg base below uses 1.2 instead of 1.4.
        float legForwardScale = 0.14F;
        float legBackScale = 0.34F;
        // A fixed walking factor, since crouching has no sprint variant.
        float swingFactor = 0.8F;

        float rightArmX = class_3532.method_15362(limbSwing * 0.6662F * swingFactor + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F * armScale / speedValue;
        float leftArmX = class_3532.method_15362(limbSwing * 0.6662F * swingFactor) * 2.0F * limbSwingAmount * 0.5F * armScale / speedValue;
        float rightLegBase = class_3532.method_15362(limbSwing * 0.6662F * swingFactor) * 1.2F * limbSwingAmount / speedValue;
        float leftLegBase = class_3532.method_15362(limbSwing * 0.6662F * swingFactor + (float) Math.PI) * 1.2F * limbSwingAmount / speedValue;
        float rightLegX = rightLegBase * (rightLegBase < 0.0F ? legBackScale : legForwardScale);
        float leftLegX = leftLegBase * (leftLegBase < 0.0F ? legBackScale : legForwardScale);

        // Adds to the current rotX instead of replacing it, so the crouch pose stays the centre of
        // the swing; e.g. the -12 degree arm plus 0.1 rad gives about -0.109 rad.
        bones.ifPresent("right_arm", snapshot -> snapshot.setRotX(snapshot.getRotX() + rightArmX));
        bones.ifPresent("left_arm", snapshot -> snapshot.setRotX(snapshot.getRotX() + leftArmX));
        bones.ifPresent("right_leg", snapshot -> snapshot.setRotX(snapshot.getRotX() + rightLegX));
        bones.ifPresent("left_leg", snapshot -> snapshot.setRotX(snapshot.getRotX() + leftLegX));
    }

    private static float wrapDegrees(float degrees) {
        // Java's % keeps the sign of the dividend, so the remainder lies in (-360, 360) and the
        // two checks fold it into [-180, 180); e.g. 540 goes to 180 then -180, and -190 becomes
        // 170.
        degrees = degrees % 360.0F;

        if (degrees >= 180.0F) {
            degrees -= 360.0F;
        }

        if (degrees < -180.0F) {
            degrees += 360.0F;
        }

        return degrees;
    }
}
