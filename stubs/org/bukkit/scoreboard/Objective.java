// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): an objective: a title and scored entries.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final Scoreboard scoreboard;
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;

	Objective(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score(entry));
		}
		return scores.get(entry);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		// The slot is ignored; Bukkit takes null as hiding the objective.
		scoreboard.show(this);
	}

	/** The entries whose score was set, highest first, as the sidebar shows them. */
	public List<Score> getShownScores() {
		List<Score> shown = new ArrayList<>();
		for (Score score : scores.values()) {
			if (score.isScoreSet()) {
				shown.add(score);
			}
		}
		shown.sort((a, b) -> b.getScore() - a.getScore());
		return shown;
	}
}
