// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): sync tasks run on the main thread at each
// tick after their delay, repeating by their period until cancelled; async ones run on a thread of their own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private final Map<Runnable, Plugin> owners = new HashMap<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Scheduling the same Runnable again replaces its earlier task here; Bukkit would run
		// both.
		tasks.put(task, new long[] {currentTick + Math.max(1, delay), Math.max(1, period)});
		owners.put(task, plugin);
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	public void cancelTask(Runnable task) {
		tasks.remove(task);
		owners.remove(task);
	}

	public void cancelTasks(Plugin plugin) {
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (owners.get(task) == plugin) {
				cancelTask(task);
			}
		}
	}

	public void tick() {
		currentTick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			long[] nextAndPeriod = tasks.get(task);
			if (nextAndPeriod != null && nextAndPeriod[0] == currentTick) {
				nextAndPeriod[0] += nextAndPeriod[1];
				task.run();
			}
		}
	}
}
