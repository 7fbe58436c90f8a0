// Stand-in for Geniee SDK's internals (not served by Maven): its leveled logger (levels are android.util.Log priorities)
package ads.common;

import android.util.Log;

public class Logger {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public void logInfo(int priority, String tag, String message) {
        log(priority, tag, message);
    }
}
