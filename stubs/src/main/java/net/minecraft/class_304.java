// Stand-in for Minecraft's KeyBinding (KeyMapping): presses counted until consumed, and the held state.
package net.minecraft;

public class class_304 {
    private final int keyCode;
    private int timesPressed;
    private boolean pressed;

    public class_304(String id, class_3675.class_307 type, int keyCode, class_11900 category) {
        // Ignores id, type and category; Minecraft's constructor also registers the binding by its
        // id.
        this.keyCode = keyCode;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
