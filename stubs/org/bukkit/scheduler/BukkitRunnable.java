// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	int taskId;
	long due, period;
	public BukkitRunnable runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getServer().getScheduler().schedule(this, delay, period);
		return this;
	}
	public int getTaskId() {
		return taskId;
	}
	/**
	 * Leaves the task listed, but it is never due again.
	 */
	public void cancel() {
		due = Long.MAX_VALUE;
	}
}
