package e;

import android.util.Log;

/** Stand-in for the upload library's log helper that e3/CallbackDispatcher.java calls; it writes to android.util.Log. */
public final class j_2 {
    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void f(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
