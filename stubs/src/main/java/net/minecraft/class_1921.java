// Stand-in for Minecraft's RenderType: a named layer over a texture.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
