/*
 * A plain mutable holder read by field, defaulting to a 60-second timeout and FetchHandler's
 * 12-hour minimum interval.
 */
package app.dispatch;

import app.remoteconfig.internal.FetchHandler;

/** Remote-config fetch settings: how long a fetch may take and how long fetched values stay fresh. */
public final class ConfigSettingsBuilder {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
}
