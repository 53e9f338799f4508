/*
 * Loads an image by URL through Glide, crops it to the given rectangle widened horizontally,
 * scales it to the target height, compresses it to JPEG and hands it to WallpaperManager. It
 * returns false only for an empty crop rectangle or a thrown exception.
 */
package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import logging.ErrorLogger
import diagnostics.CallerStackHelper

object WallpaperSetter {

    fun cropAndSetWallpaper(
        c: Context,
        url: String,
        cropBound: RectF,
        width: Int,
        height: Int,
        whichWallpaper: Int
    ): Boolean {
        try {
            // Rejects a zero or negative crop size before any image is loaded; the log tag uses
            // the simple class name at frame 2 of a fresh stack trace.
            if (cropBound.width() <= 0f || cropBound.height() <= 0f) {
                val callerClassName = Throwable().stackTrace[2].className
                Log.e(
                    "WALL_myheroacademia3#" + (callerClassName?.substringAfterLast(".") ?: "null"),
                    "setWallpaper - crop has bad values for full size image"
                )
                return false
            }

            // get() blocks the calling thread until the bitmap is decoded, so this must run off
            // the main thread.
            val bitmap = Glide.with(c).asBitmap().load(url).submit().get()
            var crop = Rect()
            // roundOut takes the smallest integer rectangle that encloses the float bounds.
            cropBound.roundOut(crop)
            // Horizontal margin added on each side: a tenth of the output width, in source pixels
            val extraSpace = (width * 0.20000005f * (cropBound.height() / height) / 2f).toInt()
            // Only left and right are clamped to the bitmap; top and bottom come straight from
            // cropBound, and if they fall outside, createBitmap throws and the catch returns
            // false.
            crop.left = max(crop.left - extraSpace, 0)
            crop.right = min(crop.right + extraSpace, bitmap.width)

            // The crop is scaled so its height equals the target and its width keeps the ratio.
            // Example: a 1512 × 3840 crop at height 1920 gives 1512 × 1920 / 3840 = 756 wide, with
            // integer division.
            val result = Bitmap.createScaledBitmap(
                Bitmap.createBitmap(
                    bitmap,
                    crop.left,
                    crop.top,
                    crop.width(),
                    crop.height(),
                    null,
                    true
                ),
                crop.width() * height / crop.height(),
                height,
                true
            )

            // 2048 is only the starting capacity; the buffer grows as needed.
            val stream = ByteArrayOutputStream(2048)
            if (result.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                val data = stream.toByteArray()
                // From API 24 the overload takes a null crop hint, allows backup and honours
                // whichWallpaper; earlier versions ignore whichWallpaper.
                val bool = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                if (bool) {
                    WallpaperManager.getInstance(c).setStream(
                        ByteArrayInputStream(data), null, true, whichWallpaper
                    )
                } else {
                    WallpaperManager.getInstance(c).setStream(
                        ByteArrayInputStream(data)
                    )
                }
            }
        } catch (e: Exception) {
            // The tag part comes from frame 2 of CallerStackHelper's trace and is passed to
            // ErrorLogger separately from the prefix.
            val callerClassName = CallerStackHelper.getStackTrace()[2].className
            ErrorLogger.logException(
                "WALL_myheroacademia3#",
                callerClassName?.substringAfterLast(".") ?: "null",
                "setWallpaper",
                e
            )
            return false
        }
        return true
    }
}
