// Stand-in for Minecraft's AvatarRenderer (player renderer): draws the player model with its skin.
package net.minecraft;

public class class_1007<T extends class_742> extends class_922<T, class_10055, Object> {
    private final boolean slim;

    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context);
        this.slim = slim;
    }

    @Override
    public class_10055 method_55269() {
        return new class_10055();
    }

    @Override
    public void method_62354(T player, class_10055 state, float tickDelta) {
        super.method_62354(player, state, tickDelta);
        state.skinTextures = player.method_52814();
    }

    @Override
    public void method_4054(class_10055 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        // Submits one line of text, where Minecraft submits the player model's geometry.
        queue.submit("vanilla player model=" + (slim ? "slim" : "wide") + " skin=" + state.skinTextures.body().texturePath());
    }
}
