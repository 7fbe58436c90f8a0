// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement store
package measurement;

public class MeasurementStore {
    public Object loadForApp(String appId) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
