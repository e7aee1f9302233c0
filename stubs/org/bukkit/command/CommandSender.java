// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
