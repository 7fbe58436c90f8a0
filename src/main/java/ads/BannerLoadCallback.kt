/*
 * Shows or hides a banner slot and its divider line according to the load result, and supplies the
 * container's context so paid events can be logged as revenue.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.AdCallback

/**
 * Result of a banner load (kind 0 plain banner, 1 collapsible banner): a loaded banner shows the container and its
 * [line] (the divider above it); an error hides both, so the screen keeps its layout without an empty ad slot.
 */
class BannerLoadCallback(val kind: Int, private val line: View?, private val container: FrameLayout) : AdCallback() {
    override val context get() = container.context

    fun onAdLoaded() {
        container.visibility = View.VISIBLE
        line?.visibility = View.VISIBLE
    }

    fun onError(message: String) {
        // Only kind 1 logs under the collapsible tag; every other kind, including 0, uses the
        // plain banner tag.
        Log.e(if (kind == 1) "Load and show BANNER COLLAPSIBLE AD" else "Load and show BANNER AD", message)
        container.removeAllViews()
        container.visibility = View.GONE
        line?.visibility = View.GONE
    }
}
