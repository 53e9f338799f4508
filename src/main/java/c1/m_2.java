/*
 * Wraps Room's pooled query. a() takes a query from the pool for the given SQL and argument count.
 * A, s and P bind null, text and long values at 1-based positions. b() returns the query to the
 * pool, and it must not be used after that.
 */
package c1;

import androidx.room.RoomSQLiteQuery;

/** Room's pooled query (RoomSQLiteQuery) under the name the DAO code gives it. */
public final class m_2 {
  public final RoomSQLiteQuery query;

  private m_2(final RoomSQLiteQuery query) {
    this.query = query;
  }

  public static m_2 a(final String sql, final int argumentCount) {
    return new m_2(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  public void A(final int index) {
    query.bindNull(index);
  }

  public void s(final int index, final String value) {
    query.bindString(index, value);
  }

  public void P(final int index, final long value) {
    query.bindLong(index, value);
  }

  public void b() {
    query.release();
  }
}
