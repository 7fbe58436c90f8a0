// Stand-in for Unity Ads's internals (not served by Maven): the SCAR v2 signals adapter
package signalsv2;

import android.os.Handler;
import android.os.Looper;

public class SignalsAdapterV2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable step) {
        handler.post(step);
    }
}
