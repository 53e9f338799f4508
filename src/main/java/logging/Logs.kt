/*
 * Debug and error logging helpers that share one fixed log tag.
 */
package logging

import android.util.Log

private const val TAG = "Wallpaper"

fun String.logd() {
    Log.d(TAG, this)
}

fun loge(msg: String, e: Throwable? = null) {
    Log.e(TAG, msg, e)
}
