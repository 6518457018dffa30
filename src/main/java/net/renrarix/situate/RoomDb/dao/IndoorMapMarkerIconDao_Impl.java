/*
 * Stores IndoorMapMarkerIcon objects in the `IndoorMapMarkerIcon` table of a Room database and
 * reads them back. The constructor builds three statement adapters on __db for insert, delete and
 * update. Each write method runs its adapter inside its own transaction on __db. Each read method
 * binds its arguments to a pooled RoomSQLiteQuery, copies the cursor into objects by column index,
 * and closes the cursor and releases the statement in a finally block. All five columns may be
 * NULL, and NULL is kept as null in both directions.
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

import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;

public final class IndoorMapMarkerIconDao_Impl implements IndoorMapMarkerIconDao {
  /**
   * The one database that every adapter and query in this class uses. Each public method first
   * calls assertNotSuspendingTransaction on it, which rejects calls made from inside a suspending
   * Room transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter. With OR ABORT, a row that breaks a table constraint throws. Rows already
   * written in the same transaction are then rolled back.
   */
  private final EntityInsertionAdapter<IndoorMapMarkerIcon> __insertionAdapterOfIndoorMapMarkerIcon;

  private final EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon> __deletionAdapterOfIndoorMapMarkerIcon;

  private final EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon> __updateAdapterOfIndoorMapMarkerIcon;

  public IndoorMapMarkerIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorMapMarkerIcon = new EntityInsertionAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used below. Adding or moving a
        // column means changing both places together.
        return "INSERT OR ABORT INTO `IndoorMapMarkerIcon` (`Id`,`remote_id`,`application_remote_id`,`image_path_url_on_disk`,`IndoorMapMarker`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
        // Each nullable field is bound with bindNull rather than a default, so a missing value is
        // stored as NULL and not as 0.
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
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        // The image path is read through its getter, while the other columns use public fields.
        // Those are the same accessors findAll uses to fill an object.
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePathUrlOnDisk());
        }
        if (value.indoorMapMarker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.indoorMapMarker);
        }
      }
    };
    // The delete adapter matches on Id only, so the other fields of the passed object are ignored.
    // A null Id binds NULL, and `Id = NULL` is never true in SQL, so no row is deleted.
    this.__deletionAdapterOfIndoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IndoorMapMarkerIcon` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfIndoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // There are six placeholders: five for SET, then Id again for WHERE. The row is found by
        // the object's current Id and rewritten in full, so a field left null in the object
        // becomes NULL in the row.
        return "UPDATE OR ABORT `IndoorMapMarkerIcon` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`image_path_url_on_disk` = ?,`IndoorMapMarker` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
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
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePathUrlOnDisk());
        }
        if (value.indoorMapMarker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.indoorMapMarker);
        }
        // Index 6 repeats Id for the WHERE clause. With a null Id no row matches, and update
        // returns 0.
        if (value.Id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<IndoorMapMarkerIcon> indoorMapMarkerIconList) {
    // The whole list is inserted in one transaction. If any row aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back the rows already inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndoorMapMarkerIcon.insert(indoorMapMarkerIconList);
      // This must come after the write and before endTransaction in finally. Without it,
      // endTransaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IndoorMapMarkerIcon i) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row. The transaction is marked
      // successful only after that, so a failed insert never reaches the return.
      long _result = __insertionAdapterOfIndoorMapMarkerIcon.insertAndReturnId(i);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IndoorMapMarkerIcon i) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but delete drops that count. Deleting an object
      // with no matching Id is not reported.
      __deletionAdapterOfIndoorMapMarkerIcon.handle(i);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<IndoorMapMarkerIcon> indoorMapMarkerIconList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list item is deleted by its Id within a single transaction. Items with a null Id, or
      // whose row is already gone, delete nothing and are passed over.
      __deletionAdapterOfIndoorMapMarkerIcon.handleMultiple(indoorMapMarkerIconList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final IndoorMapMarkerIcon i) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. The result is 0 when no row has the object's
      // Id, so callers can use it to tell a missed update.
      int _total = 0;
      _total +=__updateAdapterOfIndoorMapMarkerIcon.handle(i);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IndoorMapMarkerIcon> findAll() {
    // acquire takes a pooled query object with zero argument slots. The release call in finally
    // returns it to the pool.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. If it throws, the finally block still
    // closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the table has no such column, so a renamed column fails on the first query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<IndoorMapMarkerIcon> _result = new ArrayList<IndoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarkerIcon _item;
        _item = new IndoorMapMarkerIcon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          // Id and IndoorMapMarker are read with getInt, while the two remote ids use getLong, to
          // match the field types they fill.
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _item.applicationRemoteId = null;
        } else {
          _item.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        // The image path is checked for NULL before getString, so a NULL column stays null in the
        // object.
        _item.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _item.indoorMapMarker = null;
        } else {
          _item.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run on the normal
      // path and when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IndoorMapMarkerIcon> findAllByVariantId(final long id) {
    // The argument id is compared with application_remote_id. For example, id 7 returns every row
    // whose application_remote_id is 7, while rows where it is NULL never match.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE application_remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes count from 1, so the single placeholder is index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      final List<IndoorMapMarkerIcon> _result = new ArrayList<IndoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarkerIcon _item;
        _item = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _item.applicationRemoteId = null;
        } else {
          _item.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        _item.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _item.indoorMapMarker = null;
        } else {
          _item.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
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
  public IndoorMapMarkerIcon find(final long remoteId, final long variantId, final int indoorMapMarker) {
    // All three conditions must hold. For example, (3, 7, 12) matches only a row with remote_id 3,
    // application_remote_id 7 and IndoorMapMarker 12, and a row with any of these NULL never
    // matches.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = ? AND application_remote_id = ? AND IndoorMapMarker = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantId);
    _argIndex = 3;
    // The int marker id is widened to long for binding. This keeps the same value, so the
    // comparison with the column is unchanged.
    _statement.bindLong(_argIndex, indoorMapMarker);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      // Only the first row is read. With no ORDER BY, which row comes first is up to SQLite when
      // several match. No match gives null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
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
  public IndoorMapMarkerIcon findById(final long iMarkerIconID) {
    // The lookup is by the local Id column, not by remote_id. It returns null when no row has this
    // Id.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE Id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iMarkerIconID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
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
  public IndoorMapMarkerIcon findByMarkerId(final int indoorMarkerId) {
    // The lookup is by IndoorMapMarker alone, across all application_remote_id values. The first
    // matching row is returned, or null if none matches.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE IndoorMapMarker = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indoorMarkerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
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
  public IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(final int remoteID) {
    // The lookup is by remote_id alone. The int argument is widened to long for binding, and the
    // first matching row or null is returned.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null
            : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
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
   * Returns an empty list because every column maps straight to Integer, Long or String fields, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
