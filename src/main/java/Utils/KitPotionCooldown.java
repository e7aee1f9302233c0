package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitPotionCooldown implements Listener{
	private static Main plugin;

	public KitPotionCooldown(Main KitPotionCooldown1){
		plugin = KitPotionCooldown1;
	}

	public static HashMap<UUID, Double> cooldowns4;

	public static void setupCooldown5(){
		cooldowns4 = new HashMap<UUID, Double>();
	}

	public static void setCooldown5(Player player, int seconds){
		int potioncooldown = plugin.getConfig().getInt("KitPotionCooldown");
		double delay = System.currentTimeMillis() + (seconds*100*potioncooldown);
		cooldowns4.put(player.getUniqueId(), delay);
	}

	public static int getCooldown5(Player player){
		return Math.toIntExact(Math.round((cooldowns4.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown5(Player player){
		if(!cooldowns4.containsKey(player.getUniqueId()) || cooldowns4.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
