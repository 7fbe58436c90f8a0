// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement service
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzo;

import analytics.MeasurementLogger;

public class MeasurementService {
    public MeasurementStore store;
    private final MeasurementLogger logger = new MeasurementLogger();

    public static void requireInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /**
     * In this stub these calls throw UnsupportedOperationException, while Firebase's measurement
     * service does the work.
     */
    public void ensureReady() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public Bundle buildBundle(String appId) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public ConsentSettings getConsent(String appId) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public MeasurementLogger zzj() { return logger; }

    public AppRecord loadAppRecord(zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public static class AppRecord {
        private String appInstanceId;

        public String getAppInstanceId() { return appInstanceId; }
    }
}
