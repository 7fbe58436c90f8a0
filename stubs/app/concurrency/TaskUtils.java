// Stand-in for Google Play services Tasks's internals (not served by Maven): its shared executor
package app.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
