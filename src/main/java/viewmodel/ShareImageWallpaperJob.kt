/*
 * run stores the coroutine scope and calls execute, which saves the preview bitmap to a file on
 * the calling thread and then shares it as image/jpg on the main dispatcher; isBusy is cleared on
 * both exits.
 */
package viewmodel

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.CoroutineJob

class ShareImageWallpaperJob(private val viewModel: PreviewViewModel) : CoroutineJob {

    /**
     * Set only by run; execute reaches it once the save succeeds, so calling execute directly
     * would throw.
     */
    lateinit var scope: CoroutineScope

    override suspend fun run(scope: CoroutineScope) {
        this.scope = scope
        execute()
    }

    fun execute() {
        viewModel.isBusy = true
        val c = viewModel.getApplication<Application>()

        val imageFile = viewModel.getImageFile(c)
        val saved = viewModel.saveBitmapToFile(c, imageFile)

        if(!saved) {
            viewModel.isBusy = false
            return
        }

        scope.launch(Dispatchers.Main) {
            viewModel.shareWallpaper(c, imageFile, "image/jpg")
        }
        viewModel.isBusy = false
    }
}
