// Stand-in for Minecraft's World (Level): a flat overworld whose ground is at y = 0, with its clocks,
// entities and sounds.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.host.Out;
import net.minecraft.server.MinecraftServer;

/**
 * A world whose only block is a ground plane at y = 0, so raycasts test just that plane where
 * Minecraft traces every block; every world reports the overworld type and key.
 */
public abstract class class_1937 {
    private static final class_2874 OVERWORLD = new class_2874(true, false);
    private static final class_5321<class_1937> OVERWORLD_KEY = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    protected long time;
    protected long timeOfDay;
    private final class_8109 damageSources = new class_8109();

    public long method_75260() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public class_2874 method_8597() {
        return OVERWORLD;
    }

    public class_5321<class_1937> method_27983() {
        return OVERWORLD_KEY;
    }

    public abstract boolean method_8608();

    public abstract MinecraftServer method_8503();

    /** Every entity in this world, players included. */
    public abstract List<class_1297> allEntities();

    public abstract List<? extends class_1657> method_18456();

    public class_1297 method_8469(int id) {
        for (class_1297 e : allEntities()) {
            if (e.method_5628() == id) {
                return e;
            }
        }
        return null;
    }

    public class_1297 method_66347(UUID uuid) {
        for (class_1297 e : allEntities()) {
            if (e.method_5667().equals(uuid) && !e.removed) {
                return e;
            }
        }
        return null;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) {
            if (p.method_5667().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    /** The only block is the ground: a segment going below y = 0 hits it there. */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.start, b = context.end;
        if (b.field_1351 >= 0.0 || a.field_1351 < 0.0) {
            return new class_3965(b, true);
        }
        double t = a.field_1351 / (a.field_1351 - b.field_1351);
        return new class_3965(a.method_1019(b.method_1020(a).method_1021(t)), false);
    }

    /**
     * Prints the sound instead of sending it to nearby players; the excluded player and the
     * category are ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Out.line(String.format("[sound] %s at (%.2f, %.2f, %.2f) volume %.2f pitch %.3f", sound, x, y, z, volume, pitch));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Out.line(String.format("[sound] %s at %s volume %.2f pitch %.3f", sound, pos, volume, pitch));
    }

}
