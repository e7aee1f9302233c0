// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
