// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement service binder
package measurement;

public class MeasurementBinder {
    public MeasurementService service;
}
