package e1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import c1.k_2;
import c1.m_2;

/** Room's DBUtil under the name the DAO code gives it. */
public final class c_2 {
  private c_2() {
  }

  public static Cursor a(final k_2 database, final m_2 query, final boolean maybeCopy,
      final CancellationSignal signal) {
    return DBUtil.query(database.db, query.query, maybeCopy, signal);
  }
}
