// Stand-in for Minecraft's Text (Component); translatable keys resolve through the loaded lang files.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.translate(key));
    }
}
