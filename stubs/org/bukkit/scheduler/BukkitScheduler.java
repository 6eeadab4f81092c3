package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API: runs tasks off the main thread, at 20 ticks a second. */
public class BukkitScheduler {

	private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	/**
	 * Returns no task id, unlike Bukkit's int.
	 */
	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		executor.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}

	/** Ends every task; called by the stand-in server when it stops. */
	public void stop() {
		executor.shutdownNow();
	}
}
