// Stand-in for Geniee SDK's internals (not served by Maven): the in-view visibility poller
package ads.inview;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import ads.common.Logger;

public class InViewChecker {
    public View view;
    public Boolean cachedVisible = Boolean.FALSE;
    public Boolean lastState;
    public boolean forceNotify;
    public InViewListener listener;
    public Logger logger = new Logger();
    public Handler handler;

    public static boolean isShown(View view) {
        return view.isShown();
    }

    /** Visible when some part of the view lies on screen. */
    public void computeVisible() {
        cachedVisible = view.getGlobalVisibleRect(new Rect());
    }
}
