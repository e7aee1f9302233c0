// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): makes scoreboards.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
