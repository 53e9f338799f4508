/*
 * Responds to two kinds of broadcast: after boot or an app update it reschedules the alarm, and on
 * its own alarm action it changes the wallpaper in an IO coroutine. The alarm path reads the
 * enabled flag and wallpaper type from the shared preference singleton and picks an image through
 * the repository's database. It then runs three companion helpers in order: getScreenSize supplies
 * the target size, setWallpaper downloads, scales, crops and applies the image, and writeLog
 * appends the chosen entity to a text file. Each helper catches its exceptions and logs them.
 */
package com.selsarex.app.wallpaper.service

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.WindowManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import app.image.ImageEntity
import app.image.ImageRepository
import app.image.WallpaperPrefs
import alarm.rescheduleIfNeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Both actions only reschedule; no wallpaper is changed on this path.
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED -> {
                context.rescheduleIfNeeded()
            }

            "com.selsarex.app.wallpaper.myheroacademia.ALARM" -> {
                // Database and network work run off the main thread, in a coroutine not tied to
                // the receiver's lifetime.
                GlobalScope.launch(Dispatchers.IO) {
                    val prefs = WallpaperPrefs.getInstance(context)
                    val repository = ImageRepository.getInstance(context)

                    // Get enabled and wallpaper type
                    val isEnabled = prefs.isAutoChangerEnabled
                    if (!isEnabled) return@launch

                    val type = prefs.getAutoWallpaperType()

                    // Types 1 and 2 look up the chosen image; type 3 picks an image of the chosen
                    // category older than the stored image time. Any other value stops without
                    // changing the wallpaper, as does a missing link or entity.
                    val image = when (type) {
                        1 -> repository.database.downloadDao()
                            .getLinkByType(1)?.let { repository.database.imageDao().getSingleById(it.imageId) }

                        2 -> repository.database.downloadDao()
                            .getLinkByType(2)?.let { repository.database.imageDao().getSingleById(it.imageId) }

                        // For type 3 the link's imageId is passed as the category argument rather
                        // than looked up as an image.
                        3 -> {
                            repository.database.downloadDao()
                                .getLinkByType(3)?.let {
                                    repository.database.imageDao().getRandomImageForCategory(
                                        it.imageId,
                                        prefs.getImageTime()
                                    )
                                }
                        }

                        else -> return@launch
                    }

                    // A null image ends the work without logging anything.
                    image?.let {
                        val screenSize = getScreenSize(context)

                        setWallpaper(context, it.url, screenSize.x, screenSize.y)

                        // Runs even when setWallpaper failed, because that method swallows its
                        // exceptions, so a log line does not prove the wallpaper changed.
                        writeLog(context, it)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns the full screen size in pixels, or Point(0, 0) when the lookup throws.
         */
        private fun getScreenSize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return try {
                // API 30 and above read the current window bounds; older versions use the
                // display's real size, which includes the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Point(
                        windowManager.currentWindowMetrics.bounds.width(),
                        windowManager.currentWindowMetrics.bounds.height()
                    )
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    point
                }
            } catch (e: Exception) {
                // The log tag ends with the simple class name taken from a frame of the current
                // stack trace.
                val className = Thread.currentThread().stackTrace[2].className
                Log.e(
                    "WALL_myheroacademia3#" + className?.substring(className.lastIndexOf(".") + 1),
                    "getScreenSize",
                    e
                )
                e.printStackTrace()
                // A 0×0 size makes the later scaling in setWallpaper throw; that exception is
                // caught there, so the wallpaper stays unchanged.
                Point()
            } catch (e: Error) {
                val msg = "getScreenSize1 - $e"
                val className = Thread.currentThread().stackTrace[2].className
                Log.e("WALL_myheroacademia3#" + className?.substring(className.lastIndexOf(".") + 1), msg)
                Point()
            }
        }

        private fun setWallpaper(context: Context, url: String, screenWidth: Int, screenHeight: Int) {
            try {
                // Blocks this IO thread until Glide finishes loading, with the default options
                // from the app's Glide module applied.
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get() ?: return

                // Scales to the screen height while keeping the aspect ratio, and integer division
                // truncates the width. Example: a 2000×1000 image on a 1080×2400 screen gives w =
                // 2000 × 2400 / 1000 = 4800, so the scaled bitmap is 4800×2400.
                val w: Int = bitmap.getWidth() * screenHeight / bitmap.getHeight()
                val bitmap2 = Bitmap.createScaledBitmap(bitmap, w, screenHeight, true)

                // Crops a centered strip 1.2 screen widths wide. Continuing the example, 1.2 ×
                // 1080 = 1296 and x = (4800 − 1296) / 2 = 1752, giving a 1296×2400 slice. An image
                // narrower than 1296 after scaling keeps its full width from x = 0.
                val x = max((bitmap2.getWidth() - screenWidth * 1.2f) / 2, 0f).toInt()
                val cropped = Bitmap.createBitmap(
                    bitmap2, x, 0,
                    min(bitmap2.getWidth().toFloat(), screenWidth * 1.2f).toInt(),
                    bitmap2.getHeight(), null, true
                )

                val byteArrayOutputStream = ByteArrayOutputStream(2048)
                // JPEG at quality 90; if compression returns false, nothing is set and nothing is
                // logged.
                if (cropped.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)) {
                    val bytes = byteArrayOutputStream.toByteArray()
                    // API 24 and above set both the home and lock screens, with backup allowed and
                    // a null crop hint so the whole image is used. Older versions set only the
                    // system wallpaper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperManager.getInstance(context).setStream(
                            ByteArrayInputStream(bytes), null, true,
                            WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                        )
                    } else {
                        WallpaperManager.getInstance(context).setStream(ByteArrayInputStream(bytes))
                    }
                }
            } catch (e: java.lang.Exception) {
                val className = Thread.currentThread().stackTrace[2].className
                Log.e(
                    "WALL_myheroacademia3#" + className?.substring(className.lastIndexOf(".") + 1),
                    "setWallpaper",
                    e
                )
            }
        }

        /**
         * Each call appends one entry: a newline, then a 12-hour timestamp with an AM/PM marker in
         * the default locale, " - ", and the entity's toString().
         */
        private fun writeLog(context: Context, image: ImageEntity) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault())

                val file = File(context.filesDir, "log.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }

                val date = sdf.format(Date())
                val message = image.toString()
                // Append mode keeps earlier entries, and use closes the stream even if a write
                // throws.
                FileOutputStream(file, true).use { out ->
                    out.write(("\n").toByteArray())
                    out.write((date + " - " + message).toByteArray())
                }
            } catch (e: Exception) {
                val className = Thread.currentThread().stackTrace[2].className
                Log.e(
                    "WALL_myheroacademia3#" + className?.substring(className.lastIndexOf(".") + 1),
                    "writeLog",
                    e
                )
            }
        }
    }
}
