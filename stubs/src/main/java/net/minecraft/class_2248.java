// Stand-in for Minecraft's Block: hardness, whether it needs a tool for drops, and its tags.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    public final String name;
    public final float hardness;
    public final boolean requiresTool;
    public final Set<class_6862<class_2248>> tags;
    private final class_2680 state = new class_2680(this);

    public class_2248(String name, float hardness, boolean requiresTool, Set<class_6862<class_2248>> tags) {
        this.name = name;
        this.hardness = hardness;
        this.requiresTool = requiresTool;
        this.tags = tags;
    }

    public class_2680 method_9564() {
        return state;
    }
}
