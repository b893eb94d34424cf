// Stand-in for Minecraft's ButtonWidget and its builder: a labelled area that runs an action when
// clicked while active.
package net.minecraft;

public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;
    private final class_7919 tooltip;
    public final int x, y, width, height;
    public boolean field_22763 = true;

    private class_4185(class_7840 b) {
        this.message = b.message;
        this.onPress = b.onPress;
        this.tooltip = b.tooltip;
        this.x = b.x;
        this.y = b.y;
        this.width = b.width;
        this.height = b.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public class_2561 getMessage() {
        return message;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    /** A left click: an inactive button ignores it, as in Minecraft. */
    public boolean click() {
        // Vanilla also needs the button visible and the click inside its bounds, and plays a click
        // sound; here only the active flag is checked.
        if (!field_22763) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private class_7919 tooltip;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
