package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitBardCooldown implements Listener{
	private static Main plugin;

	public KitBardCooldown(Main KitBardCooldown1){
		plugin = KitBardCooldown1;
	}

	public static HashMap<UUID, Double> cooldowns2;

	public static void setupCooldown2(){
		cooldowns2 = new HashMap<UUID, Double>();
	}

	public static void setCooldown2(Player player, int seconds){
		int bardcooldown = plugin.getConfig().getInt("KitBardCooldown");
		double delay = System.currentTimeMillis() + (seconds*100*bardcooldown);
		cooldowns2.put(player.getUniqueId(), delay);
	}

	public static int getCooldown2(Player player){
		return Math.toIntExact(Math.round((cooldowns2.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown2(Player player){
		if(!cooldowns2.containsKey(player.getUniqueId()) || cooldowns2.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
