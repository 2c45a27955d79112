/*
 * Tasks queued to run once, the next time the host starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResumeTaskRunner {
    public static final List<Runnable> tasks = new ArrayList<>();

    public static void run() {
        List<Runnable> pending;
        synchronized (tasks) {
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }
}
