/*
 * Implements OutDoorMapMarkerDao against a RoomDatabase. Three statement adapters, built once in
 * the constructor, turn an OutDoorMapMarker's ten fields into bound SQL parameters for insert,
 * delete by Id and update by Id. Three query methods read rows back into new OutDoorMapMarker
 * objects column by column. Each write method wraps its adapter call in its own transaction, so a
 * whole list commits or rolls back together. Boxed nulls map to SQL NULL and back, so a missing
 * value survives a round trip instead of turning into 0.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;

@SuppressWarnings("unchecked")
public final class OutDoorMapMarkerDao_Impl implements OutDoorMapMarkerDao {
  /**
   * The database shared by every adapter and query here; all transactions are opened and closed on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and its binder; both insert and insertAll go through it.
   */
  private final EntityInsertionAdapter<OutDoorMapMarker> __insertionAdapterOfOutDoorMapMarker;

  /**
   * Holds the delete-by-Id statement used by delete and deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<OutDoorMapMarker> __deletionAdapterOfOutDoorMapMarker;

  /**
   * Holds the update-by-Id statement used by update.
   */
  private final EntityDeletionOrUpdateAdapter<OutDoorMapMarker> __updateAdapterOfOutDoorMapMarker;

  public OutDoorMapMarkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapMarker = new EntityInsertionAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indexes used in bind, Id at 1 through icon_id at
        // 10, so reordering one means reordering the other. OR ABORT makes a constraint violation
        // throw, which then rolls back the surrounding transaction.
        return "INSERT OR ABORT INTO `OutDoorMapMarker` (`Id`,`name`,`coordinateLat`,`coordinateLon`,`associated_parent_node_id`,`associated_item_id`,`associated_item_type`,`thumbnail`,`OutDoorMap`,`icon_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        // Each boxed field is checked for null first, because bindLong and bindDouble take
        // primitives and unboxing a null would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coordinateLat == null) {
          stmt.bindNull(3);
        } else {
          // Coordinates are bound as doubles, so they are stored as floating-point values.
          stmt.bindDouble(3, value.coordinateLat);
        }
        if (value.coordinateLon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.coordinateLon);
        }
        if (value.associateParentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.associateParentId);
        }
        if (value.associateItemId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.associateItemId);
        }
        if (value.associateItemType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.associateItemType);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.outDoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.icon);
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapMarker = new EntityDeletionOrUpdateAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is bound. If the marker's Id is null, NULL is bound, and `Id = NULL` is
        // never true in SQL, so no row is deleted.
        return "DELETE FROM `OutDoorMapMarker` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutDoorMapMarker = new EntityDeletionOrUpdateAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: 1 to 10 are the SET values in the same order as the
        // insert, and 11 is the Id in the WHERE clause, so the Id is written back onto itself.
        return "UPDATE OR ABORT `OutDoorMapMarker` SET `Id` = ?,`name` = ?,`coordinateLat` = ?,`coordinateLon` = ?,`associated_parent_node_id` = ?,`associated_item_id` = ?,`associated_item_type` = ?,`thumbnail` = ?,`OutDoorMap` = ?,`icon_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coordinateLat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.coordinateLat);
        }
        if (value.coordinateLon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.coordinateLon);
        }
        if (value.associateParentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.associateParentId);
        }
        if (value.associateItemId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.associateItemId);
        }
        if (value.associateItemType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.associateItemType);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.outDoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.icon);
        }
        // Parameter 11 repeats the Id for the WHERE clause. A null Id matches no row, so the
        // update then changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<OutDoorMapMarker> outDoorMapMarkerList) {
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful is reached. If insert throws,
    // endTransaction in finally rolls back. With a list of three markers where the second breaks a
    // constraint, none of the three is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapMarker.insert(outDoorMapMarkerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OutDoorMapMarker outDoorMapMarkerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll, applied to one marker.
      __insertionAdapterOfOutDoorMapMarker.insert(outDoorMapMarkerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OutDoorMapMarker outDoorMapMarkerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for one marker; the number of affected rows it returns is
      // discarded.
      __deletionAdapterOfOutDoorMapMarker.handle(outDoorMapMarkerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<OutDoorMapMarker> outDoorMapMarkerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per list element, all inside this one
      // transaction.
      __deletionAdapterOfOutDoorMapMarker.handleMultiple(outDoorMapMarkerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OutDoorMapMarker outDoorMapMarkerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A marker whose Id matches no row is updated silently with no effect.
      __updateAdapterOfOutDoorMapMarker.handle(outDoorMapMarkerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMapMarker> findAll() {
    // There are no placeholders, so the query is acquired with zero arguments.
    final String _sql = "SELECT * FROM OutDoorMapMarker ";
    // The query object comes from a pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order of SELECT * does not matter. A
      // missing column throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLat");
      final int _cursorIndexOfCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLon");
      final int _cursorIndexOfAssociateParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociateItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<OutDoorMapMarker> _result = new ArrayList<OutDoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapMarker _item;
        _item = new OutDoorMapMarker();
        final Integer _tmpId;
        // isNull is checked before each read so that a NULL column becomes a null field rather
        // than a primitive default such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The Id is read as an int and autoboxed into the Integer passed to setId.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _item.coordinateLat = null;
        } else {
          _item.coordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _item.coordinateLon = null;
        } else {
          _item.coordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _item.associateParentId = null;
        } else {
          _item.associateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _item.associateItemId = null;
        } else {
          _item.associateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemType)) {
          _item.associateItemType = null;
        } else {
          _item.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _item.thumbnail = null;
        } else {
          _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _item.outDoorMap = null;
        } else {
          _item.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMapMarker> findByOutDoorMap(int outdoormap) {
    // Returns every marker whose OutDoorMap equals the argument, in no guaranteed order since
    // there is no ORDER BY. For example, findByOutDoorMap(3) returns all markers with OutDoorMap =
    // 3, or an empty list.
    final String _sql = "SELECT * FROM OutDoorMapMarker WHERE OutDoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long for binding.
    _statement.bindLong(_argIndex, outdoormap);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLat");
      final int _cursorIndexOfCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLon");
      final int _cursorIndexOfAssociateParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociateItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      // As in findAll, no matches give an empty list rather than null.
      final List<OutDoorMapMarker> _result = new ArrayList<OutDoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapMarker _item;
        _item = new OutDoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _item.coordinateLat = null;
        } else {
          _item.coordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _item.coordinateLon = null;
        } else {
          _item.coordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _item.associateParentId = null;
        } else {
          _item.associateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _item.associateItemId = null;
        } else {
          _item.associateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemType)) {
          _item.associateItemType = null;
        } else {
          _item.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _item.thumbnail = null;
        } else {
          _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _item.outDoorMap = null;
        } else {
          _item.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getInt(_cursorIndexOfIcon);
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
  public OutDoorMapMarker findByNameAnCoordinate(String name, double lat, double lon, int outDoorMap) {
    // All four conditions must hold. The coordinates use exact double equality, so a stored 51.5
    // does not match a queried 51.500001. SQLite matches column names case-insensitively, so
    // outDoorMap refers to the OutDoorMap column.
    final String _sql = "SELECT * FROM OutDoorMapMarker WHERE name = ? AND  coordinateLat = ? AND coordinateLon = ? AND outDoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` is never true, so a null name always makes this
    // method return null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Parameter indexes 2 to 4 follow the placeholder order: lat, lon, then the map value.
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 4;
    _statement.bindLong(_argIndex, outDoorMap);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLat");
      final int _cursorIndexOfCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateLon");
      final int _cursorIndexOfAssociateParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociateItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final OutDoorMapMarker _result;
      // Only the first row is mapped. If several markers match, the rest are ignored; if none
      // match, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _result.coordinateLat = null;
        } else {
          _result.coordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _result.coordinateLon = null;
        } else {
          _result.coordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _result.associateParentId = null;
        } else {
          _result.associateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _result.associateItemId = null;
        } else {
          _result.associateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAssociateItemType)) {
          _result.associateItemType = null;
        } else {
          _result.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _result.thumbnail = null;
        } else {
          _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.outDoorMap = null;
        } else {
          _result.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _result.icon = null;
        } else {
          _result.icon = _cursor.getInt(_cursorIndexOfIcon);
        }
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to a SQLite type, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
