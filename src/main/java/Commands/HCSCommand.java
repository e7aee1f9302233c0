/*
 * Handles the /hcs command for players holding hcs.admin. After console senders are refused and
 * the permission is checked, the first argument picks a branch: reload re-reads and re-writes the
 * plugin config, ver prints a banner with the server's name and version, settings opens a 27-slot
 * menu, and any other argument prints the sign-creation guide. Every path returns true.
 */
package Commands;

import me.cyrador.HCS.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HCSCommand implements CommandExecutor, Listener {
	/**
	 * Fetched once when the executor is constructed, so Main.plugin must already be assigned
	 * before this class is instantiated.
	 */
	FileConfiguration config = Main.plugin.getConfig();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checked before the cast below, because a console or command-block sender is not a Player
		// and the cast would throw.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§4§lHCS§8§l » §cOnly players can use this command!");
			return true;
		}
		Player p = (Player)sender;
		if (p.hasPermission("hcs.admin")) {
			// Any other command routed to this executor skips every branch and reaches the final
			// return true.
			if (cmd.getName().equalsIgnoreCase("hcs")) {
				// Guarding the length here keeps a bare /hcs from failing on args[0].
				if (args.length == 0) {
					sender.sendMessage("§4§lHCS§8§l » §cCorrect Usage: /hcs <ver/help/settings/reload>");
					return true;
				}
				if (args[0].equalsIgnoreCase("reload")) {
					// reloadConfig reads config.yml from disk into a fresh configuration, and
					// saveConfig then writes that loaded state back out.
					Main.plugin.reloadConfig();
					Main.plugin.saveConfig();
					p.sendMessage("§4§lHCS§8§l »§a Plugin config has successfully reloaded!");
					return true;
				}
				if (args[0].equalsIgnoreCase("ver")) {
					p.sendMessage("§f§m-----------------------------------------------------");
					p.sendMessage("                            §4§l HCS Verison Info");
					p.sendMessage("                          ");
					p.sendMessage("§c§lInfo » §dYou are currently running §c§lHCSv2.3 §dby §e§lJorvik §don §b" + Bukkit.getServerName() + " §d(" + Bukkit.getServer().getVersion() + ").");
					p.sendMessage("                          ");
					p.sendMessage("§f§m-----------------------------------------------------");
					return true;
				}
				if (args[0].equalsIgnoreCase("settings")) {
					  // Three rows of nine slots (27) with a null holder, so the view is tied to
					  // no block or entity.
					  Inventory inv = Bukkit.createInventory(null, 27, "           §8 » §4§lHCS Settings");
					  ItemStack ver = new ItemStack(Material.BOOK);
					  ItemMeta verm = ver.getItemMeta();
					  verm.setDisplayName("§e§lHCS Version");
					  ver.setItemMeta(verm);
					  ItemStack help = new ItemStack(Material.BOOK);
					  ItemMeta helpm = help.getItemMeta();
					  helpm.setDisplayName("§e§lHCS Help");
					  help.setItemMeta(helpm);
					  ItemStack close = new ItemStack(Material.WOOL, 1, (short) 14);
					  ItemMeta closem = close.getItemMeta();
					  closem.setDisplayName("§c§l Close HCS Settings");
					  close.setItemMeta(closem);
					  ItemStack reload = new ItemStack(Material.WOOL, 1, (short) 5);
					  ItemMeta reloadm = reload.getItemMeta();
					  reloadm.setDisplayName("§a§l Reload HCS");
					  reload.setItemMeta(reloadm);
					  p.sendMessage("§4§lHCS§8§l »§c Opening HCS settings...");
					    // Every slot gets a pane first, then the four buttons overwrite theirs: 11
					    // is row 1 column 2 (9 + 2), 15 is row 1 column 6, 18 is the bottom-left
					    // corner and 26 the bottom-right. Reversing the order would cover the
					    // buttons.
					    for (int in = 0; in < 27; in++) {
					    	inv.setItem(in, new ItemStack(Material.STAINED_GLASS_PANE,
					    			1, (short) 14));
					    }
					    inv.setItem(11, ver);
					    inv.setItem(15, help);
					    inv.setItem(18, close);
					    inv.setItem(26, reload);
					    p.openInventory(inv);
						return true;
				}
				// help only adds one extra divider, then falls through to the guide, which also
				// answers any argument not matched above.
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§f§m-----------------------------------------------------");
				}
				p.sendMessage("§f§m-----------------------------------------------------");
				p.sendMessage("                                      §4§l HCS Guide");
				p.sendMessage("                          ");
				p.sendMessage("§c§lSteps » ");
				p.sendMessage("                          ");
				p.sendMessage("§51. §dMake sure you add 'hcs.create' in your Permissions plugin to whoever is going to create the sign");
				p.sendMessage("§52. §dGrab a sign from creative and right click.");
				p.sendMessage("§53. §dIn the first line type [HCS].");
				p.sendMessage("§54. §dIn the second line type the name of the kit you want to create (Ex. §eBard, §bDiamond, §8Rogue§d).");
				p.sendMessage("§54. §dIf you did this correctly it should say 'HCS » Sign (KitName) has successfully been created!' ");
				p.sendMessage("§55. §dThat's it! You're all set! :)");
				p.sendMessage("                          ");
				p.sendMessage("§7§o If you're still having trouble DM on Twitter @JorvikMC or add me on discord Jorvik #0000");
				p.sendMessage("§f§m-----------------------------------------------------");
				return true;
			}
		} else {
			// Returning true keeps Bukkit from also printing the usage text declared for the
			// command.
			if (!p.hasPermission("hcs.admin")) {
				p.sendMessage("§cYou't dont have permission to execute this command!");
			}
			return true;
		}
		return true;
	}

}
