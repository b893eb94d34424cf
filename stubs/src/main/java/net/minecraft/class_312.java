// Stand-in for Minecraft's Mouse (MouseHandler); the console's attack uses the attack key instead.
package net.minecraft;

public class class_312 {
    public boolean method_1608() {
        return false;
    }
}
