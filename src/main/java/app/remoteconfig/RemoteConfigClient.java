/*
 * Wires three stores into one shared-preferences file and exposes the active values. activate
 * promotes the fetched set when its fetch time is newer, then publishes. getAll overlays the
 * activated set on the defaults. publishToAdConfig writes each matching value into AdConfig by
 * reflection. activate does its work on the calling thread.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import app.ads2.AdConfig;
import app.remoteconfig.internal.ConfigContainer;
import app.remoteconfig.internal.ConfigMetadata;
import app.remoteconfig.internal.ConfigStore;
import app.remoteconfig.internal.FetchHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

/**
 * The app's remote config: in-app defaults, fetched values and activated values, each stored on the device. Active
 * values are the defaults overlaid with the activated set; they are handed to [AdConfig] (keys = its field names).
 */
public final class RemoteConfigClient {
    public final Context context;
    /** Background executor of fetch and activation (a daemon thread, so it never keeps the process alive). */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigStore defaultsStore;
    public final FetchHandler fetchHandler;

    public RemoteConfigClient(Context context) {
        // The application context outlives any activity, so holding it here keeps no screen alive.
        this.context = context.getApplicationContext();
        // Uses one private file; the stores and the metadata each use distinct keys in it.
        SharedPreferences prefs = this.context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        defaultsStore = new ConfigStore(prefs, "defaults");
        fetchHandler = new FetchHandler(this.context, executor, new ConfigMetadata(prefs), new ConfigStore(prefs, "fetched"),
                new ConfigStore(prefs, "activated"), new ConfigFetchHttpClient());
    }

    /** Makes the fetched set active if it is newer than the active one; true when it was. Either way AdConfig is fed. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigs.read();
        ConfigContainer activated = fetchHandler.activatedConfigs.read();
        // The fetched set must be strictly newer: one with the same time as the active set is not
        // copied again. For example, fetched at 2000 and active at 1000 gives true, and no fetched
        // set gives false.
        boolean changed = fetched != null && (activated == null || fetched.fetchTimeMillis > activated.fetchTimeMillis);
        if (changed) fetchHandler.activatedConfigs.put(fetched);
        // Also runs when nothing changed, so AdConfig reflects the active values after every
        // activation.
        publishToAdConfig();
        return Tasks.forResult(changed);
    }

    /** The active values: in-app defaults overlaid with the activated set. */
    public Map<String, String> getAll() {
        Map<String, String> values = new HashMap<>();
        copy(defaultsStore.read(), values);
        // Copied second, so an activated value replaces the default under the same key.
        copy(fetchHandler.activatedConfigs.read(), values);
        return values;
    }

    /**
     * Writes every active value whose key names an AdConfig property (Boolean or String) into AdConfig; AdConfig is
     * an object, so each property is a static field of its class.
     */
    public void publishToAdConfig() {
        for (Map.Entry<String, String> entry : getAll().entrySet()) {
            String key = entry.getKey();
            try {
                Field field = AdConfig.class.getDeclaredField(key);
                // Skips instance fields; only the static fields that an object's properties
                // compile to are written.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                if (field.getType() == boolean.class) {
                    // Only "true", in any case and after trimming, gives true; "1" or "yes" gives
                    // false.
                    field.setBoolean(null, Boolean.parseBoolean(entry.getValue().trim()));
                } else if (field.getType() == String.class) {
                    // Strings are written untrimmed. A field of any other type matches its key but
                    // is left unchanged.
                    field.set(null, entry.getValue());
                }
            } catch (NoSuchFieldException e) {
                // A key without a field is logged, and the loop goes on to the next key.
                Log.w("FirebaseRemoteConfig", "No AdConfig property for key " + key);
            } catch (IllegalAccessException e) {
                Log.e("FirebaseRemoteConfig", "Could not set AdConfig." + key, e);
            }
        }
    }

    private static void copy(ConfigContainer container, Map<String, String> into) {
        // An absent or unreadable store adds nothing.
        if (container == null) return;
        JSONObject configs = container.configs;
        for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns any JSON value into its string form, so numbers and nested objects
            // arrive as text.
            into.put(key, configs.optString(key));
        }
    }
}
