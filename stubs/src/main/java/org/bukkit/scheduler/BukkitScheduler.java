// Bukkit API stand-in (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long tick;
    private int lastId;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, tick + delay, period));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /**
     * Runs the due tasks; prints errors, as a server logs them.
     */
    public void runDue() {
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) == task && task.next <= tick) {
                // With period 0 the task stays due and reruns on every runDue call; Bukkit raises
                // such a period to one tick.
                task.next += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException ex) {
                    Bukkit.getServer().print("[error] task " + entry.getKey() + ": " + ex);
                }
            }
        }
    }

    public void tick() {
        tick++;
        runDue();
    }

    private static final class Task {

        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
