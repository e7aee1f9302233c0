// Stand-in for the Bukkit API's Server and for a Minecraft server itself (stubs/, not the real Bukkit 1.7.9):
// it loads the plugin that plugin.yml names, holds the players and the signs, runs commands and ticks the scheduler.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File pluginsFolder;
	private final Consumer<String> out;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, String[]> signs = new HashMap<>();
	private PluginDescriptionFile loadingDescription;
	private JavaPlugin plugin;

	/** A server whose plugins keep their data under pluginsFolder and whose output goes to out. */
	public Server(File pluginsFolder, Consumer<String> out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Creates the main class that plugin.yml names and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		loadingDescription = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(loadingDescription.getMain()).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		// Only onDisable runs here; Bukkit, disabling a plugin, also cancels its tasks and removes
		// its listeners.
		plugin.onDisable();
	}

	public void tick() {
		scheduler.tick();
	}

	public void print(String line) {
		out.accept(line);
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	public PluginDescriptionFile getLoadingDescription() {
		return loadingDescription;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return consoleSender;
	}

	/**
	 * A fixed text in this stub; Bukkit reports the running server's version.
	 */
	public String getVersion() {
		return "stand-in (MC: 1.7.9)";
	}

	public Player join(String name) {
		Player player = new Player(this, name);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
		player.setOnline(false);
	}

	public Player getPlayer(String name) {
		// Exact names only here; Bukkit also matches the start of a name.
		return players.get(name);
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/** Runs a command line, typed without its slash, for the sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The player writes a sign at the position ("X Y Z"); it keeps the lines the listeners leave. */
	public String[] placeSign(Player player, String position, String[] lines) {
		SignChangeEvent event = new SignChangeEvent(player, lines);
		pluginManager.callEvent(event);
		signs.put(position, event.getLines());
		return event.getLines();
	}

	/** The sign at the position ("X Y Z"), else plain stone. */
	public Block getBlockAt(String position) {
		return new Block(signs.get(position));
	}
}
