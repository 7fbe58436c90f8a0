// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement event manager
package analytics;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzo;

public class EventManager {
    public EventDatabase database;
    public ConfigStore configStore;
    public ProtoConverter converter;
    private final MeasurementLogger logger = new MeasurementLogger();

    /** Throws when a component was not set up. */
    public static void checkComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public MeasurementLogger logger() { return logger; }

    /**
     * ensureStarted and each method below it throw UnsupportedOperationException in this stub,
     * unlike Firebase Analytics's event manager.
     */
    public void ensureStarted() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void setConditionalProperty(zzae property, zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void removeConditionalProperty(zzae property, zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void setUserProperty(zznt property, zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void removeUserProperty(String name, zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void logEventForApp(zzbd event, String appId) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
