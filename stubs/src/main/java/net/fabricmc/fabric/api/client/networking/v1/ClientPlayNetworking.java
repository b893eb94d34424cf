// Stand-in for Fabric API's ClientPlayNetworking: a payload is encoded with its registered codec,
// decoded on the other side and handed to the server's receiver for the local player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.playC2S().codec(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered");
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_310 client = class_310.method_1551();
        ServerPlayNetworking.receive(codec.decode(buf), client.server.method_3760().getPlayer(client.field_1724.getNameString()), client.server);
    }
}
