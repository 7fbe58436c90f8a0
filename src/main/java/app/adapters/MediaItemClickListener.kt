/*
 * Forwards a click on a creations row to the adapter's item callback or action callback, passing
 * the item at the captured position.
 */
package app.adapters

import android.view.View

/**
 * Uses the position captured at bind time to index visibleItems as it stands when the click
 * happens.
 */
class MediaItemClickListener(val adapter: MediaAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    // Kind 0 is a click on the item itself, any other kind a click on its menu button.
    override fun onClick(v: View) {
        when(kind) {
            // Nothing happens if the chosen callback is null; a position beyond visibleItems
            // throws.
            0 -> adapter.onItemClick?.invoke(adapter.visibleItems[position])
            else -> adapter.onItemAction?.invoke(adapter.visibleItems[position])
        }

    }

}
