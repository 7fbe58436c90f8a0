/*
 * Filters a loaded picture list down to one album and pushes the result into both the all-photos
 * screen's list and its adapter, so the two always hold the same items.
 */
package loaders

import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import model.GalleryItem

/**
 * Receives the loaded pictures for the all-photos screen (kind 3) and keeps those of [album]:
 * every picture when [album] is "ALL_ALBUM" or null.
 */
class PhotoLoadCallback(
    private val kind: Int,
    private val album: String?,
    private val activity: AllPhotoActivity,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = (value as? List<GalleryItem>) ?: emptyList()
        val photos = if (album == null || album == "ALL_ALBUM") list else list.filter { it.name == album }
        // The list is cleared before it is refilled, so earlier results never mix with the new
        // ones.
        activity.photos.clear()
        activity.photos.addAll(photos)
        activity.photoAdapter.replaceItems(photos)
    }
}
