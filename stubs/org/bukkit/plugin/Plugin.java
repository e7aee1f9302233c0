// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a plugin.
package org.bukkit.plugin;

public interface Plugin {
}
