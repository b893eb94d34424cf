// Stand-in for Minecraft's RegistryKey (ResourceKey).
package net.minecraft;

public record class_5321<T>(class_2960 id) {
    @Override
    public String toString() {
        return id.toString();
    }
}
