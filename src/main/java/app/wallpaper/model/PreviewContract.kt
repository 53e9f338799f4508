/*
 * Turns an ImageInput into an Intent for the video or still preview screen, chosen by the image's
 * isVideo flag, and reads the returned image id back as an ImageOutput.
 */
package app.wallpaper.model

import android.content.Context
import android.content.Intent
import com.selsarex.app.wallpaper.activity.PreviewActivity
import com.selsarex.app.wallpaper.activity.VideoPreviewActivity
import androidx.activity.result.contract.ActivityResultContract

class PreviewContract() : ActivityResultContract<ImageInput, ImageOutput>() {
    override fun createIntent(context: Context, input: ImageInput): Intent {
        val activity =
            if (input.image.isVideo) VideoPreviewActivity::class.java else PreviewActivity::class.java
        return Intent(context, activity).apply {
            putExtra("key_image", input.image)
            putExtra("key_allow_animation", input.allowAnimation)
            if (input.allowAnimation) {
                // The ActivityResultRegistry passes a bundle under this key as the start options,
                // so it is sent only when animation is allowed.
                putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", input.data)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ImageOutput {
        // resultCode is ignored; a missing Intent or missing extras gives null, and a missing key
        // gives an empty id.
        return ImageOutput(intent?.extras?.getString("key_image_id", ""))
    }
}
