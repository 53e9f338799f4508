/*
 * Groups the image, options Bundle and animation flag that open a preview.
 */
package app.wallpaper.model

import android.os.Bundle
import app.image.ImageEntity

data class ImageInput(val image: ImageEntity, val data: Bundle, val allowAnimation: Boolean)
