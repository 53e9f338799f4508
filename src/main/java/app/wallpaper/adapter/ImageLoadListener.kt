/*
 * Glide callback for one image cell. When the bitmap arrives, it hides the holder's loading
 * animation and tags the image view with the item's id.
 */
package app.wallpaper.adapter

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.image.ImageEntity

class ImageLoadListener(
    val holder: ImageViewHolder,
    val item: ImageEntity,
) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, and the loading animation stays
        // visible.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        (resource as Bitmap)
        // Hide the loading animation and tag the image view once the bitmap is ready.
        with(holder.binding) {
            lottieView.visibility = View.GONE
            image.tag = item.id
        }
        // Returning false lets Glide still hand the bitmap to its target.
        return false
    }
}
