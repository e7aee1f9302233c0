// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
