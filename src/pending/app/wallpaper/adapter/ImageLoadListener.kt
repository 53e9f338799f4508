package app.wallpaper.adapter

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import app.image.ImageEntity

class ImageLoadListener(
    val holder: SearchFragment,
    val item: ImageEntity,
) :
    x2.g_2 {
    /**
     * On a failed load the loading text stays visible and false is returned.
     */
    override fun c(
        e: h2.r_2?,
        model: Any?,
        target: y2.g_2,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    /**
     * resource must be a Bitmap; any other type throws before the views are touched.
     */
    override fun i(
        resource: Any?,
        model: Any?,
        target: y2.g_2?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        (resource as Bitmap)
        // Hide the loading animation and tag the image view once the bitmap is ready.
        with(holder.binding) {
            loadingTextView.visibility = View.GONE
            imageView.tag = item.imageTag()
        }
        return false
    }
}
