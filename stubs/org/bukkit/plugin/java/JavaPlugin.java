// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a plugin that knows its plugin.yml, its data
// folder, its commands and its config.yml (over the bundled one) from the moment it is created, as on a real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private final Server server = Bukkit.getServer();
	private final PluginDescriptionFile description = server.getLoadingDescription();
	private final File configFile = new File(new File(server.getPluginsFolder(), description.getName()), "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private FileConfiguration config;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name, this));
		}
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// Prints the bare message, without the plugin-name prefix that Bukkit's
				// PluginLogger adds.
				server.print(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(bundled, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Aliases from plugin.yml are not found here, unlike Bukkit.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
