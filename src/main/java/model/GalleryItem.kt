package model

import android.net.Uri

/**
 * One picture of the device's MediaStore: [name] is its album (bucket display name), [bucket] the
 * album's bucket id, [image] what the grids load (the picture's content URI) and [uri] the content
 * URI handed on to the crop screen.
 */
data class GalleryItem(
    val name: String,
    val bucket: String,
    val image: Uri,
    val uri: Uri,
)
