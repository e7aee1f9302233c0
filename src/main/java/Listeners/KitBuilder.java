/*
 * Turns a player-written sign into a Kit Builder sign, and hands out a fixed building kit when
 * such a sign is right-clicked. onSignChange rewrites a sign whose first two lines read [HCS] and
 * Builder into four configured lines. onPlayerInteract later recognises the sign by comparing its
 * second and third lines with the same configured line2 and line3 values, so editing those config
 * keys stops existing signs from matching. Each use is gated by KitBuilderCooldown, which is
 * checked and then set to 10 before the kit is given. The kit overwrites every inventory slot and
 * all four armour slots, and its enchantment levels come from the mapkit_ config keys.
 */
package Listeners;

import Utils.KitBuilderCooldown;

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

public class KitBuilder implements Listener {
	
	/**
	 * Plugin whose config supplies every message, sign line, item name and enchantment level; it
	 * is read again on each event rather than cached, so the values used are whatever the config
	 * holds at that moment.
	 */
	private Main plugin;

	public KitBuilder(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Runs whenever a sign's text is set. Only players with hcs.create can make the kit sign;
	 * other players' signs keep their text. The configured strings have their & colour codes
	 * translated first, so the sign shows colours.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		
		String buildercreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_sign_create"));
		String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line1"));
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line3"));
		String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line4"));
		//If Player creates sign [HCS]
		if (e.getPlayer().hasPermission("hcs.create")) {
			//If sign line == to text
			if (e.getLine(0).equalsIgnoreCase("[HCS]")) {
				//If sign line == to text
				if (e.getLine(1).equalsIgnoreCase("Builder")) {
					//Set Sign lines to Kit Builder
					e.setLine(0, line1);
					// Indices 1 and 2 must hold line2 and line3, because onPlayerInteract
					// recognises the sign by exactly those two lines. The match on [HCS] and
					// Builder ignores case, so [hcs] and builder also qualify.
					e.setLine(1, line2);
					e.setLine(2, line3);
					e.setLine(3, line4);
					e.getPlayer().sendMessage("§8 » " + buildercreate);
				}
			}
		}
	}

	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		
		// These levels are shared with KitDiamond, which reads the same mapkit_ keys.
		// ItemStack.addEnchantment rejects a level outside the enchantment's allowed range, so a
		// protection of 4 is accepted while 10, or 0, is not.
		int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
		int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
		int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
		int EfficiencyEnchant = plugin.getConfig().getInt("mapkit_efficiency");


		
		//Text actions
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line3"));
		String builderloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_successfully_loaded"));
		
