package e1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the name the DAO code gives it. */
public final class b_2 {
  private b_2() {
  }

  /**
   * Throws IllegalArgumentException for an absent column instead of returning -1.
   */
  public static int a(final Cursor cursor, final String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
