// Stand-in for Minecraft's WolfEntity.
package net.minecraft;

public class class_1493 extends class_1308 {
    public class_1493(class_1937 world) {
        super(world, "wolf", 8, 0.6f, 0.85f);
    }
}
