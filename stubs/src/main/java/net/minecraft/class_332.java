// Stand-in for Minecraft's DrawContext (GuiGraphics): what is drawn is kept as text lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text (%d, %d) #%06X %s", x, y, color & 0xFFFFFF, text.getString()));
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51439(font, text, x, y, color, true);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        // Vanilla shifts x left by half the text's width; here the centre itself is logged as x.
        method_51439(font, text, centerX, y, color, true);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        lines.add(String.format("fill (%d, %d)-(%d, %d) #%08X", x1, y1, x2, y2, argb));
    }

    void button(class_4185 button) {
        String tooltip = button.getTooltip() == null ? "" : " tooltip: " + button.getTooltip().text().getString().replace("\n", " / ");
        lines.add("button [" + button.getMessage().getString() + "] " + (button.field_22763 ? "enabled" : "disabled") + tooltip);
    }
}
