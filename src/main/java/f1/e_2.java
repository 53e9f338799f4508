package f1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement (SupportSQLiteStatement) under the name the DAO code gives it. */
public final class e_2 {
  public final SupportSQLiteStatement statement;

  public e_2(final SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  /**
   * Indexes start at 1, as in SQLite.
   */
  public void A(final int index) {
    statement.bindNull(index);
  }

  public void s(final int index, final String value) {
    statement.bindString(index, value);
  }

  public void P(final int index, final long value) {
    statement.bindLong(index, value);
  }

  /**
   * Runs the statement and returns the number of rows it changed.
   */
  public int v() {
    return statement.executeUpdateDelete();
  }
}
