// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): the game modes of Minecraft 1.7.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
