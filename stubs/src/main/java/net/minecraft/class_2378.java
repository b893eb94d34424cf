// Stand-in for Minecraft's Registry: ids to values and back.
package net.minecraft;

public interface class_2378<T> {
    <V extends T> V add(class_2960 id, V value);

    class_2960 method_10221(T value);

    T get(class_2960 id);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }
}
