/*
 * Stores and loads OutDoorMapMarkerIcon objects as rows of the mapMarkerIcon table through Room's
 * RoomDatabase. The constructor builds three statement adapters: an insert, a delete keyed on Id
 * and an update keyed on Id. Each adapter binds the object's six fields to SQL parameters in a
 * fixed column order. Every write method wraps exactly one adapter call in a transaction that
 * commits only if the call returns normally. Every read method binds its key, runs a SELECT *,
 * finds the column indexes by name and copies rows into new objects, keeping SQL NULL as null
 * fields. All calls run on the calling thread and first assert that no suspending transaction is
 * active.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

@SuppressWarnings("unchecked")
public final class OutDoorMapMarkerIconDao_Impl implements OutDoorMapMarkerIconDao {
  /**
   * Database shared by the three adapters and every query; it supplies the transactions, cursors
   * and compiled statements used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused; INSERT OR ABORT makes a constraint conflict, such as
   * a duplicate Id, throw instead of replacing or skipping the row.
   */
  private final EntityInsertionAdapter<OutDoorMapMarkerIcon> __insertionAdapterOfOutDoorMapMarkerIcon;

  /**
   * Deletes by Id alone; the other five fields of the passed object play no part in choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon> __deletionAdapterOfOutDoorMapMarkerIcon;

  /**
   * Rewrites all six columns of the row whose Id matches the object's Id.
   */
  private final EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon> __updateAdapterOfOutDoorMapMarkerIcon;

  public OutDoorMapMarkerIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters keep their SQL and binding together, so a column added to the table
    // must be added to both the query text and bind, at the same positions.
    this.__insertionAdapterOfOutDoorMapMarkerIcon = new EntityInsertionAdapter<OutDoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list in order, and bind fills positions 1 to 6 to
        // match; reordering either side without the other would store fields in the wrong columns.
        return "INSERT OR ABORT INTO `mapMarkerIcon` (`Id`,`remote_id`,`application_remote_id`,`variantId`,`image_path_url_on_disk`,`outDoorMapMarker`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
        // Each boxed field is checked for null first because unboxing null would throw
        // NullPointerException; a null field is stored as SQL NULL instead.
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        if (value.imagePathUrlOnDisk == null) {
          stmt.bindNull(5);
        } else {
          // imagePathUrlOnDisk is the only text column, so it is the only field bound with
          // bindString.
          stmt.bindString(5, value.imagePathUrlOnDisk);
        }
        if (value.outDoorMapMarker == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.outDoorMapMarker);
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled from Id; the adapter reuses this statement for each object it
        // handles.
        return "DELETE FROM `mapMarkerIcon` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
        // With a null Id the statement becomes WHERE Id = NULL, which is never true in SQL, so no
        // row is deleted.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOutDoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: 1 to 6 set every column, Id included, and 7 finds the row by its
        // current Id. Id is therefore written back with the value it was matched on.
        return "UPDATE OR ABORT `mapMarkerIcon` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`variantId` = ?,`image_path_url_on_disk` = ?,`outDoorMapMarker` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        if (value.imagePathUrlOnDisk == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imagePathUrlOnDisk);
        }
        if (value.outDoorMapMarker == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.outDoorMapMarker);
        }
        // Position 7 repeats Id for the WHERE clause; a null Id here matches no row, so the update
        // changes nothing.
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  /**
   * The whole list goes in inside one transaction: if the third of five rows fails,
   * setTransactionSuccessful is skipped and endTransaction rolls back, leaving none of the five
   * inserted.
   */
  @Override
  public void insertAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons) {
    // Precondition checked before any work: the call must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapMarkerIcon.insert(outDoorMapMarkerIcons);
      // Reached only if the insert returned, so the commit mark is never set after a failure.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; it commits only when it was marked
      // successful above, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * A single-row insert with the same transaction pattern as insertAll; a conflict throws and
   * leaves the table unchanged.
   */
  @Override
  public void insert(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapMarkerIcon.insert(outDoorMapMarkerIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OutDoorMapMarkerIcon outDoorMapMarkerIcons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and it is dropped here, so a caller cannot
      // tell whether a matching row existed.
      __deletionAdapterOfOutDoorMapMarkerIcon.handle(outDoorMapMarkerIcons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletes share one transaction, so a failure part way through the list undoes the deletes
   * already done for earlier items.
   */
  @Override
  public void deleteAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOutDoorMapMarkerIcon.handleMultiple(outDoorMapMarkerIcons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row matching the object's Id; if no row has that Id, nothing changes and no error
   * is raised.
   */
  @Override
  public void update(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOutDoorMapMarkerIcon.handle(outDoorMapMarkerIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row in the table; an empty table gives an empty list, not null.
   */
  @Override
  public List<OutDoorMapMarkerIcon> findAll() {
    final String _sql = "SELECT * FROM mapMarkerIcon ";
    // The statement is taken from Room's pool with zero arguments and handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the mapping does not depend
      // on the column order that SELECT * returns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfOutDoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "outDoorMapMarker");
      // The list is sized from the cursor's row count so it does not have to grow while rows are
      // added.
      final List<OutDoorMapMarkerIcon> _result = new ArrayList<OutDoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapMarkerIcon _item;
        _item = new OutDoorMapMarkerIcon();
        // isNull is tested before each read so that a SQL NULL becomes a null field rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          // Id, applicationRemoteId and outDoorMapMarker are read with getInt, while remote_id and
          // variantId are read with getLong, following the field types that the binders widen to
          // long.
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
          _item.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk)) {
          _item.imagePathUrlOnDisk = null;
        } else {
          _item.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
          _item.outDoorMapMarker = null;
        } else {
          _item.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
        }
        _result.add(_item);
      }
      // The list is built in full before the finally block closes the cursor, so no rows are read
      // from it after it closes.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement both happen on success and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as findAll, limited to rows whose variantId equals the argument;
   * when nothing matches, the result is an empty list.
   */
  @Override
  public List<OutDoorMapMarkerIcon> findAllByVariantId(long variantId) {
    final String _sql = "SELECT * FROM mapMarkerIcon WHERE variantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQL parameter positions start at 1, so the only placeholder is index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfOutDoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "outDoorMapMarker");
      final List<OutDoorMapMarkerIcon> _result = new ArrayList<OutDoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapMarkerIcon _item;
        _item = new OutDoorMapMarkerIcon();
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
          _item.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk)) {
          _item.imagePathUrlOnDisk = null;
        } else {
          _item.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
          _item.outDoorMapMarker = null;
        } else {
          _item.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
   * Reads at most one row; if several rows share a remote_id, the query has no ORDER BY, so which
   * one comes first is left to SQLite.
   */
  @Override
  public OutDoorMapMarkerIcon findByRemoteId(long remote_id) {
    final String _sql = "SELECT * FROM mapMarkerIcon WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfOutDoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "outDoorMapMarker");
      final OutDoorMapMarkerIcon _result;
      // moveToFirst returns false on an empty result, which makes the method return null instead
      // of an object.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapMarkerIcon();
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
          _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk)) {
          _result.imagePathUrlOnDisk = null;
        } else {
          _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
          _result.outDoorMapMarker = null;
        } else {
          _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
   * Looks up a single row by its key and returns null when no row has that Id.
   */
  @Override
  public OutDoorMapMarkerIcon findById(long Id) {
    final String _sql = "SELECT * FROM mapMarkerIcon WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfOutDoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "outDoorMapMarker");
      final OutDoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapMarkerIcon();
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
          _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk)) {
          _result.imagePathUrlOnDisk = null;
        } else {
          _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
          _result.outDoorMapMarker = null;
        } else {
          _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
   * Finds the icon whose outDoorMapMarker column equals marker_id and maps only the first row,
   * returning null when none matches.
   */
  @Override
  public OutDoorMapMarkerIcon getMapMarkerIcon(int marker_id) {
    final String _sql = "SELECT * FROM mapMarkerIcon WHERE outDoorMapMarker = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding, so any int value is passed through
    // unchanged.
    _statement.bindLong(_argIndex, marker_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfOutDoorMapMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "outDoorMapMarker");
      final OutDoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapMarkerIcon();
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
          _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk)) {
          _result.imagePathUrlOnDisk = null;
        } else {
          _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
          _result.outDoorMapMarker = null;
        } else {
          _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
   * The list is empty because every column maps to a boxed number or a String, so the mapping
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
