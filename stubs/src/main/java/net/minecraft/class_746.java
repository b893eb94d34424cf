// Stand-in for Minecraft's ClientPlayerEntity: the local player.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_744 field_3913 = new class_744();

    public class_746(class_638 world, String name) {
        super(world, name);
    }
}
