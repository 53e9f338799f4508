/*
 * Stores and loads ImageEntity objects as rows of the SQLite table Image, which has thirteen
 * columns from ind to date_added. The constructor builds one insertion adapter and eight statement
 * objects, and each of them supplies its SQL text through an overridden c(). Write methods take a
 * statement, bind arguments by position, and run it between a fixed sequence of __db calls, with
 * j() in a finally block. One-shot reads build a statement with m_2.a, open a cursor through
 * c_2.a, map each row to an ImageEntity by column name, and close the cursor in finally. LiveData
 * reads bind their arguments once and wrap the same mapping in a Callable handed to __db.e.b.
 */
package app.image;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c1.e_2;
import c1.k_2;
import c1.m_2;
import c1.p_2;

import e1.b_2;
import e1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends AbstractImageDao and reuses its replace inside a bracket of __db calls. Every field is
 * final and is set once in the constructor, so one instance keeps the same adapter and statement
 * objects for its whole lifetime and shares them across all calls made on it.
 */
public final class ImageDao extends AbstractImageDao {
  /**
   * Every method goes through this handle. The write methods call it in a fixed order around
   * execution, the reads pass it to c_2.a together with their statement, and the LiveData reads
   * reach it through its field e.
   */
  public final k_2 __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-entity binding defined in the constructor. Within
   * this class only insertAll uses it, so any change to the column list affects that method alone.
   */
  public final e_2<ImageEntity> __insertionAdapterOfImageEntity;

  /**
   * Each p_2 field carries one fixed UPDATE or DELETE text. Its method takes a statement from it
   * with a(), binds into that statement, and hands the statement back with d() in a finally block,
   * so d() is reached on both the normal path and the throwing path.
   */
  public final p_2 __preparedStmtOfUpdateCategory;

  public final p_2 __preparedStmtOfDeleteImageById;

  public final p_2 __preparedStmtOfUpdateFavourite;

  public final p_2 __preparedStmtOfUpdateDownloaded;

  public final p_2 __preparedStmtOfUpdateMediaUri;

  public final p_2 __preparedStmtOfUpdateDateAdded;

  /**
   * Pairs with deleteAllImages and holds the only statement here that has no WHERE clause.
   */
  public final p_2 __preparedStmtOfDeleteAllImages;

  /**
   * Pairs with deleteUnSavedImages. The rows it removes depend entirely on the two flag columns
   * that the update methods write.
   */
  public final p_2 __preparedStmtOfDeleteUnSavedImages;

