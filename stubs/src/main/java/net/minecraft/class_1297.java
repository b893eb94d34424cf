// Stand-in for Minecraft's Entity: position, motion with gravity over a flat ground at y = 0,
// rotation, pose and size, synched data, and the save hooks the mixins target.
package net.minecraft;

import java.util.UUID;

import net.minecraft.host.Out;

public abstract class class_1297 implements class_9221 {
    private static int nextId = 1;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    protected class_1937 world;
    protected final String name;
    protected double x, y, z;
    private class_243 velocity = class_243.field_1353;
    protected float yaw, pitch;
    protected boolean onGround = true;
    /**
     * Plain public flags; Minecraft computes water contact from fluid checks and keeps sprinting
     * and no-gravity in tracked data.
     */
    public boolean touchingWater, submerged, sprinting, noGravity;
    public boolean field_6037;
    protected class_4050 pose = class_4050.STANDING;
    private class_4048 dimensions;
    private final class_2945 dataTracker;
    /**
     * Seeded from the id, so runs repeat; Minecraft's entity random is unseeded.
     */
    private final class_5819 random = new class_5819(id * 31L);
    public boolean removed;

    protected class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.dataTracker = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** The type's size in a pose; players shrink when crouching. */
    protected abstract class_4048 getBaseDimensions(class_4050 pose);

    public class_4048 method_18377(class_4050 pose) {
        return getBaseDimensions(pose);
    }

    public void method_18382() {
        this.dimensions = method_18377(pose);
    }

    /** The size last refreshed; the first call takes the pose's size, once subclasses are set up. */
    private class_4048 dimensions() {
        if (dimensions == null) {
            dimensions = method_18377(pose);
        }
        return dimensions;
    }

    public float method_5751() {
        return dimensions().comp_2187();
    }

    public void method_5749(class_11368 input) {
    }

    public void method_5652(class_11372 output) {
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public void method_64419(class_1282 source, float amount) {
        if (world instanceof class_3218 serverWorld) {
            method_64397(serverWorld, source, amount);
        }
    }

    /** One game tick: motion, gravity, ground and drag. */
    public void method_5773() {
        // No gravity freezes all motion here; in Minecraft it only removes the downward pull.
        if (noGravity) {
            return;
        }
        class_243 v = velocity;
        x += v.field_1352;
        y += v.field_1351;
        z += v.field_1350;
        onGround = y <= 0.0;
        if (onGround) {
            y = 0.0;
        }
        double friction = onGround ? 0.546 : 0.91;
        velocity = new class_243(v.field_1352 * friction, onGround ? 0.0 : (v.field_1351 - 0.08) * 0.98, v.field_1350 * friction);
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Unlike Minecraft's setPos, this also resets the ground flag from the height.
        onGround = y <= 0.0;
    }

    public void method_5859(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_4050 method_18376() {
        return pose;
    }

    public void setPose(class_4050 pose) {
        this.pose = pose;
        method_18382();
    }

    public boolean method_18276() {
        return pose == class_4050.field_18081;
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_5819 method_59922() {
        return random;
    }

    public float method_17681() {
        return dimensions().comp_2185();
    }

    public float method_17682() {
        return dimensions().comp_2186();
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_73189().method_1025(other.method_73189()));
    }

    /** The look vector from yaw and pitch, as Minecraft computes it. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5777(class_6862<class_3611> fluid) {
        // Only the water tag can match, so lava never reads as submerged here.
        return submerged && fluid == class_3486.field_15517;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public String getNameString() {
        return name;
    }

    protected void print(String line) {
        Out.line(line);
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
