// Stand-in for the Bukkit API's scheduler: a task runs on the main thread at the next tick.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

	public void runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		for (Runnable r; (r = tasks.poll()) != null;) {
			r.run();
		}
	}
}
