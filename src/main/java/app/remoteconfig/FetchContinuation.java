/*
 * A plain continuation, so it runs whether the previous task succeeded or failed. It passes that
 * task, its interval and its headers to fetchIfCacheExpired unchanged.
 */
package app.remoteconfig;

import app.remoteconfig.internal.ConfigContainer;
import app.remoteconfig.internal.FetchHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Map;

/** The app's fetch step of the splash's remote-config chain: fetch unless the fetched values are still fresh. */
public final class FetchContinuation implements Continuation<Object, Task<ConfigContainer>> {
    private final FetchHandler fetchHandler;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler fetchHandler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<Object> activatedTask) {
        // Returns the handler's task as is: the fresh cached set, a throttle failure, a backend
        // failure or the newly stored set.
        return fetchHandler.fetchIfCacheExpired(activatedTask, minimumFetchIntervalSeconds, headers);
    }
}
