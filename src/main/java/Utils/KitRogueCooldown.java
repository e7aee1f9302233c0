package Utils;

import java.util.HashMap;
import java.util.UUID;

import me.cyrador.HCS.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class KitRogueCooldown implements Listener{
	private static Main plugin;

	public KitRogueCooldown(Main KitRogueCooldown1){
		plugin = KitRogueCooldown1;
	}

	public static HashMap<UUID, Double> cooldown3;

	public static void setupcooldown3(){
		cooldown3 = new HashMap<UUID, Double>();
	}

	public static void setcooldown3(Player player, int seconds){
		int roguecooldown = plugin.getConfig().getInt("KitRogueCooldown");
		double delay = System.currentTimeMillis() + (seconds*100*roguecooldown);
		cooldown3.put(player.getUniqueId(), delay);
	}

	public static int getcooldown3(Player player){
		return Math.toIntExact(Math.round((cooldown3.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkcooldown3(Player player){
		if(!cooldown3.containsKey(player.getUniqueId()) || cooldown3.get(player.getUniqueId()) <= System.currentTimeMillis()){
			return true;
		}else{
			return false;
		}
	}
}
