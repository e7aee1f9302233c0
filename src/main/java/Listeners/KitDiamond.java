package Listeners;

import Utils.KitDiamondCooldown;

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

public class KitDiamond implements Listener {
	
	/**
	 * Plugin whose config supplies every string and level; it is read again on each event.
	 */
	private Main plugin;

	public KitDiamond(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Matches [HCS] and then Diamond, ignoring case, for holders of hcs.create only; any other
	 * sign passes through unchanged.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		//Declare variables
		String diamondcreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_sign_create"));
		String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line1"));
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line3"));
		String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line4"));
		//If Player creates sign [HCS]
		if (e.getPlayer().hasPermission("hcs.create")) {
			//If sign line == to text
			if (e.getLine(0).equalsIgnoreCase("[HCS]")) {
				//If sign line == to text
				if (e.getLine(1).equalsIgnoreCase("Diamond")) {
					//Set Sign lines to Kit Diamond
					e.setLine(0, line1);
					e.setLine(1, line2);
					e.setLine(2, line3);
					e.setLine(3, line4);
					e.getPlayer().sendMessage("§8 » " + diamondcreate);
				}
			}
		}
	}

	
	/**
	 * Uses the same mapkit_ enchantment levels as KitBuilder, so changing them alters both kits.
	 * No efficiency level is read here, because this kit has no tools.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		//Declare variables
		
		int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
		int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
		int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");

		
		//Text actions
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line3"));
		String diamondloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_successfully_loaded"));
		
		//Armor Name
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_helmet_name"));
    	String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_chestplate_name"));
    	String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_boots_name"));
    	String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_leggings_name"));
    	//Sword name
        String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_sword_name"));

		
		//If action is not a right click on a block
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			// Non-block actions leave here, which also keeps getClickedBlock non-null below.
			return;
		}
		//If Right click BLock State equaL to sign
		if ((e.getClickedBlock().getState() instanceof Sign)) {
			//Set s to sign (class)
			Sign s = (Sign) e.getClickedBlock().getState();
			//If sign line 1 = to text
			if (s.getLine(1).equalsIgnoreCase(line2)) {
				//If sign line 2 = to text
				if (s.getLine(2).equalsIgnoreCase(line3)) {
					// The cooldown is checked and then set before anything is given; a player
					// still on cooldown gets the else branch instead.
					if (KitDiamondCooldown.checkCooldown(e.getPlayer())) {
						KitDiamondCooldown.setCooldown(e.getPlayer(), 10);
						//Set player health to 20
						e.getPlayer().setHealth(20);
						e.getPlayer().sendMessage("§8 » " + diamondloaded);
						//Kit
						//Pots
						ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
						ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
						// The third constructor argument is the legacy damage value that selects
						// the potion type, so changing it changes which potion is given.
						ItemStack HealPot = new ItemStack(Material.POTION, 1, (short)16421);
						ItemStack SpeedPot = new ItemStack(Material.POTION, 1, (short)8226);
					    //Loadout Armor
				        ItemStack KitDiamondHelm = new ItemStack(Material.DIAMOND_HELMET);
				        ItemMeta KitDiamondHelmm = KitDiamondHelm.getItemMeta();
				        KitDiamondHelmm.setDisplayName(helm);
				        KitDiamondHelm.setItemMeta(KitDiamondHelmm);
				        KitDiamondHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
				        KitDiamondHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Chestplate
						ItemStack KitDiamondChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
						ItemMeta KitDiamondChestplatem = KitDiamondChestplate.getItemMeta();
						KitDiamondChestplatem.setDisplayName(chestplate);
						KitDiamondChestplate.setItemMeta(KitDiamondChestplatem);
						KitDiamondChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitDiamondChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Boots
						ItemStack KitDiamondBoot = new ItemStack(Material.DIAMOND_BOOTS);
						ItemMeta KitDiamondBootm = KitDiamondBoot.getItemMeta();
						KitDiamondBootm.setDisplayName(boots);
						KitDiamondBoot.setItemMeta(KitDiamondBootm);
						KitDiamondBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitDiamondBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Leggings
						ItemStack KitDiamondLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
						ItemMeta KitDiamondLeggingsm = KitDiamondLeggings.getItemMeta();
						KitDiamondLeggingsm.setDisplayName(pants);
						KitDiamondLeggings.setItemMeta(KitDiamondLeggingsm);
						KitDiamondLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitDiamondLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Sword
						ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta Swordm = Sword.getItemMeta();
						Swordm.setDisplayName(sword1);
						Sword.setItemMeta(Swordm);
						Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
						// Unbreaking on the sword is fixed at 3 instead of using
						// UnbreakingEnchant, so the mapkit_unbreaking setting does not reach it.
						Sword.addEnchantment(Enchantment.DURABILITY, 3);
						
						
						
						//Loadout items
						int in1;
						// Fills slots 2 to 34 with heal potions first, and the later setItem calls
						// overwrite some of them; for example, slot 2 becomes food. Slot 35 lies
						// outside the loop and gets a speed potion. Slots 0 and 1 receive the
						// sword and pearls, so all 36 slots end up filled.
						for(in1 = 2; in1 <35; in1++) {
							e.getPlayer().getInventory().setItem(in1, HealPot);
						}
						e.getPlayer().getInventory().setItem(0, Sword);
						e.getPlayer().getInventory().setItem(1, Pearls);
						e.getPlayer().getInventory().setItem(2, Food);
						//Speed Pots
						e.getPlayer().getInventory().setItem(8, SpeedPot);
						e.getPlayer().getInventory().setItem(35, SpeedPot);
						e.getPlayer().getInventory().setItem(26, SpeedPot);
						e.getPlayer().getInventory().setItem(17, SpeedPot);
						e.getPlayer().getInventory().setItem(16, SpeedPot);
						e.getPlayer().getInventory().setItem(15, SpeedPot);
						e.getPlayer().getInventory().setItem(25, SpeedPot);
						//Armor
						e.getPlayer().getInventory().setChestplate(KitDiamondChestplate);
						e.getPlayer().getInventory().setBoots(KitDiamondBoot);
						e.getPlayer().getInventory().setLeggings(KitDiamondLeggings);
						e.getPlayer().getInventory().setHelmet(KitDiamondHelm);
						// Cancelling stops the default right-click handling of the sign; the else
						// branch cancels as well.
						e.setCancelled(true);
						return;
					
					} else {
						// Reached while the cooldown is active. This text is fixed in code and is
						// not read from config.
						e.getPlayer().sendMessage("§8 »§6 You can't use §9§lKit Diamond §6for another §6§l" + KitDiamondCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
