// Stand-in for Unity Ads's internals (not served by Maven): the SCAR banner view binder
package adlayout;

import android.view.View;
import android.widget.FrameLayout;

public class AdViewBinder {
    /** Puts the ad view into its container, replacing what was there. */
    public void bindView(View adView, FrameLayout container) {
        container.removeAllViews();
        container.addView(adView);
    }
}
