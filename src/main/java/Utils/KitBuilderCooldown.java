package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitBuilderCooldown implements Listener{
	private static Main plugin;

	public KitBuilderCooldown(Main KitBuilderCooldown1){
		plugin = KitBuilderCooldown1;
	}

	public static HashMap<UUID, Double> cooldowns4;

	public static void setupCooldown4(){
		cooldowns4 = new HashMap<UUID, Double>();
	}

	public static void setCooldown4(Player player, int seconds){
		int buildercooldown = plugin.getConfig().getInt("KitBuilderCooldown");
		double delay = System.currentTimeMillis() + (seconds*100*buildercooldown);
		cooldowns4.put(player.getUniqueId(), delay);
	}

	public static int getCooldown4(Player player){
		return Math.toIntExact(Math.round((cooldowns4.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown4(Player player){
		if(!cooldowns4.containsKey(player.getUniqueId()) || cooldowns4.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
