package viewmodel

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareImageWallpaperJob(private val viewModel: PreviewViewModel) {

    /**
     * Must be assigned before execute, or launch throws.
     */
    lateinit var scope: CoroutineScope

    /**
     * Runs on the calling thread; only the share step moves to Main.
     */
    fun execute() {
        viewModel.busy = true
        val c = viewModel.getApplication<Application>()

        val imageFile = viewModel.getImageFile(c)
        val saved = viewModel.saveBitmapToFile(c, imageFile)

        if(!saved) {
            viewModel.busy = false
            return
        }

        scope.launch(Dispatchers.Main) {
            viewModel.shareWallpaper(c, imageFile, "image/jpg")
        }
        // Cleared as soon as the share is queued, before it actually runs.
        viewModel.busy = false
    }
}
