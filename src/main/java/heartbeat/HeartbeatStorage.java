package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, per tag, when a heartbeat was last sent, so that each tag sends at most one a day (UTC).
 */
public class HeartbeatStorage {

  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  private final SharedPreferences preferences;

  public HeartbeatStorage(Context context) {
    preferences = context.getSharedPreferences("heartbeat_storage", Context.MODE_PRIVATE);
  }

  /**
   * True, and the time recorded, when the tag has sent nothing on the day of the given time.
   */
  public synchronized boolean shouldSendHeartbeat(String tag, long timestampInMillis) {
    long last = preferences.getLong(tag, -1L);
    // Days are whole UTC days since the epoch, so 23:59 and 00:01 count as two days. A stored -1
    // means the tag never sent.
    if (last >= 0 && last / DAY_MILLIS == timestampInMillis / DAY_MILLIS) {
      return false;
    }
    // commit writes before returning, so the send is recorded before true is given.
    preferences.edit().putLong(tag, timestampInMillis).commit();
    return true;
  }
}
