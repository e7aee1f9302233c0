// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): the player statistics HCS reads.
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS
}
