/*
 * fetchTimeMillis stays 0 unless set, which is the value in-app defaults carry. build throws
 * JSONException if the values cannot be re-read.
 */
package app.remoteconfig.builder;

import app.remoteconfig.internal.ConfigContainer;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds a [ConfigContainer]: the values ([configs]) and their fetch time. */
public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTimeMillis;

    /** Copies the values, so later changes to [configs] do not reach the container. */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()), fetchTimeMillis);
    }
}
