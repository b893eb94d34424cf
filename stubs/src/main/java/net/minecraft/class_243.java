// Stand-in for Minecraft's Vec3d (Vec3): an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 o) {
        return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350);
    }

    public class_243 method_1020(class_243 o) {
        return method_1023(o.field_1352, o.field_1351, o.field_1350);
    }

    public class_243 method_1023(double x, double y, double z) {
        return new class_243(field_1352 - x, field_1351 - y, field_1350 - z);
    }

    public class_243 method_1021(double f) {
        return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
    }

    public double method_1025(class_243 o) {
        double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_1029() {
        double len = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return len < 1.0E-4 ? field_1353 : new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    @Override
    public String toString() {
        // Rounds to two decimals where Minecraft prints full doubles; adding 0.0 turns -0.0 into
        // 0.0, so (-0.0, 1, 2) prints as (0.00, 1.00, 2.00).
        return String.format("(%.2f, %.2f, %.2f)", field_1352 + 0.0, field_1351 + 0.0, field_1350 + 0.0);
    }
}
