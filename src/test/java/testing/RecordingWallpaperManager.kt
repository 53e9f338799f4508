package testing

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.InputStream

/**
 * Test shadow of WallpaperManager that records the wallpapers set, per target flag. Robolectric's own shadow names a
 * class that the SDK 35 framework lacks, so every wallpaper call through it fails.
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {

    @Implementation
    fun setStream(stream: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // The stream is read once; every target flag gets the same array.
        val bytes = stream.readBytes()
        for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            // which may name both flags, and then both entries are set.
            if (which and flag != 0) set[flag] = bytes
        }
        // A fixed id is returned for every call.
        return 1
    }

    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = null

    /**
     * Static, so entries remain across tests unless a test clears the map.
     */
    companion object {
        /** The JPEG bytes last set for each of FLAG_SYSTEM and FLAG_LOCK. */
        val set = HashMap<Int, ByteArray>()
    }
}
