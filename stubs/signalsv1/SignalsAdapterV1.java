// Stand-in for Unity Ads's internals (not served by Maven): the SCAR v1 signals adapter
package signalsv1;

import android.os.Handler;
import android.os.Looper;

public class SignalsAdapterV1 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable step) {
        handler.post(step);
    }
}
