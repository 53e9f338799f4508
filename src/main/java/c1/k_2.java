package c1;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/** The RoomDatabase under the name the DAO code gives it; each call is handed to Room. */
public class k_2 {
  public final RoomDatabase db;

  /** The invalidation tracker, which makes the LiveData queries. */
  public final Tracker e;

  public k_2(final RoomDatabase db) {
    this.db = db;
    this.e = new Tracker();
  }

  /**
   * Throws on the main thread unless the database was built to allow main-thread queries.
   */
  public void a() {
    db.assertNotMainThread();
  }

  public void b() {
    db.assertNotSuspendingTransaction();
  }

  /**
   * Use i(), then m() once the work succeeds, then j() in a finally block. j() rolls back the
   * transaction unless m() ran in between.
   */
  @SuppressWarnings("deprecation")
  public void i() {
    db.beginTransaction();
  }

  @SuppressWarnings("deprecation")
  public void m() {
    db.setTransactionSuccessful();
  }

  @SuppressWarnings("deprecation")
  public void j() {
    db.endTransaction();
  }

  public final class Tracker {
    public <T> LiveData<T> b(final String[] tableNames, final boolean inTransaction,
        final Callable<T> computeFunction) {
      return db.getInvalidationTracker().createLiveData(tableNames, inTransaction, computeFunction);
    }
  }
}
