// Stand-in for GeckoLib's PlayState: what an animation controller's predicate answers.
package software.bernie.geckolib.animation.object;

public enum PlayState {
    CONTINUE,
    STOP
}
