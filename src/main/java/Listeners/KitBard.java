/*
 * Gives out the Bard kit from signs, mirroring the sign-and-interact pair used for Archer. A sign
 * whose first two lines read [HCS] and Bard is rewritten with four configured lines. A right-click
 * on a sign whose second and third lines equal bard_kitsign_line2 and line3 replaces the clicker's
 * whole inventory and armor. Item names and enchantment levels come from the config on every
 * event, and KitBardCooldown decides whether the claim goes through.
 */
package Listeners;

import Utils.KitBardCooldown;

import me.cyrador.HCS.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitBard implements Listener {
	/**
	 * Set by the constructor and used by both handlers for configuration access.
	 */
	private Main plugin;
	public KitBard(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// A key missing from the config makes getString return null, which
		// translateAlternateColorCodes cannot handle, so all five keys are required.
		String bardcreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_sign_create"));
		String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line1"));
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line3"));
		String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line4"));
		// Players lacking hcs.create get no feedback; their sign keeps exactly what they typed.
		if (e.getPlayer().hasPermission("hcs.create")) {
			// Compares the raw typed lines without regard to case, before any color translation is
			// applied.
			if (e.getLine(0).equalsIgnoreCase("[HCS]") && e.getLine(1).equalsIgnoreCase("Bard")) {
				e.setLine(0, line1);
				e.setLine(1, line2);
				e.setLine(2, line3);
				e.setLine(3, line4);
				e.getPlayer().sendMessage("§8 » " + bardcreate);
				
			}
		}
	}
	
	 @EventHandler
	    public void onPlayerInteract(PlayerInteractEvent e) {
			 // No bow here, so only three levels are read. Each must suit its enchantment or
			 // addEnchantment throws; a missing key gives 0, below every minimum of 1.
			 int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
			 int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
			 int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
			 String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line2"));
			 String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line3"));
			 String bardloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_successfully_loaded"));
			 String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_helmet_name"));
			 String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_chestplate_name"));
			 String boots= ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_boots_name"));
			 String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_leggings_name"));
			 String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_sword_name"));
			// Filters to block right-clicks, which also makes getClickedBlock non-null.
			if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
		            return;
		        }

		        // getState returns a snapshot of the block; it is fetched once for the type test
		        // and again for the cast.
		        if (e.getClickedBlock().getState() instanceof Sign) {

		            Sign s = (Sign) e.getClickedBlock().getState();
		                
		            // Matches the text onSignChange wrote at indexes 1 and 2, so the sign is found
		            // by its configured lines, not by [HCS] or Bard.
		            if (s.getLine(1).equalsIgnoreCase(line2) && s.getLine(2).equalsIgnoreCase(line3)) {
		            	// A true result grants the kit and records 10 through setCooldown straight
		            	// away. A false result drops to the wait message below.
		            	if (KitBardCooldown.checkCooldown(e.getPlayer()) ) {
		            	KitBardCooldown.setCooldown(e.getPlayer(), 10);
		                // Restores health to 20; Bukkit's setHealth rejects values above the
		                // player's maximum.
		                e.getPlayer().setHealth(20);
		                e.getPlayer().sendMessage("§8 »" + bardloaded);
		                ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
		                ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
		                ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
		                ItemStack Speed = new ItemStack(Material.SUGAR, 64);
		                ItemStack Str = new ItemStack(Material.BLAZE_POWDER, 64);
		                ItemStack Jump = new ItemStack(Material.FEATHER, 64);
		                ItemStack Res = new ItemStack(Material.IRON_INGOT, 64);
		                ItemStack Poison = new ItemStack(Material.SPIDER_EYE, 64);
		                ItemStack Regen = new ItemStack(Material.GHAST_TEAR, 64);
		                ItemStack KitBardHelm = new ItemStack(Material.GOLD_HELMET);
		                ItemMeta KitBardHelmm = KitBardHelm.getItemMeta();
		                KitBardHelmm.setDisplayName(helm);
						KitBardHelm.setItemMeta(KitBardHelmm);
						// As with the other pieces, enchantments are added after setItemMeta;
						// applying the older meta copy afterwards would erase them.
						KitBardHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
           				KitBardHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		                ItemStack KitBardChestplate = new ItemStack(Material.GOLD_CHESTPLATE);
		                ItemMeta KitBardChestplatem = KitBardChestplate.getItemMeta();
		                KitBardChestplatem.setDisplayName(chestplate);
						KitBardChestplate.setItemMeta(KitBardChestplatem);
						KitBardChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
           				KitBardChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		                ItemStack KitBardBoot = new ItemStack(Material.GOLD_BOOTS);
		                ItemMeta KitBardBootm = KitBardBoot.getItemMeta();
		                KitBardBootm.setDisplayName(boots);
						KitBardBoot.setItemMeta(KitBardBootm);
						KitBardBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
           				KitBardBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		                ItemStack KitBardLeggings = new ItemStack(Material.GOLD_LEGGINGS);
		                ItemMeta KitBardLeggingsm = KitBardLeggings.getItemMeta();
		                KitBardLeggingsm.setDisplayName(pants);
						KitBardLeggings.setItemMeta(KitBardLeggingsm);
						KitBardLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
           				KitBardLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		                ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
		                ItemMeta Swordm = Sword.getItemMeta();
		                Swordm.setDisplayName(sword1);
		                Sword.setItemMeta(Swordm);
           				Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
           				Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		                int in1;
		                // Writes the potion into slots 2 through 34, 33 slots. The calls below
		                // then take 2, 6, 7, 8, 17 and 26, leaving 27 potions.
		                for(in1 = 2; in1 < 35; in1++) {
		                    e.getPlayer().getInventory().setItem(in1, HealPot);
		                }
		                // Slots 0, 1 and 35 lie outside the loop, so with it every storage slot
		                // from 0 to 35 is overwritten, and whatever the player held there is
		                // replaced.
		                e.getPlayer().getInventory().setItem(0, Sword);
		                e.getPlayer().getInventory().setItem(1, Pearls);
		                e.getPlayer().getInventory().setItem(2, Food);
		                e.getPlayer().getInventory().setItem(6, Speed);
		                e.getPlayer().getInventory().setItem(7,Jump);
		                e.getPlayer().getInventory().setItem(8,Str);
		                e.getPlayer().getInventory().setItem(35,Res);
		                e.getPlayer().getInventory().setItem(26,Poison);
		                e.getPlayer().getInventory().setItem(17,Regen);
		                // Armor slots sit apart from slots 0 to 35, so they are filled through the
		                // dedicated setters.
		                e.getPlayer().getInventory().setChestplate(KitBardChestplate);
		                e.getPlayer().getInventory().setBoots(KitBardBoot);
		                e.getPlayer().getInventory().setLeggings(KitBardLeggings);
		                e.getPlayer().getInventory().setHelmet(KitBardHelm);
		                // Cancelling keeps the click from performing its normal action on the
		                // sign; return skips the wait message.
		                e.setCancelled(true);
		                return;
		            	}
		    	        // Only reached when the sign matched but checkCooldown returned false.
		    	        // Cancelling here too keeps the click inert.
		    	        e.getPlayer().sendMessage("§8 »§6 You can't use §e§lKit Bard§6 for another §6§l" + KitBardCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
		    	        e.setCancelled(true);
		            }
		               
		        }

}
}
