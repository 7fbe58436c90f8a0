// Stand-in for Firebase Crashlytics's internals (not served by Maven): the data collection approval
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionGate {
    public final TaskCompletionSource<Void> approval = new TaskCompletionSource<>();
}
