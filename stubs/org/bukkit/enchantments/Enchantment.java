// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): the enchantments HCS gives, with the game's maximum levels.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5);
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5);
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3);

	private final String name;
	private final int maxLevel;

	private Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * Gives the bare name, whereas Bukkit's Enchantment prints its id and name in brackets.
	 */
	@Override
	public String toString() {
		return name;
	}
}
