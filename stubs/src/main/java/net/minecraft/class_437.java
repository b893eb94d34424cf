// Stand-in for Minecraft's Screen: a title, a size, and its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789, height;
    protected class_327 field_22793;
    protected final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Opening or resizing: the widgets are built again for the window's scaled size. */
    public void init(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.height = height;
        this.field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public <T extends class_4185> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_4185> getButtons() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : children) {
            context.button(button);
        }
    }
}
