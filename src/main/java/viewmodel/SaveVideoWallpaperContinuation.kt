/*
 * Copies the previewed video wallpaper into shared storage and posts the outcome to downloadState.
 * An existing media URI whose query yields one row is reused at once. Otherwise the URI is cleared
 * and the locally cached video file, if present, is copied with copyToStorage. Both success
 * branches build the title from the image id plus .mp4. Any exception reaching the outer block
 * posts the failure state.
 */
package viewmodel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import app.image.ImageEntity
import app.wallpaper.model.State as ScreenState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import support.CoroutineJob
import logging.loge

internal suspend fun PreviewViewModel.saveVideoWallpaper() {
    try {
        val application: Application = getApplication<Application>()
        val image: ImageEntity? = image
        // A null image returns without posting any state.
        if (image == null) {
            return
        }
        if (image.mediaUri != null) {
            try {
                val uri: Uri = Uri.parse(image.mediaUri)
                // use closes the cursor; query or column errors are logged by the inner catch and
                // the code falls through to the file copy.
                application.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor?.getCount() == 1 && cursor.moveToFirst()) {
                        repository.updateDownloaded(image.id, true)
                        val path: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        // 1: success
                        val state = ScreenState(1)
                        state.bundle.putString(
                            "key_wallpaper_storage_path",
                            path.replace("/storage/emulated/0/", "")
                        )
                        // The display name is not read here; the title is built from the id, e.g.
                        // id abc gives abc.mp4.
                        state.bundle.putString("key_wallpaper_title", image.id + ".mp4")
                        state.bundle.putString("key_wallpaper_uri", image.mediaUri)
                        downloadState.postValue(state)
                        return
                    }
                    // Reached only when the entry was not a single row; the stale URI is cleared
                    // before the copy.
                    repository.updateUri(image.id, null)
                }
            } catch (e: Exception) {
                loge("saveVideoWallpaper", e)
                e.printStackTrace()
            }
        }
        val file: File = getVideoFile(application)
        // With no cached video file there is nothing to copy, so the method returns without a
        // state, unlike the copy failure below.
        if (!file.exists()) {
            return
        }
        // An empty first element is treated as a failed copy; the second, when present, becomes
        // the posted URI.
        val pair: Pair<String, String> = copyToStorage(application, file, true)
        if (pair.first.isEmpty()) {
            // 2: failure
            downloadState.postValue(ScreenState(2))
            return
        }
        repository.updateDownloaded(image.id, true)
        val state = ScreenState(1)
        state.bundle.putString("key_wallpaper_storage_path", pair.first)
        if (pair.second.isNotEmpty()) {
            state.bundle.putString("key_wallpaper_title", image.id + ".mp4")
            state.bundle.putString("key_wallpaper_uri", pair.second)
        }
        downloadState.postValue(state)
    } catch (e: Exception) {
        loge("saveWallpaper", e)
        // Unlike the inner catch, errors here post the failure state, so the screen still gets an
        // outcome.
        downloadState.postValue(ScreenState(2))
    }
}

/** The gallery copy of the video as a job that the video preview's click listener starts (AppUtils.launch). */
class SaveVideoWallpaperContinuation(private val viewModel: PreviewViewModel) : CoroutineJob {
    override suspend fun run(scope: CoroutineScope) = viewModel.saveVideoWallpaper()
}
