/*
 * Names the preference keys shared with FetchHandler, which reads and writes the fetch history
 * directly through prefs.
 */
package app.remoteconfig.internal;

import android.content.SharedPreferences;

/** Fetch settings and fetch history of remote config, in shared preferences. */
public final class ConfigMetadata {
    public static final String MINIMUM_FETCH_INTERVAL = "minimum_fetch_interval_in_seconds";
    public static final String FETCH_TIMEOUT = "fetch_timeout_in_seconds";
    /**
     * Package-private keys: only this package touches the fetch history.
     */
    static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";
    static final String FAILED_FETCHES = "num_failed_fetches";
    static final String BACKOFF_END_TIME = "backoff_end_time_in_millis";
    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getFetchTimeoutSeconds() {
        // Falls back to 60 seconds when no timeout was stored.
        return prefs.getLong(FETCH_TIMEOUT, 60L);
    }
}
