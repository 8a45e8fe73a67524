// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on server ticks (20 a second); ticks pass only when tick() is called. */
public class BukkitScheduler {
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        schedule(new BukkitRunnable() {
            @Override
            public void run() {
                task.run();
            }
        }, delay, 0);
    }

    void schedule(BukkitRunnable task, long delay, long period) {
        task.nextTick = currentTick + Math.max(delay, 1);
        task.period = period;
        tasks.add(task);
    }

    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.nextTick == currentTick) {
                task.run();
                task.nextTick += task.period;
                // A period of 0 runs once here; Bukkit repeats such a timer every tick.
                task.cancelled |= task.period == 0;
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
