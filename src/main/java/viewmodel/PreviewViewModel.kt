/*
 * Holds the state behind a single-image preview screen: it fetches the image, writes it to
 * app-private files, shares those files or copies them into shared media storage, toggles the
 * favourite flag and hands wallpaper setting to SetWallpaperCoroutine. Download progress and
 * wallpaper progress both go through the one downloadState LiveData, so observers tell the flows
 * apart by the state code. Files produced by saveBitmapToFile or writeResponseBodyToDisk are the
 * inputs that shareWallpaper and copyToStorage take. The fetching and copying methods block the
 * calling thread, so callers need a background thread.
 */
package viewmodel

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.ImageEntity
import app.api.ApiClient
import app.api.ApiService
import logging.loge
import app.wallpaper.model.State as ScreenState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.selsarex.app.wallpaper.myheroacademia.BuildConfig
import com.selsarex.app.wallpaper.myheroacademia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Bound to one ImageEntity for its whole life. DAO writes and URI updates key on image.id, and the
 * video file is named from image.videoName.
 */
class PreviewViewModel(application: Application, image: ImageEntity) : BaseViewModel(application) {

    var isBusy = false
    val image = image
    val downloadState = MutableLiveData<ScreenState>()
    /**
     * Favourite record for this image, looked up by id once when the view model is created.
     */
    val favorite = repository.database.imageDao().loadImage(image.id)

    /**
     * Returns true only when the decoded bitmap was written to file, and any load or write
     * exception yields false. target.get() blocks until the image loader finishes, so this must
     * not run on the main thread.
     */
    fun saveBitmapToFile(context: Context, file: File): Boolean {
        return try {
            // RGB_565 halves memory per pixel compared with ARGB_8888 and drops alpha. The load
            // gives up after 60000 ms, and the memory cache is skipped so the bitmap is not kept
            // after use.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .format(DecodeFormat.PREFER_RGB_565)
                .timeout(60000).skipMemoryCache(true)
            val target = Glide.with(context)
                .asBitmap()
                .load(image.url)
                .skipMemoryCache(true)
                .priority(Priority.IMMEDIATE)
                .apply(options).submit()
            val bitmap = target.get()
            // Wipes the whole parent directory, not just file, and then recreates it, so earlier
            // files in the same folder are removed before each save.
            file.parentFile?.deleteRecursively()
            file.parentFile?.mkdirs()
            // Falls back to fetching the raw bytes through downloadWallpaper, which also drives
            // downloadState; its result becomes the return value.
            if (bitmap == null) {
                return downloadWallpaper(image.url, false)
            }
            try {
                // PNG is lossless, so the quality argument 100 has no effect. use closes the
                // stream even when compress throws.
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                loge("createImageFile", e)
                e.printStackTrace()
                return false
            } finally {
                // The written bitmap goes back to the image loader.
                Glide.with(context).clear(target)
            }
            true
        } catch (e: Exception) {
            loge("createImageFile1", e)
            false
        }
    }

    fun setFavorite(isFavorite: Boolean) {
        // Runs on an IO coroutine so the call returns at once, and it stores the current time in
        // milliseconds with the new flag.
        viewModelScope.launch(Dispatchers.IO) {
            repository.database.imageDao().updateFavourite(
                image.id,
                isFavorite,
                System.currentTimeMillis()
            )
        }
    }

    /** Crops the visible part of the image and sets it on the chosen screens (SetWallpaperCoroutine), off the main thread. */
    fun setWallpaper(url: String, cropRect: android.graphics.RectF, width: Int, height: Int, which: Int) {
        viewModelScope.launch(Dispatchers.IO) { SetWallpaperCoroutine(this@PreviewViewModel, url, cropRect, width, height, which).run() }
    }

    // States: 192 = in progress, 200 = success, 300 = failure
    fun downloadWallpaper(url: String, downloadVideo: Boolean): Boolean {
        try {
            downloadState.postValue(ScreenState(192))
            ApiClient.init()
            val service = ApiClient.get().create(ApiService::class.java)
            val response = service.download(url).execute()
            val body = response.body()
            if (body != null && writeResponseBodyToDisk(body, downloadVideo)) {
                downloadState.postValue(ScreenState(200))
                return true
            } else {
                downloadState.postValue(ScreenState(300))
            }
        } catch (e: Exception) {
            loge("downloadWallpaper", e)
            downloadState.postValue(ScreenState(300))
        }
        return false
    }

