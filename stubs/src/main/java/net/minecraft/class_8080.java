// Stand-in for Minecraft's LimbAnimator (WalkAnimationState).
package net.minecraft;

public class class_8080 {
    public float position;
    public float speed;

    public float method_48566() {
        return speed;
    }
}
