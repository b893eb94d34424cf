// Stand-in for Minecraft's PacketCodec (StreamCodec).
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }
        };
    }

    /** Writes nothing and always reads the same instance. */
    static <B, V> class_9139<B, V> method_56431(V instance) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return instance;
            }

            // Ignores the value; Minecraft's unit codec throws if the value is not the instance.
            @Override
            public void encode(B buf, V value) {
            }
        };
    }
}
