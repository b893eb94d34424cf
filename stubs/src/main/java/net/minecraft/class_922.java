// Stand-in for Minecraft's LivingEntityRenderer: its submit is the living render method.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M> extends class_897<T, S> {
    protected class_922(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        method_4054(state, matrices, queue, camera);
    }

    public void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        // Queues just this renderer's class name, where Minecraft's living renderer queues the
        // posed model.
        queue.submit(getClass().getSimpleName());
    }
}
