// Stand-in for Minecraft's EntityRenderer: builds a render state from an entity and submits it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final class_5617.class_5618 context;

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    public abstract S method_55269();

    /** Fills the state from the entity; living entities get their rotations and limb values. */
    public void method_62354(T entity, S state, float tickDelta) {
        state.gameTime = entity.method_73183().method_75260();
        if (state instanceof class_10042 living && entity instanceof class_1309 le) {
            living.field_53446 = le.bodyYaw;
            living.field_53447 = le.headYaw - le.bodyYaw;
            living.field_53448 = le.method_36455();
            living.field_53450 = le.field_42108.position;
            living.field_53451 = le.field_42108.method_48566();
        }
        if (state instanceof class_10055 avatar) {
            avatar.field_53528 = entity.method_5628();
        }
    }

    public final S method_62425(T entity, float tickDelta) {
        S state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        queue.submit(getClass().getSimpleName());
    }
}
