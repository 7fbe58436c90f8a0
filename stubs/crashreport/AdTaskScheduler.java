// Stand-in for Google Mobile Ads's internals (not served by Maven): its task scheduler
package crashreport;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.tasks.Task;

public class AdTaskScheduler {
    public static Task schedule(AdTaskScheduler scheduler, Ce task) { throw new UnsupportedOperationException("Google Mobile Ads internals are not part of this build"); }
}
