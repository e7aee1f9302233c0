// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a scoreboard and the objective it shows in the sidebar.
package org.bukkit.scoreboard;

public class Scoreboard {
	private Objective sidebar;

	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored; Bukkit throws on a name already registered.
		return new Objective(this);
	}

	public Objective getObjective(DisplaySlot slot) {
		return sidebar;
	}

	void show(Objective objective) {
		sidebar = objective;
	}
}
