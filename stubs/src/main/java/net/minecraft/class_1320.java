// Stand-in for Minecraft's EntityAttribute: a name and a default value.
package net.minecraft;

public record class_1320(String name, double method_6169) {
    @Override
    public String toString() {
        return name;
    }
}
