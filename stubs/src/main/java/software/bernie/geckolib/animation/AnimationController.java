// Stand-in for GeckoLib's AnimationController: picks what one part of an animatable plays each frame.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.animation.state.AnimationTest;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private double animationSpeed = 1.0;
    private RawAnimation currentAnimation;
    private long currentStart;
    private RawAnimation triggeredAnimation;
    private boolean triggerPending;
    private long triggerStart;
    private long now;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void setAnimationSpeed(double speed) {
        this.animationSpeed = speed;
    }

    /** Kept for callers; the stand-in does not blend between animations. */
    public void setTransitionTicks(int ticks) {
    }

    /** Starts (or restarts) a triggerable animation from the next processed frame. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null)
            return false;
        triggeredAnimation = animation;
        triggerPending = true;
        return true;
    }

    /** Sets what the predicate wants played; a different animation restarts the clock. */
    public void setAnimation(RawAnimation animation) {
        if (animation != null && !animation.equals(currentAnimation))
            currentStart = now;
        currentAnimation = animation;
    }

    /**
     * Stand-in only: runs this controller for one frame at gameTime (ticks) and returns the name of
     * the animation playing, or null. A running triggered animation skips the predicate.
     * lengthsSeconds holds the animation file's lengths; an unknown name is reported to warnings.
     */
    public String process(GeoRenderState renderState, long gameTime, Map<String, Double> lengthsSeconds,
                          Consumer<String> warnings) {
        now = gameTime;
        if (triggeredAnimation != null) {
            if (triggerPending) {
                triggerStart = gameTime;
                triggerPending = false;
            }
            String playing = stageAt(triggeredAnimation, gameTime - triggerStart, lengthsSeconds, warnings);
            if (playing != null)
                return playing;
            triggeredAnimation = null;
        }
        if (stateHandler.handle(new AnimationTest<>(renderState, this)) == PlayState.STOP || currentAnimation == null) {
            currentAnimation = null;
            return null;
        }
        return stageAt(currentAnimation, gameTime - currentStart, lengthsSeconds, warnings);
    }

    private String stageAt(RawAnimation animation, long elapsedTicks, Map<String, Double> lengthsSeconds,
                           Consumer<String> warnings) {
        double ticks = elapsedTicks * animationSpeed;
        for (RawAnimation.Stage stage : animation.getStages()) {
            Double seconds = lengthsSeconds.get(stage.animationName());
            if (seconds == null) {
                warnings.accept("unknown animation '" + stage.animationName() + "' on controller " + name);
                return null;
            }
            if (stage.loop() || ticks < seconds * 20)
                return stage.animationName();
            ticks -= seconds * 20;
        }
        return null;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> state);
    }
}
