// Stand-in for Minecraft's AbstractClientPlayerEntity: a player as the client sees it, with its skin.
package net.minecraft;

import java.util.Optional;

public abstract class class_742 extends class_1657 {
    private static final class_8685 DEFAULT_SKIN = new class_8685(new class_12079.class_10726(
            class_2960.method_60655("minecraft", "entity/player/wide/steve"),
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png")),
            Optional.empty(), Optional.empty(), class_7920.field_41123);

    protected class_742(class_638 world, String name) {
        super(world, name);
    }

    public class_8685 method_52814() {
        return DEFAULT_SKIN;
    }
}
