/*
 * Fetches the newest version string for a resource ID from the Spigot update API on an async
 * scheduler task. The result is passed to a caller-supplied consumer.
 */
package Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.cyrador.HCS.Main;

import org.bukkit.Bukkit;

public class UpdateChecker {
	
	private Main plugin;
	private int resourceId;
	
	public UpdateChecker(Main plugin, int resourceId){
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	public void getLatestVersion(Consumer<String> consumer){
		// Runs off the main server thread, so the consumer also runs asynchronously.
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () ->{
			try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId)
					.openStream(); Scanner scanner = new Scanner(inputStream)){
				// Only the first whitespace-delimited token is passed on, and an empty response
				// means the consumer is never called.
				if(scanner.hasNext()){
					consumer.accept(scanner.next());
				}
			}catch(IOException exception){
				this.plugin.getLogger().info("§8 » §4§lHCS §cUpdate checker is broken, can't find an update!" + exception.getMessage() );
			}
		});
	}
}
