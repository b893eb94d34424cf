// Stand-in for Minecraft's Input (ClientInput): the movement keys as a vector (no movement here).
package net.minecraft;

public class class_744 {
    public class_241 method_3128() {
        return new class_241(0.0f, 0.0f);
    }
}
