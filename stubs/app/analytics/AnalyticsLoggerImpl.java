// Stand-in for Firebase Analytics connector's internals (not served by Maven): the analytics connector implementation
package app.analytics;

import android.os.Bundle;

public class AnalyticsLoggerImpl implements AnalyticsLogger {
    public void logEvent(String origin, Bundle parameters, String name) { throw new UnsupportedOperationException("Firebase Analytics connector internals are not part of this build"); }
}
