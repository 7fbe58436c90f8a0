// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement runtime and its components
package analytics;

public class MeasurementRuntime {
    public MeasurementLogger logger;
    public MeasurementUtils utils;
    public NameFormatter nameFormatter;
    public WorkerScheduler scheduler;

    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void ensureCreated(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
