package c1;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's SharedSQLiteStatement under the name the DAO code gives it: c() is the SQL, a() acquires, d() releases. */
public abstract class p_2 {
  private final SharedSQLiteStatement shared;

  public p_2(final k_2 database) {
    shared = new SharedSQLiteStatement(database.db) {
      @Override
      protected String createQuery() {
        return c();
      }
    };
  }

  public abstract String c();

  /**
   * Hands out the cached statement when it is free, and a new one otherwise. Pass it back to d()
   * after use.
   */
  public f1.e_2 a() {
    return new f1.e_2(shared.acquire());
  }

  public void d(final f1.e_2 statement) {
    shared.release(statement.statement);
  }
}
