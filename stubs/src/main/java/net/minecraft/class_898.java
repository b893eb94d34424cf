// Stand-in for Minecraft's EntityRenderManager (EntityRenderDispatcher): builds the player renderers
// at resource reload and picks the renderer for each render state.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

public class class_898 {
    private final class_10442 field_55289 = new class_10442();
    private final class_330 field_53188 = new class_330();
    private final class_776 field_38886 = new class_776();
    private final class_11697 field_61796 = new class_11697();
    private final class_327 field_4689;
    private final Supplier<class_5599> field_27760 = class_5599::new;
    private final class_10201 field_55290 = new class_10201();
    private final class_11786 field_62254 = new class_11786();
    private Map<class_7920, class_1007<class_742>> field_4687 = Map.of();

    public class_898(class_327 textRenderer) {
        this.field_4689 = textRenderer;
    }

    public void method_14491(class_3300 resourceManager) {
        class_5617.class_5618 context = new class_5617.class_5618(this, field_55289, field_53188, field_38886, resourceManager,
                field_27760.get(), field_55290, field_61796, field_4689, field_62254);
        // Only the two player renderers are built; Minecraft's reload also builds one renderer per
        // entity type.
        field_4687 = Map.of(class_7920.field_41123, new class_1007<>(context, false), class_7920.field_41122, new class_1007<>(context, true));
    }

    public class_897<?, ?> method_68832(class_10017 state) {
        if (state instanceof class_10055 avatar) {
            return field_4687.get(avatar.skinTextures.model());
        }
        // Non-player states get null here; Minecraft looks up their entity type's renderer.
        return null;
    }

    /** One player drawn: its state is built by the renderer for its skin model, then submitted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_742 player, class_11659 queue) {
        class_10055 state = field_4687.get(player.method_52814().model()).method_62425(player, 1.0f);
        class_897 renderer = method_68832(state);
        queue.submit("renderer=" + renderer.getClass().getSimpleName());
        renderer.method_3936(state, new class_4587(), queue, new class_12075());
    }
}
