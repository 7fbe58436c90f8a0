// Stand-in for the Adjust SDK (not served by Maven): no network; it keeps the configuration and whether a session is in the foreground.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {}

    /**
     * Only stores the config and logs, unlike the Adjust SDK, which starts tracking and sends
     * sessions.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adjustConfig.logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
            Log.i("Adjust", "SDK started in " + adjustConfig.environment);
        }
    }

    public static void onResume() {
        resumed = true;
        if (config != null && config.logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) Log.d("Adjust", "onResume");
    }

    public static void onPause() {
        resumed = false;
        if (config != null && config.logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) Log.d("Adjust", "onPause");
    }

    public static boolean isEnabled() { return config != null; }

    /** Whether the app is in the foreground as Adjust sees it (set by onResume/onPause). */
    public static boolean isResumed() { return resumed; }
}
