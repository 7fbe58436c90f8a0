/*
 * Runnable that refreshes a banner ad. Mode 0 is the automatic refresh: it does nothing while
 * refresh is disabled, paused, destroyed or offline, and otherwise stops the current page, cancels
 * the refresh timer, resets both pages and asks the loader for a new ad. Any other mode hands off
 * to the banner's own refresh().
 */
package ads.core;

import android.webkit.WebView;

import util.CoroutineBuilders;

import java.util.Timer;

public final class RefreshTask implements Runnable {

    public final BannerView banner;
    public int mode;

    public RefreshTask(BannerView banner, int mode) {
        this.mode = mode;
        this.banner = banner;
    }

    public RefreshTask(BannerView banner, int mode, int unused) {
        // Same mode mapping as the timer task: 1 stays 1 and anything else becomes 0, the
        // automatic refresh.
        this(banner, mode != 1 ? 0 : 1);
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            BannerView gNSAdPager = this.banner;
            if (!gNSAdPager.refreshEnabled || gNSAdPager.paused) {
                return;
            }
            if (!gNSAdPager.destroyed) {
                if (!CoroutineBuilders.isOnline(gNSAdPager.getContext())) return;
                boolean z = false;
                BannerPage adPage = gNSAdPager.pages[gNSAdPager.currentIndex];
                if (adPage != null) {
                    WebView webView = adPage.webView;
                    if (webView != null) {
                        webView.stopLoading();
                    }
                    adPage.active = false;
                }
                // Cancelling the timer discards its scheduled tasks, and purge then removes them
                // from its queue.
                Timer timer = gNSAdPager.refreshTimer;
                if (timer != null) {
                    timer.cancel();
                    gNSAdPager.refreshTimer.purge();
                }
                int i = 0;
                while (true) {
                    // Resets page slots 0 and 1 and skips empty ones.
                    if (i >= 2) {
                        break;
                    }
                    BannerPage adPage2 = gNSAdPager.pages[i];
                    if (adPage2 != null) {
                        adPage2.reset();
                    }
                    i++;
                }
                gNSAdPager.loader.loadAd(z);
                gNSAdPager.logger.log(4, "GNAdPager", "Banner automatically refreshing.");
            }
            return;
        }
        this.banner.refresh();
    }
}
