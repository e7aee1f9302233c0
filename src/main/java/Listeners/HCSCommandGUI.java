/*
 * Reacts to clicks in the HCS settings menu, recognised by its exact title: each click there is
 * cancelled, and a click on a named item closes the menu, then runs the matching /hcs subcommand
 * as the clicking player.
 */
package Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class HCSCommandGUI implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		//Only the menu that /hcs settings opens
		if (!e.getInventory().getName().equals("           §8 » §4§lHCS Settings")) {
			return;
		}
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		String name = item == null || !item.hasItemMeta() ? null : item.getItemMeta().getDisplayName();
		if (name == null) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Any other name, such as the close button's, only closes the menu.
		p.closeInventory();
		if (name.equals("§e§lHCS Version")) {
			p.performCommand("hcs ver");
		}
		if (name.equals("§e§lHCS Help")) {
			p.performCommand("hcs help");
		}
		if (name.equals("§a§l Reload HCS")) {
			p.performCommand("hcs reload");
		}
	}
}
