// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): the static gateway to the one server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}

	/**
	 * The owner is ignored, unlike Bukkit, which keeps it as holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Fixed here; Bukkit reads it from settings.
	 */
	public static String getServerName() {
		return "Stand-in Server";
	}

	public static int getMaxPlayers() {
		return 20;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
