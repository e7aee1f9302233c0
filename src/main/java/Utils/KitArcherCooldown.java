package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitArcherCooldown implements Listener{
	private static Main plugin;

	public KitArcherCooldown(Main KitArcherCooldown1){
		plugin = KitArcherCooldown1;
	}

	public static HashMap<UUID, Double> cooldowns1;

	public static void setupCooldown1(){
		cooldowns1 = new HashMap<UUID, Double>();
	}

	public static void setCooldown1(Player player, int seconds){
		int archercooldown = plugin.getConfig().getInt("KitArcherCooldown");
		double delay = System.currentTimeMillis() + (seconds*100*archercooldown);
		cooldowns1.put(player.getUniqueId(), delay);
	}

	public static int getCooldown1(Player player){
		return Math.toIntExact(Math.round((cooldowns1.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown1(Player player){
		if(!cooldowns1.containsKey(player.getUniqueId()) || cooldowns1.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
