/*
 * Holds one shared GeckoLib animatable that stands in for the entity type returned by
 * getReplacingEntityType, and decides on each frame whether a baked loop plays. The single
 * INSTANCE registers itself as a synced singleton when it is built and owns the instance cache
 * that GeckoLib stores its animation state in. registerControllers adds two controllers. The
 * locomotion controller reads the crouching, moving, just-stopped and move-speed data tickets,
 * then either plays the idle loop or stops, leaving walk and crouch motion to the renderer's
 * procedural bone code. The action controller plays only the hit animation, and only when
 * triggered by name.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

@Environment(EnvType.CLIENT)
public final class WerewolfPlayerAnimatable implements GeoReplacedEntity {
    /**
     * Eager singleton that the renderer also uses, so every render goes through this one object
     * and per-entity values arrive as data tickets on the animation state.
     */
    public static final WerewolfPlayerAnimatable INSTANCE = new WerewolfPlayerAnimatable();

    /**
     * Field initializers run before the constructor body, so the cache already exists when the
     * constructor registers this object.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * thenLoop repeats the named animation until the controller changes it, while HIT below uses
     * thenPlay so a trigger runs it once.
     */
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation NEUTRAL_ANIMATION = RawAnimation.begin().thenLoop("neutral");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation CROUCH_ANIMATION = RawAnimation.begin().thenLoop("crouch");
    private static final RawAnimation CROUCH_WALK_ANIMATION = RawAnimation.begin().thenLoop("walkro");
    private static final RawAnimation HIT_ANIMATION = RawAnimation.begin().thenPlay("hit");

    private WerewolfPlayerAnimatable() {
        // Registers this singleton with GeckoLib's synced-animatable registry so that triggered
        // animations such as hit can reach it.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * Returns the entity type this animatable is drawn in place of.
     */
    public class_1299<?> getReplacingEntityType() {
        return class_1299.field_6097;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 ticks makes switches between states immediate instead of blended.
        AnimationController<WerewolfPlayerAnimatable> locomotion = new AnimationController<>(
                "werewolf_locomotion", 0,
                state -> {
                    boolean crouching = state.getDataOrDefault(WerewolfDataTickets.CROUCHING, false);
                    // Use the synced MOVING data when present, otherwise fall back to isMoving().
                    boolean moving = state.hasData(WerewolfDataTickets.MOVING)
                            ? state.getDataOrDefault(WerewolfDataTickets.MOVING, false)
                            : state.isMoving();
                    // When the renderer says we just stopped, force idle for this frame
                    boolean justStopped = state.getDataOrDefault(WerewolfDataTickets.JUST_STOPPED, false);
                    // Animation speed from the synced move speed, clamped to a small minimum.
                    float moveSpeed = state.getDataOrDefault(WerewolfDataTickets.MOVE_SPEED, 1.0F);
                    // Floors the speed so that a zero or near-zero ticket value cannot stall the
                    // controller while moving; e.g. 0.01 becomes 0.05.
                    if (moveSpeed < 0.05f) {
                        moveSpeed = 0.05f;
                    }

                    // If justStopped, override movement to idle for one frame
                    // so animation changes immediately on the first tick after stopping
                    if (justStopped) {
                        moving = false;
                        // Reset animation speed to default BEFORE playing idle
                        state.controller().setAnimationSpeed(1.0);
                        // With zero transition ticks the switch to idle is not blended out over
                        // the following ticks.
                        state.controller().setTransitionTicks(0);
                        // A crouched stop sets no animation and returns STOP, so the renderer's
                        // static crouch pose and fading cached swing show instead.
                        if (crouching) {
                            WerewolfAnimDebugState.updateAnimation("crouch");
                            return PlayState.STOP;
                        }
                        state.setAnimation(IDLE_ANIMATION);
                        WerewolfAnimDebugState.updateAnimation("idle");
                        return PlayState.CONTINUE;
                    }

                    // Moving never sets a baked loop: the speed is still applied to the
                    // controller, but STOP leaves every limb to the renderer.
                    if (moving) {
                        state.controller().setAnimationSpeed(moveSpeed);
                        state.controller().setTransitionTicks(0);
                        if (crouching) {
                            // Use our procedural crouch pose while walking.
                            WerewolfAnimDebugState.updateAnimation("crouch_walk");
                            return PlayState.STOP;
                        } else {
                            // Leg/arm swing handled by procedural animation in renderer.
                            WerewolfAnimDebugState.updateAnimation("none");
                            return PlayState.STOP;
                        }
                    }

                    // Only the synced crouching state decides between idle and crouch.
                    if (crouching) {
                        // Standing crouch also stops the controller, so the pose comes only from
                        // applyCrouchPose in the renderer.
                        state.controller().setAnimationSpeed(1.0);
                        state.controller().setTransitionTicks(0);
                        WerewolfAnimDebugState.updateAnimation("crouch");
                        return PlayState.STOP;
                    }

                    // Not moving, not crouching - reset animation speed to default and play idle
                    state.controller().setAnimationSpeed(1.0);
                    state.controller().setTransitionTicks(0);
                    // This is the only path besides justStopped that returns CONTINUE with an
                    // animation set.
                    state.setAnimation(IDLE_ANIMATION);
                    WerewolfAnimDebugState.updateAnimation("idle");
                    return PlayState.CONTINUE;
                });
        // The handler always returns STOP, so this controller plays nothing unless the hit
        // animation registered below is triggered by name.
        AnimationController<WerewolfPlayerAnimatable> action = new AnimationController<>(
                "werewolf_action", 0,
                state -> PlayState.STOP);
        action.triggerableAnim("hit", HIT_ANIMATION);
        controllers.add(locomotion);
        controllers.add(action);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
