// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement service client
package analytics;

public class ServiceClient {
    public MeasurementServiceApi service;
    private final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementPrefs storage = new MeasurementPrefs();
    private final Identity identity = new Identity();

    public MeasurementLogger logger() { return logger; }

    public MeasurementPrefs storage() { return storage; }

    public Identity identity() { return identity; }

    /**
     * results and markServiceUsed throw in this stub, unlike Firebase Analytics's service client.
     */
    public ResultSender results() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void markServiceUsed() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public static class Identity {
        private String appInstanceId;

        public void setAppInstanceId(String appInstanceId) { this.appInstanceId = appInstanceId; }
    }

    public interface ResultSender {
        void returnString(String value, com.google.android.gms.internal.measurement.W_2 receiver);
    }
}
