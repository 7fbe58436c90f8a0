// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement service binder
package analytics;

import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzo;

public class AnalyticsService {
    public EventManager manager;

    public void processEvent(zzbd event, zzo appInfo) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
