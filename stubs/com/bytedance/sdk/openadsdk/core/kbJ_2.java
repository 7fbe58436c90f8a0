// Stand-in for Pangle's internals (not served by Maven): its shared-preferences store
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class kbJ_2 {
    private final SharedPreferences preferences;

    private kbJ_2(Context context) {
        this.preferences = context.getSharedPreferences("tt_sp", Context.MODE_PRIVATE);
    }

    public static kbJ_2 Qr(Context context) {
        return new kbJ_2(context);
    }

    public String ZpL(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void Qr(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