		//Armor Name
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_helmet_name"));
    	String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_chestplate_name"));
    	String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_boots_name"));
    	String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_leggings_name"));
    	//Tool names
        String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_sword_name"));
        String shovel1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_shovel_name"));
        String axe1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_axe_name"));
        String pick1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_pickaxe_name"));

		
		//If action is not a right click on a block
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			// Returning here also means getClickedBlock is non-null below, since a block
			// right-click always carries the clicked block.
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
					// The cooldown is set before any item is handed out, so the next click within
					// the cooldown falls into the else branch instead of giving a second kit.
					if (KitBuilderCooldown.checkCooldown(e.getPlayer())) {
						KitBuilderCooldown.setCooldown(e.getPlayer(), 10);
						//Set player health to 20
						e.getPlayer().setHealth(20);
						e.getPlayer().sendMessage("§8 »" + builderloaded);

					    //Loadout Armor
				        ItemStack KitBuilderHelm = new ItemStack(Material.IRON_HELMET);
				        // Every kit item follows the same order: get the meta, set the configured
				        // display name, write the meta back with setItemMeta, then add
				        // enchantments.
				        ItemMeta KitBuilderHelmm = KitBuilderHelm.getItemMeta();
				        KitBuilderHelmm.setDisplayName(helm);
				        KitBuilderHelm.setItemMeta(KitBuilderHelmm);
				        KitBuilderHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
				        KitBuilderHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Chestplate
						ItemStack KitBuilderChestplate = new ItemStack(Material.IRON_CHESTPLATE);
						ItemMeta KitBuilderChestplatem = KitBuilderChestplate.getItemMeta();
						KitBuilderChestplatem.setDisplayName(chestplate);
						KitBuilderChestplate.setItemMeta(KitBuilderChestplatem);
						KitBuilderChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitBuilderChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Boots
						ItemStack KitBuilderBoot = new ItemStack(Material.IRON_BOOTS);
						ItemMeta KitBuilderBootm = KitBuilderBoot.getItemMeta();
						KitBuilderBootm.setDisplayName(boots);
						KitBuilderBoot.setItemMeta(KitBuilderBootm);
						KitBuilderBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitBuilderBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Leggings
						ItemStack KitBuilderLeggings = new ItemStack(Material.IRON_LEGGINGS);
						ItemMeta KitBuilderLeggingsm = KitBuilderLeggings.getItemMeta();
						KitBuilderLeggingsm.setDisplayName(pants);
						KitBuilderLeggings.setItemMeta(KitBuilderLeggingsm);
						KitBuilderLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
						KitBuilderLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Sword
						ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta Swordm = Sword.getItemMeta();
						Swordm.setDisplayName(sword1);
						Sword.setItemMeta(Swordm);
						Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
						Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						//Pick
						ItemStack Pick = new ItemStack(Material.DIAMOND_PICKAXE);
						ItemMeta Pickm = Pick.getItemMeta();
						Pickm.setDisplayName(pick1);
						Pick.setItemMeta(Pickm);
						Pick.addEnchantment(Enchantment.DIG_SPEED, EfficiencyEnchant);
						Pick.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						// Fortune is fixed at level 1 rather than read from config, and the same
						// holds for the axe and shovel below.
						Pick.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
						//Axe
						ItemStack Axe = new ItemStack(Material.DIAMOND_AXE);
						ItemMeta Axem = Axe.getItemMeta();
						Axem.setDisplayName(axe1);
						Axe.setItemMeta(Axem);
						Axe.addEnchantment(Enchantment.DIG_SPEED, EfficiencyEnchant);
						Axe.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
						Axe.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
						//Shovel
						ItemStack Shovel = new ItemStack(Material.DIAMOND_SPADE);
						ItemMeta Shovelm = Shovel.getItemMeta();
						Shovelm.setDisplayName(shovel1);
						Shovel.setItemMeta(Shovelm);
						Shovel.addEnchantment(Enchantment.DIG_SPEED, EfficiencyEnchant);
						Shovel.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);	
						Shovel.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
						//Food and blocks
						ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
						ItemStack Water = new ItemStack(Material.WATER_BUCKET, 1);
						ItemStack Lava = new ItemStack(Material.LAVA_BUCKET, 1);
						ItemStack Grass = new ItemStack(Material.GRASS, 64);
						ItemStack Stone = new ItemStack(Material.STONE, 64);
						ItemStack Sand = new ItemStack(Material.SAND, 64);
						ItemStack Glass = new ItemStack(Material.GLASS, 64);
						ItemStack Chests = new ItemStack(Material.CHEST, 64);
						ItemStack Wood = new ItemStack(Material.LOG, 64);
						ItemStack Pistons = new ItemStack(Material.PISTON_BASE, 64);
						ItemStack SPistons = new ItemStack(Material.PISTON_STICKY_BASE, 64);
						ItemStack Hoppers = new ItemStack(Material.HOPPER, 64);
						ItemStack WoodenPP = new ItemStack(Material.WOOD_PLATE, 64);
						ItemStack Button = new ItemStack(Material.WOOD_BUTTON, 64);
						ItemStack Torch = new ItemStack(Material.REDSTONE_TORCH_ON, 64);
						ItemStack Lever = new ItemStack(Material.LEVER, 64);
						ItemStack Dirt = new ItemStack(Material.DIRT, 64);
						ItemStack Repeater = new ItemStack(Material.DIODE, 64);
						ItemStack Redstone = new ItemStack(Material.REDSTONE, 64);
						//Hotbar
						e.getPlayer().getInventory().setItem(0, Sword);
						e.getPlayer().getInventory().setItem(1, Pick);
						e.getPlayer().getInventory().setItem(2, Pick);
						e.getPlayer().getInventory().setItem(3, Axe);
						e.getPlayer().getInventory().setItem(4, Shovel);
						e.getPlayer().getInventory().setItem(5, Lava);
						e.getPlayer().getInventory().setItem(6, Water);
						e.getPlayer().getInventory().setItem(7, Grass);
						e.getPlayer().getInventory().setItem(8, Food);					
						//Chests
						e.getPlayer().getInventory().setItem(27, Chests);
						e.getPlayer().getInventory().setItem(28, Chests);	
						//GlasS	
						e.getPlayer().getInventory().setItem(29, Glass);	
						e.getPlayer().getInventory().setItem(30, Glass);	
						e.getPlayer().getInventory().setItem(31, Glass);	
						e.getPlayer().getInventory().setItem(32, Glass);	
						//Stone, Grass & Dirt	
						e.getPlayer().getInventory().setItem(33, Stone);	
						e.getPlayer().getInventory().setItem(34, Grass);	
						e.getPlayer().getInventory().setItem(35, Dirt);	
					
						//3rdRow
						e.getPlayer().getInventory().setItem(18, WoodenPP);	
						e.getPlayer().getInventory().setItem(19, Button);	
						e.getPlayer().getInventory().setItem(20, Torch);	
						e.getPlayer().getInventory().setItem(21, Sand);	
						e.getPlayer().getInventory().setItem(22, Sand);	
						e.getPlayer().getInventory().setItem(23, Stone);	
						e.getPlayer().getInventory().setItem(24, Stone);	
						e.getPlayer().getInventory().setItem(25, Stone);	
						e.getPlayer().getInventory().setItem(26, Repeater);	
						//2ndRow
						e.getPlayer().getInventory().setItem(9, Wood);	
						e.getPlayer().getInventory().setItem(10, Wood);	
						e.getPlayer().getInventory().setItem(11, Pistons);	
						e.getPlayer().getInventory().setItem(12, SPistons);	
						e.getPlayer().getInventory().setItem(13, Sand);	
						e.getPlayer().getInventory().setItem(14 ,Lever);
						e.getPlayer().getInventory().setItem(15, Hoppers);	
						e.getPlayer().getInventory().setItem(16, Hoppers);	
						e.getPlayer().getInventory().setItem(17, Redstone);	
						//Armor
						e.getPlayer().getInventory().setChestplate(KitBuilderChestplate);
						e.getPlayer().getInventory().setBoots(KitBuilderBoot);
						e.getPlayer().getInventory().setLeggings(KitBuilderLeggings);
						e.getPlayer().getInventory().setHelmet(KitBuilderHelm);
						// Cancelling stops the default right-click handling of the sign block; the
						// cooldown branch below does the same.
						e.setCancelled(true);
					} else {
						// Reached while the cooldown is active. Unlike the other messages, this
						// text is fixed in code and is not read from config.
						e.getPlayer().sendMessage("§8 »§6 You can't use §2§lKit Builder §6for another §6§l" + KitBuilderCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
