// Stand-in for Geniee SDK's internals (not served by Maven): the native ad impression/click tracker
package ads.nativead;

import android.content.Context;

import ads.common.Logger;

public class NativeAdTracker {
    public NativeAd ad;

    public static class NativeAd {
        public Context context;
        public String impressionHtml;
        public String clickTag;
        public Logger logger = new Logger();
    }
}
