/*
 * Runs one crop-and-set wallpaper job for PreviewViewModel and posts its progress into that view
 * model's downloadState, where the screen observes it beside the download states. setWallpaper
 * builds it and runs it on an IO coroutine, and run calls WallpaperSetter synchronously.
 */
package viewmodel

import android.graphics.RectF
import logging.loge
import app.wallpaper.model.State as ScreenState
import wallpaper.WallpaperSetter

internal class SetWallpaperCoroutine(
    private val viewModel: PreviewViewModel,
    private val url: String,
    private val cropRect: RectF,
    private val width: Int,
    private val height: Int,
    private val position: Int
) {

    // States: 20 = working, 22 = success, 21 = failure
    fun run() {
        try {
            viewModel.downloadState.postValue(ScreenState(20))
            val setResult = WallpaperSetter.cropAndSetWallpaper(
                viewModel.getApplication(),
                url,
                cropRect,
                width,
                height,
                position
            )
            // A false result and a thrown exception both end in state 21, so observers cannot tell
            // them apart.
            viewModel.downloadState.postValue(
                if (setResult)
                    ScreenState(22)
                else
                    ScreenState(21)
            )
        } catch (e: Exception) {
            loge("setWallpaper", e)
            viewModel.downloadState.postValue(ScreenState(21))
        }
    }

}
