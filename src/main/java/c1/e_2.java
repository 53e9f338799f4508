package c1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's EntityInsertionAdapter under the name the DAO code gives it: c() is the SQL, e() binds one entity. */
public abstract class e_2<T> {
  private final EntityInsertionAdapter<T> adapter;

  public e_2(final k_2 database) {
    // Room's adapter calls createQuery only when it builds its cached statement. bind then runs
    // once per entity before each insert.
    adapter = new EntityInsertionAdapter<T>(database.db) {
      @Override
      protected String createQuery() {
        return c();
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final T entity) {
        e(new f1.e_2(statement), entity);
      }
    };
  }

  public abstract String c();

  public abstract void e(f1.e_2 statement, T entity);

  /**
   * Inserts every entity through one shared statement that Room acquires and releases. No
   * transaction is opened here.
   */
  public void f(final Iterable<? extends T> entities) {
    adapter.insert(entities);
  }
}
