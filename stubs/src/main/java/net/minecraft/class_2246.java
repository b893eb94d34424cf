// Stand-in for Minecraft's Blocks: a few blocks of each tool tier, for the console's `mine`.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2246 {
    /**
     * Not in Minecraft's Blocks: a name-to-block map filled in declaration order by add, so it
     * must stay above the block fields; each block carries only the tags given here.
     */
    public static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();
    public static final class_2248 DIRT = add("dirt", 0.5f, false, Set.of(class_3481.field_33716));
    public static final class_2248 OAK_LOG = add("oak_log", 2.0f, false, Set.of(class_3481.field_33713));
    public static final class_2248 STONE = add("stone", 1.5f, true, Set.of(class_3481.field_33715));
    public static final class_2248 COBBLESTONE = add("cobblestone", 2.0f, true, Set.of(class_3481.field_33715));
    public static final class_2248 IRON_ORE = add("iron_ore", 3.0f, true, Set.of(class_3481.field_33715, class_3481.field_33719));
    public static final class_2248 GOLD_ORE = add("gold_ore", 3.0f, true, Set.of(class_3481.field_33715, class_3481.field_33718));
    public static final class_2248 DIAMOND_ORE = add("diamond_ore", 3.0f, true, Set.of(class_3481.field_33715, class_3481.field_33718));
    public static final class_2248 OBSIDIAN = add("obsidian", 50.0f, true, Set.of(class_3481.field_33715, class_3481.field_33717));

    private class_2246() {
    }

    private static class_2248 add(String name, float hardness, boolean requiresTool, Set<class_6862<class_2248>> tags) {
        class_2248 block = new class_2248(name, hardness, requiresTool, tags);
        BY_NAME.put(name, block);
        return block;
    }
}
