// Stand-in for Minecraft's ServerWorld: ticks its entities and players, then fires END_WORLD_TICK.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.host.Out;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final List<class_3222> players = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public List<class_3222> method_18456() {
        return players;
    }

    @Override
    public List<class_1297> allEntities() {
        List<class_1297> all = new ArrayList<>(players);
        all.addAll(entities);
        return all;
    }

    public void spawn(class_1297 entity) {
        entities.add(entity);
    }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            entity.method_5773();
        }
        entities.removeIf(e -> e.removed);
        for (class_3222 player : new ArrayList<>(players)) {
            player.method_5773();
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Out.line(String.format("[particles] %s x%d at (%.2f, %.2f, %.2f)", particle, count, x, y, z));
        // Vanilla sends the particles to nearby players and returns how many it reached; this only
        // prints a line and returns count.
        return count;
    }
}
