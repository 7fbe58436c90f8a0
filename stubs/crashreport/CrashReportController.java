// Stand-in for Firebase Crashlytics's internals (not served by Maven): the crash report controller
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CrashReportController {
    public static final ReportFileFilter reportFileFilter = new ReportFileFilter();
    public final Directories directories = new Directories();
    public final Coordinator reportingCoordinator = new Coordinator();
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();
    public final DataCollectionGate dataCollectionGate = new DataCollectionGate();
    public final Worker worker = new Worker();

    public static void writeSession(CrashReportController controller, String sessionId, Boolean isFatal) { throw new UnsupportedOperationException("Firebase Crashlytics internals are not part of this build"); }

    public static class Directories {
        public Object crashDirectory;
    }

    public static class Coordinator {
        public Object persistence;
    }

    public static class Worker {
        public Object executor;
    }
}
