/*
 * Receives album results as an untyped value, and the action code decides how to read it. Code 0
 * reads it as an album name and opens the photo picker for that album. Any other code reads it as
 * a list of gallery items, then fills the grid, thumbnails and selection from it. An empty list
 * shows the empty layout instead.
 */
package app.ui

import android.content.Intent
import android.view.View
import model.GalleryItem
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import kotlin.jvm.internal.Lambda

class AlbumResultHandler(
    private val activity: AlbumActivity,
    private val action: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val action = this.action
        val activity = this.activity
        when (action) {
            0 -> {
                val albumIntent = Intent(activity, AllPhotoActivity::class.java)
                albumIntent.putExtra("ALBUM", value as String)
                activity.pickMultipleLauncher.launch(albumIntent)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<GalleryItem>
                if (list.isNotEmpty()) {
                    // The grid keeps only the first item of each bucket, so items in buckets A, A,
                    // B give two grid entries, while the thumbnails and the selection get all
                    // three.
                    val distinct = list.distinctBy { it.bucket }
                    activity.gridAdapter?.let { gridAdapter ->
                        gridAdapter.items.clear()
                        gridAdapter.items.addAll(distinct)
                        gridAdapter.notifyDataSetChanged()
                    }
                    activity.thumbnailAdapter?.replaceItems(list)
                    activity.getSelectedItems().addAll(list)
                    activity.binding.lnProgressBar.visibility = View.GONE
                } else {
                    // An empty list shows the empty layout in place of the progress bar.
                    activity.binding.layoutEmpty.visibility = View.VISIBLE
                    activity.binding.lnProgressBar.visibility = View.GONE
                }
            }
        }
    }
}
