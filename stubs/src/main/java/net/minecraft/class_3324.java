// Stand-in for Minecraft's PlayerManager (PlayerList): joins, respawns and save-and-load.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.host.SaveData;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(server.getOverworld(), name);
        server.getOverworld().players.add(player);
        return player;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : server.getOverworld().players) {
            if (p.method_5667().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    public class_3222 getPlayer(String name) {
        for (class_3222 p : server.getOverworld().players) {
            if (p.getNameString().equals(name)) {
                return p;
            }
        }
        return null;
    }

    private class_3222 replace(class_3222 old, class_3222 fresh) {
        fresh.setUuid(old.method_5667());
        List<class_3222> players = server.getOverworld().players;
        players.set(players.indexOf(old), fresh);
        return fresh;
    }

    /** A new player for the one that died, its values copied as Minecraft does on respawn. */
    public class_3222 respawn(class_3222 old) {
        class_3222 fresh = replace(old, new class_3222(server.getOverworld(), old.getNameString()));
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, fresh, false);
        return fresh;
    }

    /** Leaving and joining: the player is written to its save data and a new one read from it. */
    public class_3222 relog(class_3222 old) {
        SaveData save = new SaveData();
        old.method_5652(save);
        class_3222 fresh = replace(old, new class_3222(server.getOverworld(), old.getNameString()));
        fresh.method_5749(save);
        return fresh;
    }
}
