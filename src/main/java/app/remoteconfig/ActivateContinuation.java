/*
 * As a success continuation it runs only when the fetch step succeeded. It ignores the fetched
 * result and activates from the store instead.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Last step of the splash's fetch chain: activates the fetched values (which hands them to AdConfig). */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfigClient remoteConfig;

    public ActivateContinuation(RemoteConfigClient remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        // Returns activate's task, which is already complete when handed back.
        return remoteConfig.activate();
    }
}
