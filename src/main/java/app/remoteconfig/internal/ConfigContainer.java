/*
 * An immutable pair of values and fetch time, which ConfigStore saves and restores as JSON text
 * through toJson and fromJson.
 */
package app.remoteconfig.internal;

import app.remoteconfig.builder.ConfigContainerBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/** One set of remote-config values (key to string value) with the time it was fetched (0 for in-app defaults). */
public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTimeMillis;
    /** Personalization metadata per key (read by app/dispatch/DispatchRunnable kind 6); none is fetched in this build. */
    public final JSONObject personalizationMetadata = new JSONObject();

    public ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }

    String toJson() throws JSONException {
        // Only configs and fetch_time are written, so a restored container starts with an empty
        // personalizationMetadata.
        return new JSONObject().put("configs", configs).put("fetch_time", fetchTimeMillis).toString();
    }

    static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Both keys are required. A missing or mistyped one throws JSONException, which
        // ConfigStore.read turns into null.
        return new ConfigContainer(object.getJSONObject("configs"), object.getLong("fetch_time"));
    }
}
