// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		// Unlike Bukkit, which checks plugin.yml when it is built, this stub reads fields only
		// when asked.
		this.yaml = new Yaml().load(stream);
	}

	public String getName() {
		// A missing name gives a NullPointerException here, where Bukkit throws
		// InvalidDescriptionException.
		return yaml.get("name").toString();
	}

	public String getMain() {
		return yaml.get("main").toString();
	}

	public String getVersion() {
		return yaml.get("version").toString();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yaml.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
	}
}
