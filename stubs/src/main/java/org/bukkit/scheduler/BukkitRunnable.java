// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** A task the scheduler runs on its tick, once or every period ticks until cancelled. */
public abstract class BukkitRunnable implements Runnable {
    long nextTick, period;
    boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // Scheduling twice is allowed here; Bukkit throws IllegalStateException.
        Bukkit.getScheduler().schedule(this, delay, period);
    }

    public void cancel() {
        cancelled = true;
    }
}
