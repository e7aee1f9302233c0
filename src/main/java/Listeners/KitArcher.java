/*
 * Turns specially written signs into Archer kit dispensers and hands out the kit when such a sign
 * is right-clicked. onSignChange rewrites a sign whose first two lines are [HCS] and Archer into
 * four configured lines. onPlayerInteract later recognizes the sign by comparing its second and
 * third lines with the same configured values. KitArcherCooldown decides whether a claim goes
 * through. Both handlers read the config on every event, so edited values take effect after a
 * reload.
 */
package Listeners;

import Utils.KitArcherCooldown;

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

public class KitArcher implements Listener {
	/**
	 * Set once by the constructor; both handlers read configuration through it.
	 */
	private Main plugin;
	public KitArcher(Main plugin) {
    this.plugin = plugin;
	}
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// Each key must exist: getString returns null for a missing one, and
		// translateAlternateColorCodes would then throw.
		String archercreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_sign_create"));
		String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line1"));
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line3"));
		String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line4"));
		// Without hcs.create the sign keeps the text the player typed and no message is sent.
		if (e.getPlayer().hasPermission("hcs.create")) {
			// Both checks ignore case, so [hcs] and archer also match. The typed text is then
			// replaced, which is why the interact handler matches on the configured lines rather
			// than on these keywords.
			if (e.getLine(0).equalsIgnoreCase("[HCS]") && e.getLine(1).equalsIgnoreCase("Archer")) {
				e.setLine(0, line1);
				e.setLine(1, line2);
				e.setLine(2, line3);
				e.setLine(3, line4);
				e.getPlayer().sendMessage("§8 » " + archercreate);
			}
		}
	}
	 @EventHandler
	    public void onPlayerInteract(PlayerInteractEvent e) {

		 // getInt yields 0 for a missing key, and addEnchantment rejects levels outside the
		 // enchantment's range. Each value must therefore fit, for example Protection 1 to 4,
		 // Sharpness 1 to 5, Unbreaking 1 to 3 and Power 1 to 5.
		 int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
		 int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
		 int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
		 int PowerEnchant = plugin.getConfig().getInt("mapkit_bow_power");
		 String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line2"));
		 String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line3"));
		 String archerloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_successfully_loaded"));
		 String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_helmet_name"));
		 String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_chestplate_name"));
		 String boots= ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_boots_name"));
		 String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_leggings_name"));
		 String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_sword_name"));
		 String bow2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_bow_name"));

	        // Only block right-clicks continue, which also guarantees that getClickedBlock below
	        // is not null.
	        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
	            return;
	        }

	        if (e.getClickedBlock().getState() instanceof Sign) {

	            Sign s = (Sign) e.getClickedBlock().getState();

	            // Indexes 1 and 2 are compared with archer_kitsign_line2 and line3 after the same
	            // color translation onSignChange used. A sign made before those values change no
	            // longer matches.
	            if (s.getLine(1).equalsIgnoreCase(line2) && s.getLine(2).equalsIgnoreCase(line3)) {
	            	// When checkCooldown returns true, 10 is stored through setCooldown before any
	            	// item is built. Otherwise control falls to the wait message, which shows
	            	// getCooldown as seconds.
	            	if (KitArcherCooldown.checkCooldown(e.getPlayer())) {
				    	KitArcherCooldown.setCooldown(e.getPlayer(), 10);
				    		// Bukkit's setHealth throws if 20 exceeds the player's maximum health.
				    		e.getPlayer().setHealth(20);
				     		e.getPlayer().sendMessage("§8 » " + archerloaded);
				            ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
				            ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
				            ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
				            // One arrow is enough because the bow receives Infinity, which still
				            // needs a single arrow present to shoot.
				            ItemStack Arrow = new ItemStack(Material.ARROW, 1);
				            ItemStack Speed = new ItemStack(Material.SUGAR, 64);
				            ItemStack Jump = new ItemStack(Material.FEATHER, 64);
				            ItemStack KitArcherHelm = new ItemStack(Material.LEATHER_HELMET);
							ItemMeta KitArcherHelmm = KitArcherHelm.getItemMeta();
							KitArcherHelmm.setDisplayName(helm);
							KitArcherHelm.setItemMeta(KitArcherHelmm);
							// Enchanting after setItemMeta matters: the meta was copied before any
							// enchantment existed, so setting it afterwards would wipe these.
							// Every armor piece, the sword and the bow follow this order.
							KitArcherHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
							KitArcherHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
				            ItemStack KitArcherChestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				            ItemMeta KitArcherChestplatem = KitArcherChestplate.getItemMeta();
				            KitArcherChestplatem.setDisplayName(chestplate);
							KitArcherChestplate.setItemMeta(KitArcherChestplatem);
							KitArcherChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
               				KitArcherChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
				            ItemStack KitArcherBoot = new ItemStack(Material.LEATHER_BOOTS);
				            ItemMeta KitArcherBootm = KitArcherBoot.getItemMeta();
				            KitArcherBootm.setDisplayName(boots);
							KitArcherBoot.setItemMeta(KitArcherBootm);
							KitArcherBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
               				KitArcherBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
				            ItemStack KitArcherLeggings = new ItemStack(Material.LEATHER_LEGGINGS);
				            ItemMeta KitArcherLeggingsm = KitArcherLeggings.getItemMeta();
				            KitArcherLeggingsm.setDisplayName(pants);
							KitArcherLeggings.setItemMeta(KitArcherLeggingsm);
							KitArcherLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
               				KitArcherLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
				            ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
				            ItemMeta Swordm = Sword.getItemMeta();
				            Swordm.setDisplayName(sword1);
				            Sword.setItemMeta(Swordm);
               				Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
               				Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
				            ItemStack Bow = new ItemStack(Material.BOW);
				            ItemMeta Bowm = Bow.getItemMeta();
				            Bowm.setDisplayName(bow2);
				            Bow.setItemMeta(Bowm);
               				Bow.addEnchantment(Enchantment.ARROW_DAMAGE, PowerEnchant);
               				Bow.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
               				// Infinity has only level 1, so it is fixed here rather than read from
               				// the config.
               				Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				            int in1;
				            // Fills slots 2 through 34 with the potion, 33 slots in all. The calls
				            // below then take back 2, 7, 8 and 17, leaving 29 potions.
				            for(in1 = 2; in1 < 35; in1++) {
				                e.getPlayer().getInventory().setItem(in1, HealPot);
				            }
				            // Slots 0, 1 and 35 sit outside the loop's range, so together with it
				            // every storage slot from 0 to 35 is overwritten, and the player's
				            // previous items there are replaced.
				            e.getPlayer().getInventory().setItem(0, Sword);
				            e.getPlayer().getInventory().setItem(1, Pearls);
				            e.getPlayer().getInventory().setItem(2, Bow);
				            e.getPlayer().getInventory().setItem(8, Food);
				            e.getPlayer().getInventory().setItem(7, Speed);
				            e.getPlayer().getInventory().setItem(35,Jump);
				            e.getPlayer().getInventory().setItem(17,Arrow);
		                   // Armor lives in separate slots that the numbered setItem calls do not
		                   // reach, so each piece uses its own setter.
		                   e.getPlayer().getInventory().setChestplate(KitArcherChestplate);
		                   e.getPlayer().getInventory().setBoots(KitArcherBoot);
		                   e.getPlayer().getInventory().setLeggings(KitArcherLeggings);
		                   e.getPlayer().getInventory().setHelmet(KitArcherHelm);
		                   // Cancelling stops the normal right-click action on the sign block, and
		                   // return skips the wait message.
		                   e.setCancelled(true);
		                   return;
				    	}
				        // Reached only when the sign matched but checkCooldown returned false. The
				        // event is still cancelled, so the click does nothing else.
				        e.getPlayer().sendMessage("§8 » §6 You can't use §d§lKit Archer§6 for another §6§l" + KitArcherCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
				        e.setCancelled(true);
	        		}
	        	}
	        }
}
