// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): an entry's score; unset until set.
package org.bukkit.scoreboard;

public class Score {
	private final String entry;
	private Integer score;

	Score(String entry) {
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		// An unset score throws NullPointerException here; Bukkit returns 0.
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isScoreSet() {
		return score != null;
	}
}
