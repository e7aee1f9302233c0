/*
 * Turns specially marked signs into potion refill signs and opens a 27-slot menu of potions when a
 * player right-clicks one. Sign text and player messages come from the plugin config, with '&'
 * color codes translated, and are read again on every event, so config edits apply at once. A sign
 * is created only by a player with the hcs.create permission and is recognized later by its second
 * and third lines. Every use is gated by KitPotionCooldown.
 */
package Listeners;

import Utils.KitPotionCooldown;

import me.cyrador.HCS.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitPotion implements Listener {

	/**
	 * Used only to read config strings inside the two handlers.
	 */
	private Main plugin;

    public KitPotion(Main plugin)
    {
        this.plugin = plugin;
    }
    
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{			
		String potioncreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_sign_create"));
		
		String line1 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line1"));
		String line2 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line2"));
		String line3 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line3"));
		String line4 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line4"));

		if (e.getPlayer().hasPermission("hcs.create"))
		{
			// The trigger text is fixed in code rather than configured, and the comparison ignores
			// case, so "[hcs]" with "potion" also creates a sign.
			if ((e.getLine(0).equalsIgnoreCase("[HCS]")) && (e.getLine(1).equalsIgnoreCase("Potion")))
			{
				e.setLine(0, line1);
				e.setLine(1, line2);
				e.setLine(2, line3);
				e.setLine(3, line4);
				e.getPlayer().sendMessage("§8 » " + potioncreate);
			}

		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		String line2 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line2"));
		String line3 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_kitsign_line3"));
		
		String potionloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("potion_successfully_loaded"));
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
			if ((e.getClickedBlock().getState() instanceof Sign))
			{
				Sign s = (Sign)e.getClickedBlock().getState();
				// The sign keeps the translated text it got at creation, so if
				// potion_kitsign_line2 or line3 is changed in the config, older signs stop
				// matching.
				if (s.getLine(1).equalsIgnoreCase(line2) && s.getLine(2).equalsIgnoreCase(line3))
				{
					// A true result means the player may use the sign now; the cooldown is
					// restarted at 10 before the menu opens.
					if (KitPotionCooldown.checkCooldown(e.getPlayer()))
					{
						KitPotionCooldown.setCooldown(e.getPlayer(), 10);
						ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
						// A new holderless menu is built on every use, so items taken from one
						// menu never affect the next.
						Inventory inv = Bukkit.createInventory(null, 27, "§8 » §c§lPotion Refill");
						e.getPlayer().sendMessage("§8 »" + potionloaded);
		    			
		    			// Slots 0 through 26 each get the same one-potion stack.
		    			for(int in1 = 0 ; in1 < 27; in1++){
		    			    inv.setItem(in1, HealPot);
		    			}
		    			e.getPlayer().openInventory(inv);
		    			// Cancelling keeps the click from also going through the sign's normal
		    			// interaction.
		    			e.setCancelled(true);
		    			return;
					}
					// Reached only while the cooldown is still running; the remaining value from
					// getCooldown is shown as seconds, and the click is cancelled as well.
					e.getPlayer().sendMessage("§8 »§6 You can't use §4§lPotion Refill §6for another §6§l" + KitPotionCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
					e.setCancelled(true);
					return;
					}
			}
	}
}
