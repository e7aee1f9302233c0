/*
 * Turns specially marked signs into rogue kit signs and equips the clicking player directly with
 * that kit. Creation mirrors the potion sign: it needs the hcs.create permission and "[HCS]" over
 * "Rogue", and the configured four lines are then written to the sign. On a right-click of a
 * matching sign that KitRogueCooldown allows, the player is healed and gets named, enchanted
 * chainmail armor, a diamond sword and a set of extras, written straight into fixed inventory
 * slots. Enchantment levels come from the shared mapkit_* config keys, and display names come from
 * the rogue_* keys.
 */
package Listeners;

import Utils.KitRogueCooldown;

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

public class KitRogue implements Listener {

	/**
	 * Used only to read config values inside the two handlers.
	 */
	private Main plugin;

    public KitRogue(Main plugin)
    {
        this.plugin = plugin;
    }
    
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{			
		String roguecreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_sign_create"));
		
		String line1 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line1"));
		String line2 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line2"));
		String line3 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line3"));
		String line4 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line4"));

		if (e.getPlayer().hasPermission("hcs.create"))
		{
			if ((e.getLine(0).equalsIgnoreCase("[HCS]")) && (e.getLine(1).equalsIgnoreCase("Rogue")))
			{
				e.setLine(0, line1);
				e.setLine(1, line2);
				e.setLine(2, line3);
				e.setLine(3, line4);
				e.getPlayer().sendMessage("§8 » " + roguecreate);
			}

		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
    	// These levels go to addEnchantment, which throws if a level is outside the enchantment's
    	// allowed range. The handler would then stop after the cooldown and health are already
    	// set, but before any slot is filled.
    	int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
    	int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
    	int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
    	
		String line2 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line2"));
		String line3 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line3"));
		String rogueloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_successfully_loaded"));
		String helm =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_helmet_name"));
		String chestplate =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_chestplate_name"));
		String boots =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_boots_name"));
		String pants =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_leggings_name"));
		String sword1 =ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_sword_name"));
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
			if ((e.getClickedBlock().getState() instanceof Sign))
			{
				Sign s = (Sign)e.getClickedBlock().getState();
				// Only the second and third lines identify the sign, compared to the current
				// config values, so changing rogue_kitsign_line2 or line3 stops older signs from
				// matching.
				if (s.getLine(1).equalsIgnoreCase(line2) && s.getLine(2).equalsIgnoreCase(line3))
				{
					if (KitRogueCooldown.checkCooldown(e.getPlayer()))
					{
						// The cooldown starts before any item is built, and the health is set to
						// 20.0.
						KitRogueCooldown.setCooldown(e.getPlayer(), 10);
						e.getPlayer().setHealth(20.0D);
	    				e.getPlayer().sendMessage("§8 » " + rogueloaded);

		    			ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
		    			ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
		    			// One potion stack object is placed into many slots by the loop below.
		    			ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
		    			ItemStack Sword2 = new ItemStack(Material.GOLD_SWORD, 1);
		    			ItemStack Speed = new ItemStack(Material.SUGAR, 64);
		    			ItemStack Jump = new ItemStack(Material.FEATHER, 64);
		        		
		    			ItemStack KitRogueHelm = new ItemStack(Material.CHAINMAIL_HELMET);
		    			// The display name is set on the meta and written back with setItemMeta
		    			// before the enchantments are added, so that write cannot undo them. The
		    			// other armor pieces and the sword follow the same order.
		    			ItemMeta KitRogueHelmm = KitRogueHelm.getItemMeta();
		    			KitRogueHelmm.setDisplayName(helm);
		    			KitRogueHelm.setItemMeta(KitRogueHelmm);
		    			KitRogueHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
		    			KitRogueHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		    			
		    			
		    			ItemStack KitRogueChestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		    			ItemMeta KitRogueChestplatem = KitRogueChestplate.getItemMeta();
		    			KitRogueChestplatem.setDisplayName(chestplate);
		    			KitRogueChestplate.setItemMeta(KitRogueChestplatem);
		    			KitRogueChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
		    			KitRogueChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		    			
		    			ItemStack KitRogueBoot = new ItemStack(Material.CHAINMAIL_BOOTS);
		    			ItemMeta KitRogueBootm = KitRogueBoot.getItemMeta();
		    			KitRogueBootm.setDisplayName(boots);
		    			KitRogueBoot.setItemMeta(KitRogueBootm);
		    			KitRogueBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
		    			KitRogueBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		    			
		    			ItemStack KitRogueLeggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		    			ItemMeta KitRogueLeggingsm = KitRogueLeggings.getItemMeta();
		    			KitRogueLeggingsm.setDisplayName(pants);
		    			KitRogueLeggings.setItemMeta(KitRogueLeggingsm);
		    			KitRogueLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
		    			KitRogueLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		    			
		    			ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
		    			ItemMeta Swordm = Sword.getItemMeta();
		    			Swordm.setDisplayName(sword1);
		    			Sword.setItemMeta(Swordm);
		    			Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
		    			Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
		            
		            //fill inventory with HealPot 
		            for (int in1 = 2;in1 < 35;in1++)
		            {
		            	e.getPlayer().getInventory().setItem(in1, HealPot);            
		            }
		            
		            // place kit items, replacing some of the potions
		            e.getPlayer().getInventory().setItem(0, Sword);
		            e.getPlayer().getInventory().setItem(1, Pearls);
		            e.getPlayer().getInventory().setItem(8, Food);
		            e.getPlayer().getInventory().setItem(7, Speed);
		            e.getPlayer().getInventory().setItem(35, Jump);
		            e.getPlayer().getInventory().setItem(14, Sword2);
		            e.getPlayer().getInventory().setItem(15, Sword2);
		            e.getPlayer().getInventory().setItem(16, Sword2);
		            e.getPlayer().getInventory().setItem(17, Sword2);
		            e.getPlayer().getInventory().setItem(23, Sword2);
		            e.getPlayer().getInventory().setItem(24, Sword2);
		            e.getPlayer().getInventory().setItem(25, Sword2);
		            e.getPlayer().getInventory().setItem(26, Sword2);
		    		
		            //fill armor slots
		            e.getPlayer().getInventory().setChestplate(KitRogueChestplate);
		            e.getPlayer().getInventory().setBoots(KitRogueBoot);
		            e.getPlayer().getInventory().setLeggings(KitRogueLeggings);
		            e.getPlayer().getInventory().setHelmet(KitRogueHelm);
		    			// Cancelling keeps the click from also going through the sign's normal
		    			// interaction.
		    			e.setCancelled(true);
		    			return;
					}
					// Reached only while the cooldown is still running; the remaining value is
					// shown as seconds, and the click is still cancelled.
					e.getPlayer().sendMessage("§8 »§6 You can't use §8§lKit Rogue§6 for another §6§l" + KitRogueCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
					e.setCancelled(true);
	            	return;        
					}
			}
	}
}
