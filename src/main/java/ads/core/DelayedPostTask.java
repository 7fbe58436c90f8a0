/*
 * Timer task that moves work onto the banner's handlers: mode 0 posts the refresh action, any
 * other mode posts the timeout action.
 */
package ads.core;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {

    public final BannerView banner;
    public int mode;

    public DelayedPostTask(BannerView banner, int mode) {
        this.mode = mode;
        this.banner = banner;
    }

    public DelayedPostTask(BannerView banner, int mode, int unused) {
        // Normalizes the mode: 1 stays 1 and every other value becomes 0, so an unknown mode
        // triggers a refresh post.
        this(banner, mode != 1 ? 0 : 1);
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            BannerView view = this.banner;
            view.refreshHandler.post(view.refreshAction);
            return;
        }
        BannerView gNSAdPager = this.banner;
        gNSAdPager.timeoutHandler.post(gNSAdPager.timeoutAction);
    }
}
