// Stand-in for Google Play services's internals (not served by Maven): its main-thread handler
package app.background;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
