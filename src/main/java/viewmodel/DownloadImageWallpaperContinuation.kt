/*
 * Saves the previewed image wallpaper and reports the outcome through downloadState. If the image
 * already has a media URI whose query returns exactly one row, that stored entry is reused and a
 * success state is posted at once. Otherwise the URI is cleared and the image is written to a file
 * and then copied to storage. Success states carry the storage path in their bundle, plus the
 * title and URI when known. The downloaded flag is set in the repository before each success is
 * posted.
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

/**
 * The first branch returns early when the stored gallery entry still exists, so only a missing or
 * failing entry reaches the save-and-copy path.
 */
internal suspend fun PreviewViewModel.downloadImageWallpaper() {
    val application: Application = getApplication<Application>()
    val image: ImageEntity = image

    // stream wallpaper
    if (image.mediaUri != null) {
        try {
            val uri: Uri = Uri.parse(image.mediaUri)
            // use closes the cursor on return or exception; a null cursor or any row count other
            // than one skips to clearing the URI.
            application.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor?.getCount() == 1 && cursor.moveToFirst()) {
                    repository.updateDownloaded(image.id, true)
                    // getColumnIndexOrThrow throws when the column is absent; the catch below logs
                    // it and the code continues to the save-and-copy path.
                    val path: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    var title: String? = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    if (title == null) {
                        title = ""
                    }
                    // 1: success
                    val state = ScreenState(1)
                    // Strips the fixed prefix so the path is relative, e.g.
                    // /storage/emulated/0/Pictures/a.jpg becomes Pictures/a.jpg.
                    state.bundle.putString("key_wallpaper_storage_path", path.replace("/storage/emulated/0/", ""))
                    state.bundle.putString("key_wallpaper_title", title)
                    state.bundle.putString("key_wallpaper_uri", image.mediaUri)
                    downloadState.postValue(state)
                    return
                }
                // Reached only when the query did not give a single row: the stored URI is
                // cleared, then the save-and-copy path below runs.
                repository.updateUri(image.id, null)
            }
        } catch (e: Exception) {
            loge("downloadImageWallpaper", e)
        }
    }

    // download wallpaper from network
    val file: File = getImageFile(application)
    // A failed save returns without posting any state, so observers see no change at all.
    if (!saveBitmapToFile(application, file)) {
        return
    }
    // The first element is used as the storage path and the second as the URI; an empty path is
    // treated as a failed copy.
    val pair: Pair<String, String> = copyToStorage(application, file, false)
    if (pair.first.isEmpty()) {
        // 2: failure
        downloadState.postValue(ScreenState(2))
        return
    }
    repository.updateDownloaded(image.id, true)
    val state = ScreenState(1)
    state.bundle.putString("key_wallpaper_storage_path", pair.first)
    // Title and URI are added only when a URI came back, and the title is the local file's name
    // rather than a gallery display name.
    if (pair.second.isNotEmpty()) {
        state.bundle.putString("key_wallpaper_title", file.getName())
        state.bundle.putString("key_wallpaper_uri", pair.second)
    }
    downloadState.postValue(state)
}

/** The download as a job that the preview's click listener starts (AppUtils.launch). */
class DownloadImageWallpaperContinuation(private val viewModel: PreviewViewModel) : CoroutineJob {
    override suspend fun run(scope: CoroutineScope) = viewModel.downloadImageWallpaper()
}
