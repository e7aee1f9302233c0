/*
 * Tracks per-player Archer kit cooldowns as absolute deadlines in epoch milliseconds, keyed by
 * UUID in a shared static map. The constructor must run before setCooldown, and setupCooldown must
 * run before any map access.
 */
package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitArcherCooldown implements Listener{
	private static Main plugin;

	public KitArcherCooldown(Main main){
		plugin = main;
	}

	public static HashMap<UUID, Double> cooldowns;

	public static void setupCooldown(){
		cooldowns = new HashMap<UUID, Double>();
	}

	public static void setCooldown(Player player, int seconds){
		int archercooldown = plugin.getConfig().getInt("KitArcherCooldown");
		// The offset in ms is seconds × 100 × the config value, so seconds 5 with config 2 gives a
		// deadline 1000 ms ahead.
		double delay = System.currentTimeMillis() + (seconds*100*archercooldown);
		cooldowns.put(player.getUniqueId(), delay);
	}

	public static int getCooldown(Player player){
		return Math.toIntExact(Math.round((cooldowns.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown(Player player){
		// Entries are never removed, so an expired deadline stays in the map and counts as ready.
		if(!cooldowns.containsKey(player.getUniqueId()) || cooldowns.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
