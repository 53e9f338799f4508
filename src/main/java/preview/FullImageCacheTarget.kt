package preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.doOnLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selsarex.app.wallpaper.activity.PreviewActivity

/** Receives the full image and shows it in the preview; a failed load still starts the postponed transition. */
class FullImageCacheTarget(private val activity: PreviewActivity) : CustomTarget<Bitmap>() {

    /** The image view takes the bitmap once it has its size: a cached image can come before the first layout. */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
        activity.binding.imageView.doOnLayout { PreviewActivity.setImageToView(activity, resource) }

    /**
     * Without this, a failed load would leave the postponed transition waiting.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) = PreviewActivity.startEnterTransition(activity)

    /**
     * This target holds no bitmap of its own, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
