// Stand-in for the Firebase Remote Config backend (not served by Maven): no network; it answers from data on this machine.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * The "published template": the JSON object in the app's files/remote_config_template.json when that file exists,
 * otherwise the app's in-app defaults (xml resource 2132148231, entries of key and value).
 */
public class ConfigFetchHttpClient {
    public static final String TEMPLATE_FILE = "remote_config_template.json";
    static final int DEFAULTS_XML = 2132148231;

    /**
     * headers and timeoutSeconds are ignored here; the real client sends them with its HTTP
     * request.
     */
    public JSONObject fetch(Context context, Map<String, String> headers, long timeoutSeconds) throws Exception {
        File template = new File(context.getFilesDir(), TEMPLATE_FILE);
        if (template.isFile()) {
            return new JSONObject(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8));
        }
        // Falling back to the in-app defaults differs from the real client, which returns only
        // what the backend sends.
        JSONObject values = new JSONObject();
        XmlResourceParser xml = context.getResources().getXml(DEFAULTS_XML);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) values.put(key, value);
                    if ("entry".equals(xml.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = xml.getText();
                    else if (tag.equals("value")) value = xml.getText();
                }
            }
        } finally {
            xml.close();
        }
        return values;
    }
}
