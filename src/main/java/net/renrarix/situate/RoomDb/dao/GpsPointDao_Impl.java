/*
 * Stores GpsPoint rows in the gpsPoints table and reads them back through one RoomDatabase. The
 * constructor builds three reusable statement adapters: insert, delete by Id, and full-row update.
 * Each adapter binds a GpsPoint's nullable fields to SQL parameters by position. The five write
 * methods wrap one adapter call in a database transaction. The three read methods bind an optional
 * long argument and run a SELECT, then copy each row into a new GpsPoint, turning SQL NULL into a
 * null field; each closes its cursor and releases its statement in a finally block.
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

import net.renrarix.situate.RoomDb.entity.GpsPoint;

public final class GpsPointDao_Impl implements GpsPointDao {
  /**
   * Database shared by all three adapters and every query; all writes and reads here go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Reused insert statement; the order of its bind calls must match the column list in its SQL.
   */
  private final EntityInsertionAdapter<GpsPoint> __insertionAdapterOfGpsPoint;

  private final EntityDeletionOrUpdateAdapter<GpsPoint> __deletionAdapterOfGpsPoint;

  /**
   * Update adapter; it binds the whole row, then binds Id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GpsPoint> __updateAdapterOfGpsPoint;

  public GpsPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGpsPoint = new EntityInsertionAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate Id, fail the statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `gpsPoints` (`Id`,`remote_id`,`latitude`,`longitude`,`radius`,`name`,`variant_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
        // Parameters 1 to 7 follow the column order in createQuery. A null field is bound as SQL
        // NULL rather than unboxed, since unboxing a null would throw NullPointerException.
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
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.radius == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.radius);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.variant_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variant_id);
        }
      }
    };
    this.__deletionAdapterOfGpsPoint = new EntityDeletionOrUpdateAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gpsPoints` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
        // Only Id is bound, so the other fields of the passed object are ignored; a null Id binds
        // NULL, and since Id = NULL is never true in SQL, nothing is deleted.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfGpsPoint = new EntityDeletionOrUpdateAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `gpsPoints` SET `Id` = ?,`remote_id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`name` = ?,`variant_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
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
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.radius == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.radius);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.variant_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variant_id);
        }
        // Parameter 8 is the WHERE Id, taken from the same object, so the update rewrites the row
        // with that Id. A null Id matches no row.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<GpsPoint> gpsPoint) {
    // Throws if this blocking call is made while a suspending Room transaction is active, instead
    // of risking a deadlock on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row aborts,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // inserted.
      __insertionAdapterOfGpsPoint.insert(gpsPoint);
      // Must come after the adapter call and before endTransaction; without it, endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and exception, so no path leaves the database inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GpsPoint gpsPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGpsPoint.insert(gpsPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GpsPoint gpsPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here; a missing row
      // is not an error.
      __deletionAdapterOfGpsPoint.handle(gpsPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<GpsPoint> gpsPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so an exception partway through rolls back the
      // earlier ones.
      __deletionAdapterOfGpsPoint.handleMultiple(gpsPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GpsPoint gpsPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating an Id that has no row changes nothing and raises no error; OR ABORT only matters
      // when a constraint conflicts.
      __updateAdapterOfGpsPoint.handle(gpsPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GpsPoint findById(final long id) {
    // The argument is compared against remote_id, not the Id column. For example, findById(42)
    // returns the row whose remote_id is 42.
    final String _sql = "SELECT * FROM gpsPoints WHERE remote_id = ?";
    // Borrows a pooled query object sized for one argument; the finally block returns it with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, so a renamed column fails here instead of reading the wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final GpsPoint _result;
      // Only the first row is read; further rows with the same remote_id are ignored. When no row
      // matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new GpsPoint();
        // isNull is checked first because the typed getters return 0 for NULL, which would hide
        // the difference between a stored zero and no value.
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
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _result.radius = null;
        } else {
          _result.radius = _cursor.getLong(_cursorIndexOfRadius);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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
      // Runs even when mapping throws, so the cursor is always closed and the pooled statement is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GpsPoint> findAll() {
    final String _sql = "SELECT * FROM gpsPoints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<GpsPoint> _result = new ArrayList<GpsPoint>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final GpsPoint _item;
        _item = new GpsPoint();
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
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _item.radius = null;
        } else {
          _item.radius = _cursor.getLong(_cursorIndexOfRadius);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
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

  @Override
  public List<GpsPoint> getAllByVariant(final long variant_id) {
    // Equality with the bound argument never matches rows whose variant_id is NULL, so those rows
    // are never returned.
    final String _sql = "SELECT * FROM gpsPoints WHERE variant_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final List<GpsPoint> _result = new ArrayList<GpsPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpsPoint _item;
        _item = new GpsPoint();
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
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _item.radius = null;
        } else {
          _item.radius = _cursor.getLong(_cursorIndexOfRadius);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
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
   * The empty list means this DAO needs no type converters for its columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
