/*
 * Chooses on each call between the cached fetched set, a throttle failure and a new backend fetch,
 * in that order. It keeps the fetch history in ConfigMetadata's preferences. The backend call
 * happens inside fetchIfCacheExpired, so whichever thread runs it waits for the answer. A success
 * clears the failure count and the backoff; a failure raises both and leaves the fetched set as it
 * was.
 */
package app.remoteconfig.internal;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/**
 * Fetches remote-config values from the backend when the last fetch is older than the minimum interval, and keeps
 * them as the fetched set until they are activated. A failed fetch backs off for INTERVAL_TABLE[n] minutes (n = the
 * number of failures in a row).
 */
public final class FetchHandler {
    /**
     * Indexed by failures minus 1 and capped at the last entry: 1 failure waits 2 minutes, 3
     * failures wait 8, and 9 or more wait 256.
     */
    public static final int[] INTERVAL_TABLE = {2, 4, 8, 16, 32, 64, 128, 256};
    /**
     * 12 hours, which is 43,200 seconds.
     */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = TimeUnit.HOURS.toSeconds(12);
    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigStore activatedConfigs;
    public final ConfigStore fetchedConfigs;
    public final Executor executor;
    private final Context context;
    private final ConfigFetchHttpClient backend;

    public FetchHandler(Context context, Executor executor, ConfigMetadata metadata, ConfigStore fetchedConfigs,
            ConfigStore activatedConfigs, ConfigFetchHttpClient backend) {
        this.context = context;
        this.executor = executor;
        this.metadata = metadata;
        this.fetchedConfigs = fetchedConfigs;
        this.activatedConfigs = activatedConfigs;
        this.backend = backend;
    }

    /** The fetched set: the one already held while it is fresh, otherwise a new fetch from the backend. */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<?> activatedTask, long minimumFetchIntervalSeconds,
            Map<String, String> headers) {
        long now = System.currentTimeMillis();
        long lastFetch = metadata.prefs.getLong(ConfigMetadata.LAST_FETCH_TIME, 0L);
        ConfigContainer fetched = fetchedConfigs.read();
        // With the 12-hour default, a set fetched 3 hours ago is returned. Freshness is checked
        // before the backoff, so a fresh set is served even while fetching is throttled.
        if (fetched != null && now - lastFetch < TimeUnit.SECONDS.toMillis(minimumFetchIntervalSeconds)) {
            return Tasks.forResult(fetched);
        }
        long backoffEnd = metadata.prefs.getLong(ConfigMetadata.BACKOFF_END_TIME, 0L);
        // The stored end time is 0 when no failure is recorded, so this only blocks inside a
        // backoff window.
        if (now < backoffEnd) {
            return Tasks.forException(new IllegalStateException("Fetch throttled until " + backoffEnd));
        }
        try {
            JSONObject values = backend.fetch(context, headers, metadata.getFetchTimeoutSeconds());
            ConfigContainer container = new ConfigContainer(values, now);
            // The fetch time recorded here is the same now used for the container, so the
            // freshness check and activation compare the same times.
            metadata.prefs.edit().putLong(ConfigMetadata.LAST_FETCH_TIME, now)
                    .putInt(ConfigMetadata.FAILED_FETCHES, 0).putLong(ConfigMetadata.BACKOFF_END_TIME, 0L).apply();
            return fetchedConfigs.put(container);
        } catch (Exception e) {
            int failures = metadata.prefs.getInt(ConfigMetadata.FAILED_FETCHES, 0) + 1;
            // Math.min keeps the index in range however many failures pile up.
            int minutes = INTERVAL_TABLE[Math.min(failures, INTERVAL_TABLE.length) - 1];
            metadata.prefs.edit().putInt(ConfigMetadata.FAILED_FETCHES, failures)
                    .putLong(ConfigMetadata.BACKOFF_END_TIME, now + TimeUnit.MINUTES.toMillis(minutes)).apply();
            Log.e("FirebaseRemoteConfig", "Fetch failed.", e);
            return Tasks.forException(e);
        }
    }
}
