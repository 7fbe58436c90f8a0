// Stand-in for Geniee SDK's internals (not served by Maven): one page of the banner pager
package ads.core;

import android.webkit.WebView;

public class BannerPage {
    public WebView webView;
    public boolean active;

    public void reset() {
        if (webView != null) webView.loadUrl("about:blank");
        active = false;
    }
}
