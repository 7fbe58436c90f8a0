// Stand-in for Geniee SDK's internals (not served by Maven): the banner pager view
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.Timer;

import ads.common.Logger;

public class BannerView extends FrameLayout {
    public boolean refreshEnabled;
    public boolean paused;
    public boolean destroyed;
    public final BannerPage[] pages = new BannerPage[2];
    public int currentIndex;
    public Timer refreshTimer;
    public Loader loader;
    public Logger logger = new Logger();
    public Handler refreshHandler;
    public Runnable refreshAction;
    public Handler timeoutHandler;
    public Runnable timeoutAction;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * refresh always throws UnsupportedOperationException in this stub, whereas the Geniee SDK's
     * banner view does not.
     */
    public void refresh() {
        throw new UnsupportedOperationException("Geniee SDK internals are not part of this build");
    }

    public interface Loader {
        void loadAd(boolean blankAd);
    }
}
