package logging

import android.util.Log

/** Writes an error to the log under the tag prefix joined with the reporting class's name. */
object ErrorLogger {

    @JvmStatic
    fun logException(tag: String, className: String, msg: String, e: Throwable?) {
        // The two strings are joined with no separator between them.
        Log.e(tag + className, msg, e)
    }
}
