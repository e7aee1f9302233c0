// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a task that can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}

	/**
	 * Unlike Bukkit, cancelling a task that was never scheduled does nothing here instead of
	 * throwing.
	 */
	public void cancel() {
		Bukkit.getScheduler().cancelTask(this);
	}
}
