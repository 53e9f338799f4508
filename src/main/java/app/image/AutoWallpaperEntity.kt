package app.image

/** A row of the AutoWallpaper table: an image (type 1 favourites, 2 downloads) or category (type 3) that the changer uses. */
data class AutoWallpaperEntity(
    val id: Int,
    val type: Int,
    val imageId: String
)
