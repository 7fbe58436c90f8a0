/*
 * Lazily creates one shared instance that caches the "gaid" string in memory. ZpL() returns ""
 * unless aa.XT().mZB("gaid") is true, and otherwise refills an empty cache from the store behind
 * kbJ_2. ZpL(String) sets only the cache, while the static Qr(String) writes only non-empty values
 * to the store.
 */
package com.com.bytedance.overseas.sdk.ZpL;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.aa;
import com.bytedance.sdk.openadsdk.core.kbJ_2;

public class Qr {

    private static volatile Qr ZpL;

    private String Qr = "";

    private Qr() {
    }

    public static Qr Qr() {
        if (ZpL == null) {
            synchronized (Qr.class) {
                if (ZpL == null) {
                    ZpL = new Qr();
                }
            }
        }
        return ZpL;
    }

    public String ZpL() {
        if (aa.XT().mZB("gaid")) {
            if (!TextUtils.isEmpty(this.Qr)) {
                return this.Qr;
            }
            String stored = kbJ_2.Qr(aa.Qr()).ZpL("gaid", "");
            this.Qr = stored;
            return stored;
        }
        return "";
    }

    public void ZpL(String str) {
        this.Qr = str;
    }

    public static void Qr(String str) {
        if (!TextUtils.isEmpty(str)) {
            kbJ_2.Qr(aa.Qr()).Qr("gaid", str);
        }
    }
}
