// Stand-in for Minecraft's DataTracker (SynchedEntityData): values defined once, then read and set.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    /** Ids count up per class, as Minecraft's do, so each key of a class is distinct. */
    public static <T> class_2940<T> method_12791(Class<? extends class_9221> owner, class_2941<T> handler) {
        int id = NEXT_ID.merge(owner, 1, Integer::sum);
        return new class_2940<>(owner.getName().hashCode() * 64 + id, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id())) {
            throw new IllegalArgumentException("Unknown synched data key " + key.id());
        }
        return (T) values.get(key.id());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        values.put(key.id(), value);
    }

    /** Stand-in for the sync to the client: the other tracker takes every value of this one. */
    public void copyTo(class_2945 other) {
        other.values.putAll(values);
    }

    public static class class_9222 {
        private final Map<Integer, Object> values = new LinkedHashMap<>();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.containsKey(key.id())) {
                throw new IllegalArgumentException("Duplicate synched data key " + key.id());
            }
            values.put(key.id(), value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(values);
        }
    }
}
