/*
 * Defines the werewolf leveling table: the kills and items each next level costs, and how those
 * item costs are checked against an inventory and taken from it. getRequirementForLevel pairs
 * getKillsRequiredForLevel with the item band that holds the level. getRequirementGroups repeats
 * the same bands as a list, starting with a 1-4 band that costs no items. hasRequiredItems and
 * consumeRequiredItems both walk a LevelRequirement's items through countItem and removeItems,
 * which scan the inventory slots in index order. consumeRequiredItems does no check of its own, so
 * a caller checks with hasRequiredItems first.
 */
package com.example.werewolf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class WerewolfLeveling {
	/**
	 * One item cost: the item and how many must be present in total across all inventory slots,
	 * not in a single slot.
	 */
	public record ItemRequirement(class_1792 item, int count) {
	}

	/**
	 * Full cost of one next level; items is empty for levels that fall outside every item band.
	 */
	public record LevelRequirement(int killsRequired, List<ItemRequirement> items) {
	}

	/**
	 * An inclusive level band minLevel..maxLevel that shares one item list; it carries no kill
	 * count.
	 */
	public record RequirementGroup(int minLevel, int maxLevel, List<ItemRequirement> items) {
	}

	private WerewolfLeveling() {
	}

	/**
	 * Builds a new mutable list on each call. Bands are inclusive and tested in order. A level
	 * below 5 or above 50, including zero or negative, falls through every branch and gets no
	 * items, but its kills still come from getKillsRequiredForLevel; level 51, for example, gives
	 * 375 kills and an empty list.
	 */
	public static LevelRequirement getRequirementForLevel(int nextLevel) {
		int kills = getKillsRequiredForLevel(nextLevel);
		List<ItemRequirement> items = new ArrayList<>();

		if (nextLevel >= 5 && nextLevel <= 8) {
			items.add(new ItemRequirement(class_1802.field_8389, 15));
		} else if (nextLevel >= 9 && nextLevel <= 13) {
			items.add(new ItemRequirement(class_1802.field_8695, 10));
			items.add(new ItemRequirement(class_1802.field_8620, 10));
			items.add(new ItemRequirement(class_1802.field_8046, 10));
		} else if (nextLevel >= 14 && nextLevel <= 19) {
			items.add(new ItemRequirement(class_1802.field_8634, 1));
			items.add(new ItemRequirement(class_1802.field_17540, 4));
			items.add(new ItemRequirement(class_1802.field_8070, 1));
		} else if (nextLevel >= 20 && nextLevel <= 24) {
			items.add(new ItemRequirement(class_1802.field_8209, 20));
			items.add(new ItemRequirement(class_1802.field_8429, 5));
			items.add(new ItemRequirement(class_1802.field_8477, 3));
		} else if (nextLevel >= 25 && nextLevel <= 29) {
			items.add(new ItemRequirement(class_1802.field_8894, 3));
			items.add(new ItemRequirement(class_1802.field_8634, 2));
			items.add(new ItemRequirement(class_1802.field_8695, 20));
			items.add(new ItemRequirement(class_1802.field_8070, 3));
			items.add(new ItemRequirement(class_1802.field_8477, 5));
		} else if (nextLevel >= 30 && nextLevel <= 40) {
			items.add(new ItemRequirement(class_1802.field_8726, 16));
			items.add(new ItemRequirement(class_1802.field_8389, 10));
			items.add(new ItemRequirement(class_1802.field_8046, 10));
			items.add(new ItemRequirement(class_1802.field_8504, 5));
			items.add(new ItemRequirement(class_1802.field_8745, 10));
		} else if (nextLevel >= 41 && nextLevel <= 50) {
			items.add(new ItemRequirement(class_1802.field_8153, 12));
			items.add(new ItemRequirement(class_1802.field_8745, 12));
			items.add(new ItemRequirement(class_1802.field_8726, 20));
			items.add(new ItemRequirement(class_1802.field_8389, 12));
			items.add(new ItemRequirement(class_1802.field_8046, 12));
			items.add(new ItemRequirement(class_1802.field_8209, 12));
			items.add(new ItemRequirement(class_1802.field_8429, 12));
			items.add(new ItemRequirement(class_1802.field_8054, 16));
			items.add(new ItemRequirement(class_1802.field_8504, 7));
			items.add(new ItemRequirement(class_1802.field_8073, 2));
		}

		return new LevelRequirement(kills, items);
	}

	/**
	 * Repeats the bands and item lists of getRequirementForLevel, plus a 1-4 band that costs
	 * nothing. Nothing ties the two tables together, so a change to a band in one must be copied
	 * to the other. The item lists here come from List.of and cannot be modified, unlike the list
	 * returned by getRequirementForLevel.
	 */
	public static List<RequirementGroup> getRequirementGroups() {
		List<RequirementGroup> groups = new ArrayList<>();
		groups.add(new RequirementGroup(1, 4, List.of()));
		groups.add(new RequirementGroup(5, 8, List.of(new ItemRequirement(class_1802.field_8389, 15))));
		groups.add(new RequirementGroup(9, 13, List.of(
				new ItemRequirement(class_1802.field_8695, 10),
				new ItemRequirement(class_1802.field_8620, 10),
				new ItemRequirement(class_1802.field_8046, 10)
		)));
		groups.add(new RequirementGroup(14, 19, List.of(
				new ItemRequirement(class_1802.field_8634, 1),
				new ItemRequirement(class_1802.field_17540, 4),
				new ItemRequirement(class_1802.field_8070, 1)
		)));
		groups.add(new RequirementGroup(20, 24, List.of(
				new ItemRequirement(class_1802.field_8209, 20),
				new ItemRequirement(class_1802.field_8429, 5),
				new ItemRequirement(class_1802.field_8477, 3)
		)));
		groups.add(new RequirementGroup(25, 29, List.of(
				new ItemRequirement(class_1802.field_8894, 3),
				new ItemRequirement(class_1802.field_8634, 2),
				new ItemRequirement(class_1802.field_8695, 20),
				new ItemRequirement(class_1802.field_8070, 3),
				new ItemRequirement(class_1802.field_8477, 5)
		)));
		groups.add(new RequirementGroup(30, 40, List.of(
				new ItemRequirement(class_1802.field_8726, 16),
				new ItemRequirement(class_1802.field_8389, 10),
				new ItemRequirement(class_1802.field_8046, 10),
				new ItemRequirement(class_1802.field_8504, 5),
				new ItemRequirement(class_1802.field_8745, 10)
		)));
		groups.add(new RequirementGroup(41, 50, List.of(
				new ItemRequirement(class_1802.field_8153, 12),
				new ItemRequirement(class_1802.field_8745, 12),
				new ItemRequirement(class_1802.field_8726, 20),
				new ItemRequirement(class_1802.field_8389, 12),
				new ItemRequirement(class_1802.field_8046, 12),
				new ItemRequirement(class_1802.field_8209, 12),
				new ItemRequirement(class_1802.field_8429, 12),
				new ItemRequirement(class_1802.field_8054, 16),
				new ItemRequirement(class_1802.field_8504, 7),
				new ItemRequirement(class_1802.field_8073, 2)
		)));
		return groups;
	}

	/**
	 * Level 2 costs 10 kills, and each level from 3 up to nextLevel adds 10 when it is even and 5
	 * when it is odd. For nextLevel 5 that is 10 + 5 + 10 + 5 = 30, and nextLevel 50 gives 10 + 24
	 * pairs of 15 = 370. Levels 1 and below cost 0.
	 */
	public static int getKillsRequiredForLevel(int nextLevel) {
		if (nextLevel <= 1) {
			return 0;
		}

		int kills = 10;
		for (int level = 3; level <= nextLevel; level++) {
			kills += level % 2 == 0 ? 10 : 5;
		}
		return kills;
	}

	/**
	 * Each item is checked on its own against the total over all slots, and the method returns
	 * false at the first shortfall. An empty item list passes. An item listed twice would be
	 * compared twice against the same total, not against the sum of both counts.
	 */
	public static boolean hasRequiredItems(class_1661 inventory, LevelRequirement requirement) {
		for (ItemRequirement item : requirement.items()) {
			if (countItem(inventory, item.item()) < item.count()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Takes each item's count in list order without checking first. If the inventory is short,
	 * removeItems takes what is there and the missing remainder is ignored.
	 */
	public static void consumeRequiredItems(class_1661 inventory, LevelRequirement requirement) {
		for (ItemRequirement item : requirement.items()) {
			removeItems(inventory, item.item(), item.count());
		}
	}

	/**
	 * Sums method_7947 over every slot whose stack matches the item through method_31574, from
	 * slot 0 to the last slot.
	 */
	private static int countItem(class_1661 inventory, class_1792 item) {
		int total = 0;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (stack.method_31574(item)) {
				total += stack.method_7947();
			}
		}
		return total;
	}

	/**
	 * Shrinks matching stacks in slot order until count is reached. Taking 15 from slots holding
	 * 10 and 8, for example, empties the first slot and leaves 3 in the second. A count of 0 stops
	 * at the first match and changes nothing.
	 */
	private static void removeItems(class_1661 inventory, class_1792 item, int count) {
		int remaining = count;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (stack.method_31574(item)) {
				int removed = Math.min(remaining, stack.method_7947());
				stack.method_7934(removed);
				remaining -= removed;
				if (remaining <= 0) {
					break;
				}
			}
		}
		// Runs once after the loop, including when no slot matched.
		inventory.method_5431();
	}
}
