// Stand-in for Minecraft's Items: the items the mod names and a few the console offers.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = register("air", "Air", new class_1792());
    public static final class_1792 field_8046 = register("beef", "Raw Beef", new class_1792().food(3, 0.3f));
    public static final class_1792 field_8389 = register("porkchop", "Raw Porkchop", new class_1792().food(3, 0.3f));
    public static final class_1792 field_8748 = register("mutton", "Raw Mutton", new class_1792().food(2, 0.3f));
    /**
     * Minecraft's raw chicken can also inflict Hunger; no effect here.
     */
    public static final class_1792 field_8726 = register("chicken", "Raw Chicken", new class_1792().food(2, 0.3f));
    public static final class_1792 field_8504 = register("rabbit", "Raw Rabbit", new class_1792().food(3, 0.3f));
    public static final class_1792 field_8429 = register("cod", "Raw Cod", new class_1792().food(2, 0.1f));
    public static final class_1792 field_8209 = register("salmon", "Raw Salmon", new class_1792().food(2, 0.1f));
    public static final class_1792 field_8846 = register("tropical_fish", "Tropical Fish", new class_1792().food(1, 0.1f));
    /**
     * Minecraft's pufferfish also inflicts Poison, Hunger and Nausea; none here.
     */
    public static final class_1792 field_8323 = register("pufferfish", "Pufferfish", new class_1792().food(1, 0.1f));
    /**
     * Minecraft's rotten flesh usually inflicts Hunger; not here.
     */
    public static final class_1792 field_8511 = register("rotten_flesh", "Rotten Flesh", new class_1792().food(4, 0.1f));
    public static final class_1792 field_8176 = register("cooked_beef", "Steak", new class_1792().food(8, 0.8f));
    public static final class_1792 field_8261 = register("cooked_porkchop", "Cooked Porkchop", new class_1792().food(8, 0.8f));
    public static final class_1792 field_8347 = register("cooked_mutton", "Cooked Mutton", new class_1792().food(6, 0.8f));
    public static final class_1792 field_8544 = register("cooked_chicken", "Cooked Chicken", new class_1792().food(6, 0.6f));
    public static final class_1792 field_8752 = register("cooked_rabbit", "Cooked Rabbit", new class_1792().food(5, 0.6f));
    public static final class_1792 field_8373 = register("cooked_cod", "Cooked Cod", new class_1792().food(5, 0.6f));
    public static final class_1792 field_8509 = register("cooked_salmon", "Cooked Salmon", new class_1792().food(6, 0.8f));
    public static final class_1792 field_8054 = register("gunpowder", "Gunpowder", new class_1792());
    public static final class_1792 field_8070 = register("ghast_tear", "Ghast Tear", new class_1792());
    public static final class_1792 field_8073 = register("rabbit_foot", "Rabbit's Foot", new class_1792());
    public static final class_1792 field_8153 = register("feather", "Feather", new class_1792());
    public static final class_1792 field_8477 = register("diamond", "Diamond", new class_1792());
    public static final class_1792 field_8620 = register("iron_ingot", "Iron Ingot", new class_1792());
    public static final class_1792 field_8634 = register("ender_pearl", "Ender Pearl", new class_1792());
    public static final class_1792 field_8695 = register("gold_ingot", "Gold Ingot", new class_1792());
    public static final class_1792 field_8745 = register("leather", "Leather", new class_1792());
    public static final class_1792 field_8894 = register("blaze_rod", "Blaze Rod", new class_1792());
    public static final class_1792 field_17540 = register("dark_oak_sapling", "Dark Oak Sapling", new class_1792());
    /**
     * Plain item here: it blocks nothing, unlike Minecraft's shield.
     */
    public static final class_1792 field_8255 = register("shield", "Shield", new class_1792());
    /**
     * Plain item here: no death save, unlike Minecraft's totem.
     */
    public static final class_1792 field_8288 = register("totem_of_undying", "Totem of Undying", new class_1792());
    public static final class_1792 field_8547 = register("trident", "Trident", new class_1792());
    /**
     * No mineable tag, so it mines like a bare hand; Minecraft's sword cuts cobwebs fast.
     */
    public static final class_1792 IRON_SWORD = register("iron_sword", "Iron Sword", new class_1792().tool(class_3489.field_42611, null, 2, 1.0f));
    public static final class_1792 IRON_AXE = register("iron_axe", "Iron Axe", new class_1792().tool(class_3489.field_42612, class_3481.field_33713, 2, 6.0f));
    /**
     * No mineable tag, so speed 6 never applies; Minecraft's hoe speeds up on its own blocks.
     */
    public static final class_1792 IRON_HOE = register("iron_hoe", "Iron Hoe", new class_1792().tool(class_3489.field_42613, null, 2, 6.0f));
    public static final class_1792 IRON_PICKAXE = register("iron_pickaxe", "Iron Pickaxe", new class_1792().tool(class_3489.field_42614, class_3481.field_33715, 2, 6.0f));
    public static final class_1792 IRON_SHOVEL = register("iron_shovel", "Iron Shovel", new class_1792().tool(class_3489.field_42615, class_3481.field_33716, 2, 6.0f));
    public static final class_1792 IRON_SPEAR = register("iron_spear", "Iron Spear", new class_1792());
    public static final class_1792 MACE = register("mace", "Mace", new class_1792());
    public static final class_1792 IRON_HELMET = register("iron_helmet", "Iron Helmet", new class_1792().armor(class_1304.field_6169, 2));
    public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate", "Iron Chestplate", new class_1792().armor(class_1304.field_6174, 6));
    public static final class_1792 IRON_LEGGINGS = register("iron_leggings", "Iron Leggings", new class_1792().armor(class_1304.field_6172, 5));
    public static final class_1792 IRON_BOOTS = register("iron_boots", "Iron Boots", new class_1792().armor(class_1304.field_6166, 2));

    private class_1802() {
    }

    private static class_1792 register(String path, String name, class_1792 item) {
        class_5250.LANG.put("item.minecraft." + path, name);
        return class_7923.field_41178.add(class_2960.method_60655("minecraft", path), item);
    }
}
