/*
 * Writes error messages to the Android log, tagged with a fixed prefix plus the simple class name
 * at frame 2 of CallerStackHelper's trace.
 */
package wallpaper

import android.util.Log
import diagnostics.CallerStackHelper

object WallpaperLog {
    fun logError(msg : String) {
        Log.e("WALL_myheroacademia3#" + callerTag(), msg)
    }

    fun callerTag(): String{
        val st = CallerStackHelper.getStackTrace()
        val callerClassName = st[2].className
        return callerClassName?.substringAfterLast(".") ?: "null"
    }
}
