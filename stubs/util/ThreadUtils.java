/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread, after the caller returns. */
public final class ThreadUtils {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ThreadUtils() {
  }

  public static void post(Runnable runnable) {
    MAIN.post(runnable);
  }
}
