// Stand-in for Minecraft's EntityType: a name per type.
package net.minecraft;

public final class class_1299<T> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player");
    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
