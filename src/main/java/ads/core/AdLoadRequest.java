/*
 * Collects the settings of one ad request in public mutable fields and turns them into a request
 * URL. The caller sets zoneId, the flags and any extra params, then calls buildUrl, which writes
 * the result to url. Fields such as context, the handlers and adTag are not read by buildUrl.
 */
package ads.core;

import android.content.Context;
import android.os.Handler;

import ads.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad-request parameters and builds the request URL from them.
 */
public final class AdLoadRequest {

    public final Logger logger;

    /**
     * Chooses the base: customUrl when true, otherwise one of the two fixed endpoints picked by
     * videoMode.
     */
    public boolean useCustomUrl = false;
    public String customUrl = null;

    public String zoneId = null;
    public final HashMap<String, String> params = new HashMap<>();
    public ArrayList items = null;

    /**
     * Holds the result of buildUrl; it stays empty until the first call.
     */
    public String url = "";
    public boolean enabled = false;
    public String adTag = "";
    public String adSlot = "";
    public boolean autoplay = false;
    public Context context = null;
    public String mediaTag = null;
    public boolean blankAd = false;
    public Handler handler = null;
    public Handler mainHandler = null;
    public boolean videoMode = false;

    /**
     * items is replaced with an empty list here, so it is non-null after construction unless it is
     * set to null later.
     */
    public AdLoadRequest(Logger logger, Context context) {
        this.logger = logger;

        this.items = new ArrayList();
        this.context = context;
    }

    /**
     * Rebuilds url from scratch on every call and records the blank-ad flag.
     */
    public final void buildUrl(boolean isBlankAd) {
        this.blankAd = isBlankAd;

        StringBuilder sb = new StringBuilder();
        // str stays empty, so a false flag below appends nothing.
        String str = "";
        if (this.useCustomUrl) {
            StringBuilder sb2 = new StringBuilder();
            String str2 = this.customUrl;
            // A null custom URL leaves only the query string, starting with "?ver=".
            if (str2 == null) {
                str2 = "";
            }
            sb2.append(str2);
            sb2.append("?ver=8.5.1");
            sb2.append("&zoneid=");
            // zoneId fills both zoneid and app_id. A null zoneId is appended as the text "null".
            sb2.append(this.zoneId);
            sb2.append("&app_id=");
            sb2.append(this.zoneId);
            sb2.append("&yield=1");
            sb2.append(isBlankAd ? "&ad_blank=1" : str);
            sb2.append(this.videoMode ? "&tkf=1" : str);
            this.url = sb2.toString();
        } else {
            String base;
            // Without videoMode the ms path is used and with it the sm path; both then take the
            // same query.
            if (!this.videoMode) {
                base = "https://a-mobile.genieesspv.jp/yie/ld/ms";
            } else {
                base = "https://a-mobile.genieesspv.jp/yie/ld/sm";
            }
            sb.append(base);
            sb.append("?ver=8.5.1");
            sb.append("&zoneid=");
            sb.append(this.zoneId);
            sb.append("&app_id=");
            sb.append(this.zoneId);
            sb.append("&yield=1");
            // With zone "123", blank ad on and video off, the query ends
            // "&zoneid=123&app_id=123&yield=1&ad_blank=1".
            sb.append(isBlankAd ? "&ad_blank=1" : str);
            sb.append(this.videoMode ? "&tkf=1" : str);
            this.url = sb.toString();
        }

        // Extra parameters are appended as given, without encoding, in HashMap order, which is
        // unspecified.
        if (this.params != null) {
            for (Map.Entry<String, String> keyValue : this.params.entrySet()) {
                // With params {"size": "300"}, a url ending "&yield=1" becomes
                // "&yield=1&size=300"; a null value appears as "null".
                String url = this.url + "&" + keyValue.getKey() + "=" + keyValue.getValue();
                this.url = url;
            }
        }
    }

}
