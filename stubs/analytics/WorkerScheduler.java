// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement worker thread
package analytics;

public class WorkerScheduler {
    public void checkOnWorkerThread() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
