// Stand-in for Minecraft's BlockState: one state per block here.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    public boolean method_29291() {
        return block.requiresTool;
    }

    /**
     * Prints only the name, not Minecraft's Block{id} form.
     */
    @Override
    public String toString() {
        return block.name;
    }
}
