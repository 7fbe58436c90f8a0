/*
 * One client exists per component, made on the first getDefault call and returned on every later
 * one; the method is synchronized, so two threads calling at once still get the same client.
 */
package config;

import android.content.Context;
import app.remoteconfig.RemoteConfigClient;

/** Remote-config component: holds the app's one remote-config client. */
public final class ConfigComponent {
    private final Context context;
    private RemoteConfigClient defaultClient;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getDefault() {
        if (defaultClient == null) defaultClient = new RemoteConfigClient(context);
        return defaultClient;
    }
}
