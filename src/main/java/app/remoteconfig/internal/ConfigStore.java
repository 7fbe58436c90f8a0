/*
 * Reads and writes one ConfigContainer as JSON text under its own preference key. read and put are
 * synchronized on the store. A write is seen by the next read at once, even though apply saves it
 * to disk later.
 */
package app.remoteconfig.internal;

import android.content.SharedPreferences;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONException;

/** One stored set of values (defaults, fetched or activated), kept in shared preferences under [key]. */
public final class ConfigStore {
    private final SharedPreferences prefs;
    private final String key;

    public ConfigStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /** The stored container, or null when none was stored or it cannot be read. */
    public synchronized ConfigContainer read() {
        String json = prefs.getString(key, null);
        // Nothing is stored yet, for example before the first fetch or activation.
        if (json == null) return null;
        try {
            return ConfigContainer.fromJson(json);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "Stored " + key + " configs are unreadable.", e);
            return null;
        }
    }

    public Task<ConfigContainer> get() {
        // Returns an already completed task; the read happens on the calling thread.
        return Tasks.forResult(read());
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        try {
            prefs.edit().putString(key, container.toJson()).apply();
            return Tasks.forResult(container);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
