// Stand-in for Firebase Crashlytics's internals (not served by Maven): the report send queue
package sending;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

import reports.SessionReport;

public class ReportQueue {
    public final Counters counters = new Counters();
    public double ratePerMinute = 1.0;
    public double base = 2.0;

    /**
     * This stub throws on both calls, while Crashlytics' queue sends reports and computes backoff.
     */
    public void sendReport(SessionReport report, TaskCompletionSource source) { throw new UnsupportedOperationException("Firebase Crashlytics internals are not part of this build"); }

    public double backoffStep() { throw new UnsupportedOperationException("Firebase Crashlytics internals are not part of this build"); }

    public static class Counters {
        public final Object pendingCount = new AtomicInteger();
    }
}
