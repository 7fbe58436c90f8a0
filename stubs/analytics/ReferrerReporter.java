// Stand-in for Firebase Analytics's internals (not served by Maven): the install referrer reporter
package analytics;

public class ReferrerReporter {
    public MeasurementRuntime runtime;
}
