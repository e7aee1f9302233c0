// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): the server console, whose messages print as they are.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
