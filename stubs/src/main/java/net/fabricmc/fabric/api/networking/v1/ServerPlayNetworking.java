// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers, by payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playC2S().codec(type.comp_2242()) == null) {
            throw new IllegalArgumentException("Cannot register a receiver for " + type.comp_2242() + ": its payload type is not registered");
        }
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Hands a payload that arrived from the player's client to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, class_3222 player, MinecraftServer server) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) {
            // Called on the caller's thread, whereas Fabric API runs play handlers on the server
            // thread.
            handler.receive(payload, new Context(player, server));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Has no response sender, unlike Fabric API's Context.
     */
    public record Context(class_3222 player, MinecraftServer server) {
    }
}
