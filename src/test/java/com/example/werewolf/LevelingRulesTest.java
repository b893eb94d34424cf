/*
 * Calls WerewolfLeveling and WerewolfMining directly, with no game running: kill thresholds, item
 * bands, counting and taking items from an inventory, and the bare-hand rule for Mining level 2.
 */
package com.example.werewolf;

import static com.example.werewolf.WerewolfLeveling.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import org.junit.jupiter.api.Test;

class LevelingRulesTest {
    @Test
    void killsAndBands() {
        // Levels 0 and 1 need no kills; levels 2 to 5 need 10, 15, 25 and 30, and level 50 needs
        // 370.
        int[] kills = {0, 0, 10, 15, 25, 30};
        for (int l = 0; l <= 5; l++) {
            assertEquals(kills[l], getKillsRequiredForLevel(l));
        }
        assertEquals(370, getKillsRequiredForLevel(50));
        assertEquals(370, getRequirementForLevel(50).killsRequired());
        List<RequirementGroup> groups = getRequirementGroups();
        // Eight bands start at these levels, the last ending at 50; each level gets the items of
        // the first band that holds it.
        assertEquals(List.of(1, 5, 9, 14, 20, 25, 30, 41), groups.stream().map(RequirementGroup::minLevel).toList());
        assertEquals(50, groups.get(7).maxLevel());
        for (int l = 1; l <= 50; l++) {
            int level = l;
            RequirementGroup g = groups.stream().filter(x -> x.minLevel() <= level && level <= x.maxLevel()).findFirst().orElseThrow();
            assertEquals(g.items(), getRequirementForLevel(l).items(), "level " + l);
        }
        // Level 5 opens the 5 to 8 band: 15 of the item the skill screen names Raw Porkchop.
        assertEquals(List.of(new ItemRequirement(class_1802.field_8389, 15)), getRequirementForLevel(5).items());
        assertTrue(getRequirementForLevel(51).items().isEmpty());
    }

    @Test
    void itemChecksAndConsume() {
        class_1661 inv = new class_1661();
        LevelRequirement req = getRequirementForLevel(9);
        // Level 4 lies in the kills-only band, so an empty inventory passes.
        assertTrue(hasRequiredItems(inv, getRequirementForLevel(4)));
        inv.setStack(0, new class_1799(class_1802.field_8695, 6));
        inv.setStack(1, new class_1799(class_1802.field_8620, 10));
        inv.setStack(2, new class_1799(class_1802.field_8695, 4));
        inv.setStack(3, new class_1799(class_1802.field_8046, 9));
        inv.setStack(4, new class_1799(class_1802.field_8695, 5));
        // Stacks of one item add up: the three field_8695 stacks make 15, and field_8046 fails at
        // 9 but passes once the extra 1 makes 10.
        assertFalse(hasRequiredItems(inv, req));
        inv.setStack(5, new class_1799(class_1802.field_8046, 1));
        assertTrue(hasRequiredItems(inv, req));
        consumeRequiredItems(inv, req);
        // Taking the items removes just the required counts across the split stacks, leaving a
        // single stack of 5.
        assertEquals("[5 gold_ingot]", inv.nonEmpty().toString());
        assertFalse(hasRequiredItems(inv, req));
    }

    @Test
    void miningLevelTwo() {
        assertTrue(WerewolfMining.isLevelTwoAllowed(class_2246.DIRT.method_9564()));
        assertTrue(WerewolfMining.isLevelTwoAllowed(class_2246.STONE.method_9564()));
        assertTrue(WerewolfMining.isLevelTwoAllowed(class_2246.IRON_ORE.method_9564()));
        assertFalse(WerewolfMining.isLevelTwoAllowed(class_2246.GOLD_ORE.method_9564()));
        assertFalse(WerewolfMining.isLevelTwoAllowed(class_2246.DIAMOND_ORE.method_9564()));
        assertFalse(WerewolfMining.isLevelTwoAllowed(class_2246.OBSIDIAN.method_9564()));
    }
}
