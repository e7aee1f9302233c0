// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a player's body: inventory, open menu, game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public GameMode getGameMode() {
		// Always SURVIVAL here; Bukkit gives the player's own mode.
		return GameMode.SURVIVAL;
	}
}
