// Stand-in for Minecraft's DataTracked (an entity with synched data).
package net.minecraft;

public interface class_9221 {
}
