// Stand-in for Minecraft's ClientWorld: the client's view of the server world. The local player is
// its own object; other entities are the server's own, as no network sits between them here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;
    public class_746 localPlayer;

    public class_638(class_3218 serverWorld) {
        this.serverWorld = serverWorld;
    }

    /** Takes the server's clocks, as the time packets do. */
    public void syncTime() {
        time = serverWorld.method_75260();
        timeOfDay = serverWorld.method_8532();
    }

    @Override
    public boolean method_8608() {
        return true;
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public List<class_746> method_18456() {
        return localPlayer == null ? List.of() : List.of(localPlayer);
    }

    @Override
    public List<class_1297> allEntities() {
        List<class_1297> all = new ArrayList<>(method_18456());
        all.addAll(serverWorld.entities);
        return all;
    }
}
