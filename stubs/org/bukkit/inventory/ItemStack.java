// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a stack of items with its meta and enchantments;
// an enchantment level past the game's maximum is refused, as on a real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	/**
	 * Unlike Bukkit, which gives null for air, this stub always hands out a copy of the meta.
	 */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean hasItemMeta() {
		return meta.getDisplayName() != null || !enchantments.isEmpty();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " goes from level 1 to " + enchantment.getMaxLevel() + ", not " + level);
		}
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName();
		return type + " x" + amount + (durability != 0 ? " data " + durability : "")
				+ (name != null ? " \"" + name + "\"" : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