    /**
     * Streams the body in 4096-byte chunks into a fresh cache image file or the per-video file.
     * After each chunk it posts a 192 state carrying the percentage, so 2048 of 8192 bytes gives
     * round(100 * 2048 / 8192) = 25. On any exception the partial file is deleted and false is
     * returned.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, downloadVideo: Boolean): Boolean {
        val context = getApplication<Application>()
        val file = if (downloadVideo) getVideoFile(context) else getImageFile(context)
        // The folder is created first so that createNewFile can make the file inside a missing
        // images or videos folder.
        file.parentFile?.mkdirs()
        file.createNewFile()
        try {
            val totalSize = body.contentLength()
            var fileTransferSize = 0L
            val fileReader = ByteArray(4096)
            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    while (true) {
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        fileTransferSize += read
                        downloadState.postValue(ScreenState(192).apply {
                            val progress = kotlin.math.round(100.0f * fileTransferSize / totalSize)
                            bundle.putInt("key_download_percent", progress.toInt())
                        })
                    }
                    outputStream.flush()
                }
            }
            return true
        } catch (e: Exception) {
            loge("writeResponseBodyToDisk",e)
            e.printStackTrace()
            file.deleteRecursively()
            return false
        }
    }

    /**
     * Does nothing when file is missing. The authority must match the FileProvider declared for
     * this package, or getUriForFile throws and the error is only logged.
     */
    fun shareWallpaper(context: Context, file: File, shareType: String) {
        try {
            if (!file.exists()) {
                return
            }
            val authority = BuildConfig.APPLICATION_ID + ".fileprovider"
            val uri = FileProvider.getUriForFile(context, authority, file)
            val shareIntent = ShareCompat.IntentBuilder(context)
                .addStream(uri).setType(shareType).intent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val wrapChooser = Intent.createChooser(shareIntent, "share")
            // Needed because context may be the application context, which cannot start an
            // activity outside a new task.
            wrapChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(wrapChooser)
        } catch (e: Exception) {
            loge("shareWallpaper", e)
        }
    }

    fun getImageFile(context: Context): File {
        // Each call yields a new name from the current millisecond, so downloads made at different
        // moments do not overwrite each other in the cache.
        return File(context.cacheDir, "images/${System.currentTimeMillis()}.jpg")
    }

    fun getVideoFile(context: Context): File {
        // The name is fixed per videoName, so downloading the same video again overwrites the
        // earlier file in filesDir.
        return File(context.filesDir, "videos/${image.videoName}.mp4")
    }

    // Scoped Storage
    fun copyToStorage(context: Context, srcFile: File, isVideo: Boolean): Pair<String, String> {
        val appName = context.getString(R.string.app_name)
        val storageDir = if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        try {
            // From Android 10 the file goes in through MediaStore with RELATIVE_PATH rather than
            // through a direct path in public storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = if (isVideo){
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }else{
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, srcFile.name)
                    put(MediaStore.Images.Media.RELATIVE_PATH,
                        "$storageDir/$appName/"
                    )
                }
                // A null insert result ends the method early, without copying the file or saving
                // any URI.
                val uri: Uri = context.contentResolver.insert(collection, values)
                    ?: return Pair("", "")
                context.contentResolver.openOutputStream(uri)?.use { os ->
                    FileInputStream(srcFile).use { FileUtils.copy(it, os) }
                }
                // 持久化uri
                repository.updateUri(image.id, uri.toString())
                return Pair("$storageDir/$appName/${srcFile.name}", uri.toString())
            }

            // Before Android 10 the copy writes straight into the public directory and replaces
            // any file of the same name.
            val outFile = File(Environment.getExternalStoragePublicDirectory(storageDir), "$appName/${srcFile.name}")
            outFile.parentFile?.mkdirs()
            if (outFile.exists()) {
                outFile.delete()
            }
            srcFile.inputStream().use { cis ->
                FileOutputStream(outFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var readSize: Int
                    // Copies 1024 bytes at a time and stops when read returns -1 at the end of the
                    // stream.
                    while (cis.read(buffer).also { readSize = it } > 0) {
                        fos.write(buffer, 0, readSize)
                    }
                }
            }
            // Hands the new file to the media scanner so that gallery apps can find it, with this
            // view model passed to the listener.
            MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath), null, MediaScanListener(this))
        } catch (e: Exception) {
            loge("copyFileToStorage", e)
        }
        return Pair("$storageDir/$appName/${srcFile.name}", "")
    }

}
