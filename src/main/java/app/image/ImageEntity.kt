package app.image

import com.selsarex.app.wallpaper.api.NativeObject

/** A row of the Image table; ImageDao reads and writes the columns in this order. */
data class ImageEntity(
    val ind: Int = 0,
    val id: String,
    val categoryId: String,
    val path: String,
    val videoName: String?,
    val duration: Long,
    val isActive: Boolean,
    val isFavourite: Boolean,
    val favouriteTime: Long,
    val isDownloaded: Boolean,
    val downloadedTime: Long,
    val mediaUri: String?,
    val dateAdded: Long
) {
    /** Where the server serves the image. */
    val url: String
        get() = NativeObject.baseUrl() + path
}
