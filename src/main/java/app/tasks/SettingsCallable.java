/*
 * Writes the builder's two fetch settings into the shared preferences of the config metadata when
 * the callable runs. call reads the builder's values at that moment, so whatever the builder holds
 * then is what gets stored. The callable returns null because it produces no value.
 */
package app.tasks;

import app.dispatch.ConfigSettingsBuilder;
import app.remoteconfig.RemoteConfigClient;
import app.remoteconfig.internal.ConfigMetadata;
import java.util.concurrent.Callable;

/** Kind 4: stores the remote-config fetch settings in the config metadata. */
public final class SettingsCallable implements Callable<Void> {
    private final int kind;
    private final RemoteConfigClient remoteConfig;
    private final ConfigSettingsBuilder settings;

    public SettingsCallable(int kind, RemoteConfigClient remoteConfig, ConfigSettingsBuilder settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Both keys go into one editor and one commit. That commit writes synchronously on the
        // calling thread, so the two values are stored together.
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong(ConfigMetadata.FETCH_TIMEOUT, settings.fetchTimeoutSeconds)
                .putLong(ConfigMetadata.MINIMUM_FETCH_INTERVAL, settings.minimumFetchIntervalSeconds)
                .commit();
        return null;
    }
}
