/*
 * Reads every image in shared storage into a list of GalleryItem, one per picture, and publishes
 * it through LiveData after loadAlbums is called. The query runs on the IO dispatcher inside
 * viewModelScope, so it is cancelled together with the view model. The finished list reaches
 * observers in one piece, replacing any earlier list.
 */
package viewmodel

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.GalleryItem

/**
 * The device's pictures for the album and all-photos screens, read from MediaStore off the main
 * thread, newest first. Each picture carries its album (bucket) so the screens can group and filter.
 */
class AlbumViewModel(application: Application) : AndroidViewModel(application) {

    private val items = MutableLiveData<List<GalleryItem>>()

    /**
     * Exposed read-only, so only this class can change the list.
     */
    val albums: LiveData<List<GalleryItem>> get() = items

    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used instead of setValue because this runs on an IO thread, and each
            // call replaces the whole list.
            items.postValue(queryImages())
        }
    }

    private fun queryImages(): List<GalleryItem> {
        val result = ArrayList<GalleryItem>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the id and bucket columns are read, because the picture's URI is built from its id.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        // A refused read permission throws SecurityException, which is caught below.
        try {
            getApplication<Application>().contentResolver.query(
                collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // The cursor arrives sorted by the query's newest-first order, and that order is
                // kept.
                while (cursor.moveToNext()) {
                    val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                    // A picture with no album name gets an empty name instead of null.
                    val bucketName = cursor.getString(bucketNameColumn) ?: ""
                    // A missing bucket id falls back to the album name, so pictures can still be
                    // grouped.
                    val bucketId = cursor.getString(bucketIdColumn) ?: bucketName
                    // image and uri both get the same content URI.
                    result.add(GalleryItem(bucketName, bucketId, uri, uri))
                }
            }
        } catch (e: SecurityException) {
            // No permission to read the pictures: the screens show their empty state.
            Log.e("AlbumViewModel", "Cannot read MediaStore images: ${e.message}")
        }
        // The list is empty when the query returned no cursor or permission was refused.
        return result
    }
}
