// Stand-in for Minecraft's BlockTags: the tool-tier tags (field numbers inferred from yarn's order).
package net.minecraft;

public final class class_3481 {
    /**
     * These keys carry no registry, unlike Minecraft's TagKey; ids alone compare.
     */
    public static final class_6862<class_2248> field_33717 = class_6862.of("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = class_6862.of("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = class_6862.of("needs_stone_tool");
    public static final class_6862<class_2248> field_33715 = class_6862.of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = class_6862.of("mineable/shovel");
    public static final class_6862<class_2248> field_33713 = class_6862.of("mineable/axe");

    private class_3481() {
    }
}
