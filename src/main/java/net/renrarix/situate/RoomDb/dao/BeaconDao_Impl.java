/*
 * Implements BeaconDao for the `beacons` table on top of a RoomDatabase. The constructor builds
 * three statement adapters that hold the INSERT, DELETE and UPDATE SQL and bind a Beacon's six
 * fields as positional parameters, writing SQL NULL for null fields. Each write method runs its
 * adapter call inside a transaction on the shared database. Each find method binds its arguments
 * into a pooled RoomSQLiteQuery, runs it, copies cursor rows into new Beacon objects column by
 * column, and closes the cursor and releases the query in a finally block. Single-row finders
 * return the first matching row or null, and list finders return an empty list when nothing
 * matches.
 */
package net.renrarix.situate.RoomDb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.Beacon;

@SuppressWarnings("unchecked")
public final class BeaconDao_Impl implements BeaconDao {
  /**
   * Database shared by all three adapters and every query; all transactions in this class begin
   * and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR ABORT, so a constraint conflict makes the insert throw instead of
   * replacing or skipping the row.
   */
  private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

  private final EntityDeletionOrUpdateAdapter<Beacon> __deletionAdapterOfBeacon;

  private final EntityDeletionOrUpdateAdapter<Beacon> __updateAdapterOfBeacon;

  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter indexes 1 to 6, which bind below must follow
        // exactly.
        return "INSERT OR ABORT INTO `beacons` (`Id`,`remote_id`,`name`,`comment`,`major`,`variant_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        // Every nullable field follows the same rule: null binds SQL NULL, otherwise the numeric
        // wrapper is bound as a long or the text as a string.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.major == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.major);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
      }
    };
    // Deletes by Id only, so every other field of the passed Beacon is ignored. A Beacon whose Id
    // is null binds NULL, and `Id = NULL` is never true in SQL, so no row is deleted.
    this.__deletionAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `beacons` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    // Parameters 1 to 6 are the new column values, in the same order as the insert, and parameter
    // 7 is the Id in the WHERE clause. Both are read from value.Id, so the row keeps its Id. A
    // null Id matches no row, so nothing is updated.
    this.__updateAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `beacons` SET `Id` = ?,`remote_id` = ?,`name` = ?,`comment` = ?,`major` = ?,`variant_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.major == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.major);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<Beacon> list) {
    // Room check that throws if this blocking call is made on a thread inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only when setTransactionSuccessful has run. If one insert
    // throws, the whole batch rolls back. For example, with three beacons where the second
    // conflicts, none of the three is stored.
    __db.beginTransaction();
    try {
      // Inserts the list items one after another with the same compiled statement. An empty list
      // runs no inserts and commits an empty transaction.
      __insertionAdapterOfBeacon.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Beacon beacon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert throws before setTransactionSuccessful, so the transaction rolls back and
      // the exception reaches the caller.
      __insertionAdapterOfBeacon.insert(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Beacon beacon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so the caller cannot tell
      // whether the Beacon existed.
      __deletionAdapterOfBeacon.handle(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Beacon> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each Beacon by its Id inside this one transaction. A failure partway rolls back
      // the deletes already made.
      __deletionAdapterOfBeacon.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Beacon beacon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT: a constraint conflict throws and the transaction rolls back. An Id that
      // matches no row updates nothing and raises no error.
      __updateAdapterOfBeacon.handle(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameter and the WHERE clause use the remote_id column, not the Id primary column. The
   * query has no ORDER BY, so if several rows share a remote_id, the one returned is whichever
   * SQLite yields first. Returns null when no row matches.
   */
  @Override
  public Beacon findById(long remote_id) {
    final String _sql = "SELECT * FROM beacons WHERE remote_id = ?";
    // Takes a statement with one argument slot from Room's shared pool. It must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor therefore stays open until closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A missing column
      // throws here instead of returning a half-filled Beacon.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Beacon _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Only the
      // first row is read, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          // Id is read with getInt, unlike the other numeric columns, which use getLong.
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even when mapping throws, so the cursor is closed and the pooled statement goes
      // back to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A row must match both major and variant_id. Only the first match is returned, with no defined
   * order, and null if none matches.
   */
  @Override
  public Beacon findByMajorAndVariant(long major, long variant_id) {
    final String _sql = "SELECT * FROM beacons WHERE major = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument indexes are 1-based and follow the order of the ? marks: major is 1 and variant_id
    // is 2.
    _statement.bindLong(_argIndex, major);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches the remote_id column (not Id) together with variant_id. Only the first matching row is
   * returned, or null if none matches.
   */
  @Override
  public Beacon findByIdAndVariant(long remote_id, long variant_id) {
    final String _sql = "SELECT * FROM beacons WHERE remote_id = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given variant_id. The result is an empty list when nothing matches,
   * never null.
   */
  @Override
  public List<Beacon> findByVariant(long variant_id) {
    final String _sql = "SELECT * FROM beacons WHERE  variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      // The list is presized to the cursor's row count, so adding the rows does not resize it.
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final Beacon _item;
        _item = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _item.major = null;
        } else {
          _item.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single Beacon even though several rows may share a major. The first row SQLite
   * yields is returned, or null when none matches.
   */
  @Override
  public Beacon findByMajor(long major) {
    final String _sql = "SELECT * FROM beacons WHERE major = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, major);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Beacon> findAll() {
    final String _sql = "SELECT * FROM beacons ";
    // The query has zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      // All rows of the table are loaded into memory at once, one new Beacon per row.
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Beacon _item;
        _item = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _item.major = null;
        } else {
          _item.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every Beacon field maps directly to an SQLite integer
   * or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
