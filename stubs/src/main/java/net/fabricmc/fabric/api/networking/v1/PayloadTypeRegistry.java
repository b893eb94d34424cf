// Stand-in for Fabric API's PayloadTypeRegistry: each payload type's codec, by id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Unlike Fabric API, only the client-to-server play registry exists here, and register returns
 * nothing instead of the payload type.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec) {
        if (codecs.put(type.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Payload type " + type.comp_2242() + " is already registered");
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<class_2540, T> codec(class_2960 id) {
        return (class_9139<class_2540, T>) codecs.get(id);
    }
}
