// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a player on the stand-in server, whose
// messages print as [NAME] text; a new one has health 20, no permissions and statistics at 0.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {
	private final Server server;
	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final Set<String> permissions = new HashSet<>();
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private double health = 20;
	private boolean online = true;
	private Scoreboard scoreboard;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.containsKey(statistic) ? statistics.get(statistic) : 0;
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic, value);
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Null until set here, where Bukkit gives the main scoreboard.
	 */
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void performCommand(String command) {
		server.dispatch(this, command);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	/**
	 * Only names given through addPermission count; unlike Bukkit, op status and permission
	 * defaults are ignored.
	 */
	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}
}