  /**
   * The same __db is passed to the adapter and to all eight p_2 objects, so every statement this
   * class runs works against one database handle.
   */
  public ImageDao(final k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageEntity = new e_2<ImageEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes SQLite remove any existing row that conflicts on a unique or
        // primary key and then insert the new one, so inserting an image with a key that is
        // already stored overwrites that row instead of failing. nullif(?, 0) turns a bound ind of
        // 0 into NULL: an ind of 0 is stored as NULL, and an ind of 7 is stored as 7.
        return "INSERT OR REPLACE INTO `Image` (`ind`,`id`,`category_id`,`path`,`video_name`,`duration`,`is_active`,`is_favourite`,`favourite_time`,`is_downloaded`,`downloaded_time`,`media_uri`,`date_added`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f1.e_2 statement, final ImageEntity entity) {
        // The slot numbers here are 1-based and positional, following the thirteen placeholders of
        // the INSERT text. If a column is moved in that list without moving its number here, the
        // values are written into the wrong columns.
        statement.P(1, entity.getInd());
        // For each String column the code takes the A branch when the getter returns null and the
        // s branch with the value otherwise. The same pattern repeats for category_id, path,
        // video_name and media_uri.
        if (entity.getId() == null) {
          statement.A(2);
        } else {
          statement.s(2, entity.getId());
        }
        if (entity.getCategoryId() == null) {
          statement.A(3);
        } else {
          statement.s(3, entity.getCategoryId());
        }
        if (entity.getPath() == null) {
          statement.A(4);
        } else {
          statement.s(4, entity.getPath());
        }
        if (entity.getVideoName() == null) {
          statement.A(5);
        } else {
          statement.s(5, entity.getVideoName());
        }
        // duration, favourite_time, downloaded_time and date_added go to P directly, with no null
        // branch.
        statement.P(6, entity.getDuration());
        final int _tmp;
        // true is written as 1 and false as 0. The WHERE clauses elsewhere in this class compare
        // these columns to exactly 1 or 0, so they rely on this encoding.
        _tmp = entity.isActive() ? 1 : 0;
        statement.P(7, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.P(8, _tmp_1);
        statement.P(9, entity.getFavouriteTime());
        final int _tmp_2;
        _tmp_2 = entity.isDownloaded() ? 1 : 0;
        statement.P(10, _tmp_2);
        statement.P(11, entity.getDownloadedTime());
        if (entity.getMediaUri() == null) {
          statement.A(12);
        } else {
          statement.s(12, entity.getMediaUri());
        }
        statement.P(13, entity.getDateAdded());
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateCategory = new p_2(__db) {
      @Override
      public String c() {
        // Writes category_id and is_active in one statement, so the category and the active flag
        // always change together. Every row whose id matches is updated, and if no row matches,
        // nothing changes.
        final String _query = "UPDATE Image SET category_id = ?, is_active = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImageById = new p_2(__db) {
      @Override
      public String c() {
        // Matches on id only. deleteImageById routes a null id through the A branch, and a NULL
        // compared with = never matches, so that call removes nothing.
        final String _query = "DELETE FROM Image WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavourite = new p_2(__db) {
      @Override
      public String c() {
        // Writes the flag and its timestamp in one statement, which keeps favourite_time in step
        // with is_favourite. getFavouriteImages sorts its results by that timestamp.
        final String _query = "UPDATE Image SET is_favourite = ?, favourite_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new p_2(__db) {
      @Override
      public String c() {
        // Writes the download flag and downloaded_time together. getDownloadedImages sorts its
        // results by downloaded_time, newest first.
        final String _query = "UPDATE Image SET is_downloaded = ?, downloaded_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaUri = new p_2(__db) {
      @Override
      public String c() {
        // Changes only media_uri. updateMediaUri can clear it by binding through the A branch when
        // the uri it receives is null.
        final String _query = "UPDATE Image SET media_uri = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDateAdded = new p_2(__db) {
      @Override
      public String c() {
        // date_added drives the filters and the ordering of every date-based read below, so
        // changing it can move an image to another page or remove it from a result set.
        final String _query = "UPDATE Image SET date_added = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllImages = new p_2(__db) {
      @Override
      public String c() {
        // Has no WHERE clause, so every row of Image is removed.
        final String _query = "DELETE FROM Image";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnSavedImages = new p_2(__db) {
      @Override
      public String c() {
        // Keeps every row that has either flag set. For flag pairs (downloaded, favourite) of
        // (1,0), (0,1) and (1,1) the row survives, and only (0,0) is removed. Because the
        // comparison is with 0, a row holding any other non-zero value also survives.
        final String _query = "DELETE FROM Image WHERE is_downloaded = 0 AND is_favourite = 0";
        return _query;
      }
    };
  }

  /**
   * Passes the whole list to the adapter in one call, placed between i() and m(), with j() in
   * finally. Rows whose keys conflict with stored rows are replaced rather than rejected, as the
   * INSERT OR REPLACE text of the adapter decides.
   */
  public void insertAll(final List<? extends ImageEntity> images) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // The SQL text and the binding for each entity come from the c() and e() overrides defined
      // in the constructor.
      __insertionAdapterOfImageEntity.f(images);
      // m() is reached only when f returns normally. An exception from f skips m() and goes
      // straight to the finally block, where j() still runs.
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * All three arguments are bound before a() and i() run on __db, so binding happens outside the
   * try block. Only execution and m() sit inside it. The slot order differs from the parameter
   * order: categoryId goes to slot 1, isActive to 2 and id to 3, to match the SET-then-WHERE order
   * of the UPDATE text.
   */
  @Override
  public void updateCategory(final String id, String categoryId, final boolean isActive) {
    __db.b();
    // The statement that a() supplies is the one that the following calls bind into and that v()
    // runs. It must go back through d(), which the finally block does.
    final f1.e_2 _stmt = __preparedStmtOfUpdateCategory.a();
    if (categoryId == null) {
      _stmt.A(1);
    } else {
      _stmt.s(1, categoryId);
    }
    final int _tmp;
    // true becomes 1 and false becomes 0 for is_active, for example isActive true with id "x"
    // binds 1 to slot 2.
    _tmp = isActive ? 1 : 0;
    _stmt.P(2, _tmp);
    if (id == null) {
      _stmt.A(3);
    } else {
      _stmt.s(3, id);
    }
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      // j() runs before the statement is handed back with d(), and this order holds whether v()
      // returns or throws.
      __db.j();
      __preparedStmtOfUpdateCategory.d(_stmt);
    }
  }

  /**
   * Uses the same bracket as updateCategory with a single slot. When no row has the given id, the
   * DELETE affects no rows.
   */
  @Override
  public void deleteImageById(final String id) {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfDeleteImageById.a();
    if (id == null) {
      _stmt.A(1);
    } else {
      _stmt.s(1, id);
    }
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteImageById.d(_stmt);
    }
  }

  /**
   * Writes the favourite flag together with a time supplied by the caller. isFav true with time
   * 1500 stores 1 and 1500. Clearing the flag still writes whatever time is passed rather than
   * resetting it.
   */
  @Override
  public void updateFavourite(final String id, final boolean isFav, final long time) {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfUpdateFavourite.a();
    final int _tmp;
    _tmp = isFav ? 1 : 0;
    _stmt.P(1, _tmp);
    _stmt.P(2, time);
    // id goes to s directly. There is no null branch here, as there is in deleteImageById.
    _stmt.s(3, id);
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfUpdateFavourite.d(_stmt);
    }
  }

  /**
   * Mirrors updateFavourite for the download columns. Setting isDownloaded to false on a row whose
   * is_favourite is 0 makes that row one that deleteUnSavedImages removes.
   */
  @Override
  public void updateDownloaded(final String id, final boolean isDownloaded, final long time) {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfUpdateDownloaded.a();
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _stmt.P(1, _tmp);
    _stmt.P(2, time);
    // As in updateFavourite, id is bound with s and has no null branch.
    _stmt.s(3, id);
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfUpdateDownloaded.d(_stmt);
    }
  }

  /**
   * A null uri is routed through A and clears media_uri. id in slot 2 is bound with s and has no
   * null branch.
   */
  @Override
  public void updateMediaUri(final String id, final String uri) {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfUpdateMediaUri.a();
    if (uri == null) {
      _stmt.A(1);
    } else {
      _stmt.s(1, uri);
    }
    _stmt.s(2, id);
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfUpdateMediaUri.d(_stmt);
    }
  }

  /**
   * time is bound to slot 1 and id to slot 2, which reverses the parameter list to follow the
   * SET-then-WHERE order of the SQL. A null id takes the A branch and updates nothing.
   */
  @Override
  public void updateDateAdded(final String id, final long time) {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfUpdateDateAdded.a();
    _stmt.P(1, time);
    if (id == null) {
      _stmt.A(2);
    } else {
      _stmt.s(2, id);
    }
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfUpdateDateAdded.d(_stmt);
    }
  }

  /**
   * No arguments are bound. The statement goes from a() straight into the bracket, and d() hands
   * it back in finally.
   */
  @Override
  public void deleteAllImages() {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfDeleteAllImages.a();
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAllImages.d(_stmt);
    }
  }

  /**
   * Takes no arguments. Which rows are removed depends only on the flag values stored earlier by
   * the inserts, updateFavourite and updateDownloaded.
   */
  @Override
  public void deleteUnSavedImages() {
    __db.b();
    final f1.e_2 _stmt = __preparedStmtOfDeleteUnSavedImages.a();
    __db.a();
    __db.i();
    try {
      _stmt.v();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteUnSavedImages.d(_stmt);
    }
  }

  /**
   * Runs the superclass replace inside the a(), i(), m() and j() bracket, so the insert, update
   * and delete lists are all handled within one bracket. If super.replace throws, m() is skipped
   * and j() still runs in finally.
   */
  @Override
  public void replace(final List<ImageEntity> insert, final List<ImageEntity> update,
      final List<ImageEntity> delete) {
    __db.a();
    __db.i();
    try {
      super.replace(insert, update, delete);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * Builds a new list on every call from the rows whose is_downloaded and is_favourite are both
   * exactly 1. An empty table, or no match, gives an empty list rather than null.
   */
  @Override
  public List<ImageEntity> getUnviewedImage() {
    final String _sql = "SELECT * FROM Image WHERE is_downloaded = 1 AND is_favourite = 1";
    // m_2.a receives the SQL text and its number of placeholders, here 0. The count must equal the
    // number of ? marks, just as the later methods pass 1, 2, 3 or 4.
    final m_2 _statement = m_2.a(_sql, 0);
    __db.b();
    // The cursor comes from c_2.a, called with __db and the statement. Everything after it sits in
    // try, so the cursor is closed and b() runs on the statement even when mapping throws.
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than on every row.
      // This keeps the mapping correct whatever column order SELECT * returns.
      final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
      final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
      final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
      final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
      final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
      final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
      final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
      // Pre-sizing the list to getCount, the number of rows the query produced, lets each row be
      // added without the list having to grow.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageEntity _item;
        final int _tmpInd;
        _tmpInd = _cursor.getInt(_cursorIndexOfInd);
        final String _tmpId;
        // Each text column is checked with isNull before getString, so an SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any non-zero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final long _tmpFavouriteTime;
        _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        final long _tmpDownloadedTime;
        _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        // The arguments follow the constructor's order, which matches the INSERT column list: ind,
        // id, category_id, path, video_name, duration, is_active, is_favourite, favourite_time,
        // is_downloaded, downloaded_time, media_uri, date_added.
        _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // close() runs before b() on the statement, on the return path and on any exception alike.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<ImageEntity> getAll() {
    final String _sql = "SELECT * FROM Image";
    final m_2 _statement = m_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
      final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
      final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
      final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
      final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
      final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
      final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageEntity _item;
        final int _tmpInd;
        _tmpInd = _cursor.getInt(_cursorIndexOfInd);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final long _tmpFavouriteTime;
        _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        final long _tmpDownloadedTime;
        _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public ImageEntity getSingleById(final String id) {
    final String _sql = "SELECT * FROM Image WHERE id = ?";
    final m_2 _statement = m_2.a(_sql, 1);
    // A null id is bound through A. Because = with NULL is never true in SQL, a null id finds no
    // row and the method returns null.
    if (id == null) {
      _statement.A(1);
    } else {
      _statement.s(1, id);
    }
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
      final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
      final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
      final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
      final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
      final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
      final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
      final ImageEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpInd;
        _tmpInd = _cursor.getInt(_cursorIndexOfInd);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final long _tmpFavouriteTime;
        _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        final long _tmpDownloadedTime;
        _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public ImageEntity getLastActiveImage() {
    final String _sql = "SELECT * FROM Image ORDER BY date_added ASC LIMIT 1";
    final m_2 _statement = m_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
      final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
      final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
      final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
      final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
      final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
      final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
      final ImageEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpInd;
        _tmpInd = _cursor.getInt(_cursorIndexOfInd);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final long _tmpFavouriteTime;
        _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        final long _tmpDownloadedTime;
        _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public int getImageCountForCategoryPrior(final String categoryId, final long startDate) {
    final String _sql = "SELECT COUNT(id) FROM Image WHERE category_id = ? AND date_added < ? ";
    final m_2 _statement = m_2.a(_sql, 2);
    // categoryId goes to s with no null branch, unlike getRandomImageForCategory, which routes a
    // null categoryId through A.
    _statement.s(1, categoryId);
    _statement.P(2, startDate);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query returns one row even when nothing matches, and that row holds 0. The else
      // branch returns 0 for a cursor that has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public ImageEntity getRandomImageForCategory(final String categoryId, final long startDate) {
    final String _sql = "SELECT * FROM Image WHERE category_id = ? AND date_added < ? ORDER BY RANDOM() LIMIT 1";
    final m_2 _statement = m_2.a(_sql, 2);
    // A null categoryId takes the A branch. Since category_id = NULL is never true, the query then
    // matches nothing and the method returns null.
    if (categoryId == null) {
      _statement.A(1);
    } else {
      _statement.s(1, categoryId);
    }
    _statement.P(2, startDate);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
      final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
      final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
      final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
      final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
      final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
      final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
      final ImageEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpInd;
        _tmpInd = _cursor.getInt(_cursorIndexOfInd);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final long _tmpFavouriteTime;
        _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        final long _tmpDownloadedTime;
        _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LiveData<List<ImageEntity>> getFavouriteImages() {
    final String _sql = "SELECT * FROM Image WHERE is_favourite = 1 ORDER BY favourite_time DESC";
    final m_2 _statement = m_2.a(_sql, 0);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        // Each call() opens a new cursor on the same statement and closes it in finally. Unlike
        // the one-shot reads, it does not call b(), so the statement stays available for the next
        // call().
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims the Callable, and that is the only place
      // b() is called on this statement. The JVM decides when, or whether, it runs.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getDownloadedImages() {
    final String _sql = "SELECT * FROM Image WHERE is_downloaded = 1 ORDER BY downloaded_time DESC";
    final m_2 _statement = m_2.a(_sql, 0);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<ImageEntity> loadImage(final String imageId) {
    final String _sql = "SELECT * FROM Image WHERE id = ?";
    final m_2 _statement = m_2.a(_sql, 1);
    _statement.s(1, imageId);
    return __db.e.b(new String[] {"Image"}, false, new Callable<ImageEntity>() {
      @Override
      public ImageEntity call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final ImageEntity _result;
          // When moveToFirst returns false, no row has the id, and call() returns null instead of
          // an entity.
          if(_cursor.moveToFirst()) {
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _result = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesPriorToStartDateOffset(final long startDate,
      final int offset, final int limit) {
    final String _sql = "SELECT * FROM Image WHERE date_added < ? ORDER BY date_added DESC LIMIT ? OFFSET ?";
    final m_2 _statement = m_2.a(_sql, 3);
    int _argIndex = 1;
    // date_added < ? is strict, so a row dated exactly startDate is left out. With startDate 500,
    // a row dated 500 is excluded and a row dated 499 is included.
    _statement.P(_argIndex, startDate);
    _argIndex = 2;
    _statement.P(_argIndex, limit);
    _argIndex = 3;
    _statement.P(_argIndex, offset);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesAfterStartDate(final long startDate, final int offset,
      final int limit) {
    final String _sql = "SELECT * FROM Image WHERE date_added < ? ORDER BY date_added ASC LIMIT ? OFFSET ?";
    final m_2 _statement = m_2.a(_sql, 3);
    int _argIndex = 1;
    _statement.P(_argIndex, startDate);
    _argIndex = 2;
    // In SQLite a negative LIMIT means no upper bound, so a limit of -1 returns every qualifying
    // row from the offset onward.
    _statement.P(_argIndex, limit);
    _argIndex = 3;
    _statement.P(_argIndex, offset);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesPriorToStartDateRandom(final long startDate) {
    final String _sql = "SELECT * FROM Image WHERE date_added < ? ORDER BY RANDOM()";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.P(_argIndex, startDate);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesForCategoryPriorToStartDateOffset(
      final String categoryId, final long startDate, final int offset, final int limit) {
    final String _sql = "SELECT * FROM Image WHERE category_id = ? AND date_added < ? ORDER BY date_added DESC LIMIT ? OFFSET ?";
    final m_2 _statement = m_2.a(_sql, 4);
    int _argIndex = 1;
    // categoryId goes to s with no null branch, as in the other LiveData category reads.
    _statement.s(_argIndex, categoryId);
    _argIndex = 2;
    _statement.P(_argIndex, startDate);
    _argIndex = 3;
    _statement.P(_argIndex, limit);
    _argIndex = 4;
    _statement.P(_argIndex, offset);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesForCategoryAfterStartDate(final String categoryId,
      final long startDate, final int offset, final int limit) {
    final String _sql = "SELECT * FROM Image WHERE category_id = ? AND date_added < ? ORDER BY date_added ASC LIMIT ? OFFSET ?";
    final m_2 _statement = m_2.a(_sql, 4);
    int _argIndex = 1;
    _statement.s(_argIndex, categoryId);
    _argIndex = 2;
    _statement.P(_argIndex, startDate);
    _argIndex = 3;
    _statement.P(_argIndex, limit);
    _argIndex = 4;
    _statement.P(_argIndex, offset);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<List<ImageEntity>> getImagesForCategoryPriorToStartDateRandom(
      final String categoryId, final long startDate) {
    final String _sql = "SELECT * FROM Image WHERE category_id = ? AND date_added < ? ORDER BY RANDOM()";
    final m_2 _statement = m_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.s(_argIndex, categoryId);
    _argIndex = 2;
    _statement.P(_argIndex, startDate);
    return __db.e.b(new String[] {"Image"}, false, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInd = b_2.a(_cursor, "ind");
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.a(_cursor, "category_id");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfVideoName = b_2.a(_cursor, "video_name");
          final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "is_active");
          final int _cursorIndexOfIsFavourite = b_2.a(_cursor, "is_favourite");
          final int _cursorIndexOfFavouriteTime = b_2.a(_cursor, "favourite_time");
          final int _cursorIndexOfIsDownloaded = b_2.a(_cursor, "is_downloaded");
          final int _cursorIndexOfDownloadedTime = b_2.a(_cursor, "downloaded_time");
          final int _cursorIndexOfMediaUri = b_2.a(_cursor, "media_uri");
          final int _cursorIndexOfDateAdded = b_2.a(_cursor, "date_added");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageEntity _item;
            final int _tmpInd;
            _tmpInd = _cursor.getInt(_cursorIndexOfInd);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            final long _tmpFavouriteTime;
            _tmpFavouriteTime = _cursor.getLong(_cursorIndexOfFavouriteTime);
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            final long _tmpDownloadedTime;
            _tmpDownloadedTime = _cursor.getLong(_cursorIndexOfDownloadedTime);
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            _item = new ImageEntity(_tmpInd,_tmpId,_tmpCategoryId,_tmpPath,_tmpVideoName,_tmpDuration,_tmpIsActive,_tmpIsFavourite,_tmpFavouriteTime,_tmpIsDownloaded,_tmpDownloadedTime,_tmpMediaUri,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<Integer> getImageCountPriorToStartDate(final long startDate) {
    final String _sql = "SELECT COUNT(id) FROM Image WHERE date_added < ?";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.P(_argIndex, startDate);
    return __db.e.b(new String[] {"Image"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is boxed to Integer. isNull is checked first, so a NULL column yields null
            // rather than 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public LiveData<Integer> getImageCountForCategoryPriorToStartDate(final String categoryId,
      final long startDate) {
    final String _sql = "SELECT COUNT(id) FROM Image WHERE category_id = ? AND date_added < ?";
    final m_2 _statement = m_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.s(_argIndex, categoryId);
    _argIndex = 2;
    _statement.P(_argIndex, startDate);
    return __db.e.b(new String[] {"Image"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As with the other LiveData reads, b() on the statement runs only from finalize.
        _statement.b();
      }
    });
  }
}
