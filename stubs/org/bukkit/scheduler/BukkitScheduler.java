// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long tick;
	void schedule(BukkitRunnable task, long delay, long period) {
		task.due = tick + delay;
		task.period = period;
		tasks.add(task);
		task.taskId = tasks.size();
	}
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		schedule(new BukkitRunnable() {
			public void run() {
				cancel();
				task.run();
			}
		}, delay, 0);
	}
	/**
	 * Advances a virtual clock one tick at a time, only when told to; it iterates over a copy, so
	 * tasks scheduled during a run are first checked on the next tick.
	 */
	public void pass(long ticks) {
		while (ticks-- > 0) {
			tick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (task.due <= tick) {
					task.due += task.period;
					task.run();
				}
			}
		}
	}
}
