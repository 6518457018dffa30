/*
 * Implements the overlay image data access interface on a RoomDatabase. Three statement adapters
 * are built once in the constructor. They turn an OverlayImage into bound parameters for an
 * insert, a delete by Id and an update by Id, and each write method wraps its adapter call in a
 * transaction on the shared handle. The three read methods run a SELECT through a pooled
 * RoomSQLiteQuery, resolve the ten column indexes by name, and copy each row field by field into a
 * new OverlayImage, keeping SQL NULL as a null field. Every method blocks the calling thread until
 * the database work is done.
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

import net.renrarix.situate.RoomDb.entity.OverlayImage;

/**
 * Keeps no state besides the database handle and the three adapters, all assigned once in the
 * constructor and never replaced, so one instance can serve every caller of this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OverlayImageDao_Impl implements OverlayImageDao {
  // Database every method runs on; it supplies the transactions for writes and executes the
  // queries for reads.
  private final RoomDatabase __db;

  // Column order in its createQuery must match bind positions 1 to 10, or values land in the wrong
  // columns without any error.
  private final EntityInsertionAdapter<OverlayImage> __insertionAdapterOfOverlayImage;

  // Matches rows by Id alone; every other field of the passed object is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<OverlayImage> __deletionAdapterOfOverlayImage;

  // Rewrites all ten columns of the row whose Id equals the entity's Id.
  private final EntityDeletionOrUpdateAdapter<OverlayImage> __updateAdapterOfOverlayImage;

  public OverlayImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOverlayImage = new EntityInsertionAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated key, abort this statement and
        // throw; the callers let that escape, so their transaction rolls back.
        return "INSERT OR ABORT INTO `overlayImage` (`Id`,`remote_id`,`application_remote_id`,`south_west_coordinates_lat`,`south_west_coordinates_lon`,`north_east_coordinates_lat`,`north_east_coordinates_lon`,`opacity`,`overlay_path_url_on_disk`,`OutDoorMap`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
        // Positions are 1-based and follow the column list above. Each boxed field is checked
        // first and bound as SQL NULL when null, because unboxing a null field would throw a
        // NullPointerException.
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
        if (value.southWestCoordinatesLat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.southWestCoordinatesLat);
        }
        if (value.southWestCoordinatesLon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.southWestCoordinatesLon);
        }
        if (value.northEastCoordinatesLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.northEastCoordinatesLat);
        }
        if (value.northEastCoordinatesLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.northEastCoordinatesLon);
        }
        if (value.opacity == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.opacity);
        }
        if (value.overlayPathUrlOnDisk == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.overlayPathUrlOnDisk);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.outDoorMap);
        }
      }
    };
    this.__deletionAdapterOfOverlayImage = new EntityDeletionOrUpdateAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // A null Id binds NULL, and `Id` = NULL is never true in SQL, so an entity without an Id
        // deletes nothing.
        return "DELETE FROM `overlayImage` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOverlayImage = new EntityDeletionOrUpdateAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // The key is used twice: position 1 writes value.Id into the SET list and position 11
        // selects the row by the same value.value.Id, so an update never changes a row's Id.
        return "UPDATE OR ABORT `overlayImage` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`south_west_coordinates_lat` = ?,`south_west_coordinates_lon` = ?,`north_east_coordinates_lat` = ?,`north_east_coordinates_lon` = ?,`opacity` = ?,`overlay_path_url_on_disk` = ?,`OutDoorMap` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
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
        if (value.southWestCoordinatesLat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.southWestCoordinatesLat);
        }
        if (value.southWestCoordinatesLon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.southWestCoordinatesLon);
        }
        if (value.northEastCoordinatesLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.northEastCoordinatesLat);
        }
        if (value.northEastCoordinatesLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.northEastCoordinatesLon);
        }
        if (value.opacity == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.opacity);
        }
        if (value.overlayPathUrlOnDisk == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.overlayPathUrlOnDisk);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.outDoorMap);
        }
        // Position 11 feeds the WHERE clause; with a null Id no row matches and the update changes
        // nothing.
        if (value.Id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OverlayImage> OverlayImages) {
    // Throws when called on a thread inside a suspending Room transaction, because this blocking
    // path cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails, the exception skips
    // setTransactionSuccessful, and endTransaction then rolls back every row this call already
    // inserted.
    __db.beginTransaction();
    try {
      // Executes the insert once per element; an empty list inserts nothing and the transaction
      // commits with no change.
      __insertionAdapterOfOverlayImage.insert(OverlayImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OverlayImage Overlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws out of this method after endTransaction has rolled back, so nothing is
      // left half written.
      __insertionAdapterOfOverlayImage.insert(Overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OverlayImage Overlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded, so deleting a row that no longer exists
      // completes silently.
      __deletionAdapterOfOverlayImage.handle(Overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<OverlayImage> OverlayImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes element by element inside the one transaction, so a failure on any element undoes
      // the deletes before it.
      __deletionAdapterOfOverlayImage.handleMultiple(OverlayImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OverlayImage Overlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded; an Id that matches no row leaves the table as it
      // was without any signal to the caller.
      __updateAdapterOfOverlayImage.handle(Overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OverlayImage findByRemoteId(final long remote_id) {
    final String _sql = "SELECT * FROM overlayImage WHERE remote_id = ?";
    // Takes a statement from Room's shared pool sized for one argument; the finally block below
    // releases it so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long parameter is bound directly, so any 64-bit remote id can be searched.
    _statement.bindLong(_argIndex, remote_id);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory, and null passes no cancellation signal.
    // The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query, not per row. A missing column throws, so the
      // table must carry all ten names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final OverlayImage _result;
      // Only the first row is read. If several rows share the remote_id, which one comes back
      // depends on SQLite's row order, since the query has no ORDER BY. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new OverlayImage();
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
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _result.southWestCoordinatesLat = null;
        } else {
          _result.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _result.southWestCoordinatesLon = null;
        } else {
          _result.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _result.northEastCoordinatesLat = null;
        } else {
          _result.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _result.northEastCoordinatesLon = null;
        } else {
          _result.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _result.opacity = null;
        } else {
          _result.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        if (_cursor.isNull(_cursorIndexOfOverlayPathUrlOnDisk)) {
          _result.overlayPathUrlOnDisk = null;
        } else {
          _result.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.outDoorMap = null;
        } else {
          _result.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions from
      // the column lookups or the field reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OverlayImage findByOutDoorMap(final int outDoorMap) {
    // Uses the same row mapping as findByRemoteId but filters on OutDoorMap; the int parameter is
    // widened by bindLong, so 3 binds as 3L.
    final String _sql = "SELECT * FROM overlayImage WHERE OutDoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outDoorMap);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final OverlayImage _result;
      // As in findByRemoteId, only the first matching row is mapped and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new OverlayImage();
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
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _result.southWestCoordinatesLat = null;
        } else {
          _result.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _result.southWestCoordinatesLon = null;
        } else {
          _result.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _result.northEastCoordinatesLat = null;
        } else {
          _result.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _result.northEastCoordinatesLon = null;
        } else {
          _result.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _result.opacity = null;
        } else {
          _result.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        if (_cursor.isNull(_cursorIndexOfOverlayPathUrlOnDisk)) {
          _result.overlayPathUrlOnDisk = null;
        } else {
          _result.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.outDoorMap = null;
        } else {
          _result.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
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
  public List<OverlayImage> findAll() {
    final String _sql = "SELECT * FROM overlayImage";
    // Zero arguments because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfApplicationRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<OverlayImage> _result = new ArrayList<OverlayImage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // cursor order, and stops after the last.
      while(_cursor.moveToNext()) {
        final OverlayImage _item;
        // A fresh object per row keeps list entries from sharing fields.
        _item = new OverlayImage();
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
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _item.southWestCoordinatesLat = null;
        } else {
          _item.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _item.southWestCoordinatesLon = null;
        } else {
          _item.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _item.northEastCoordinatesLat = null;
        } else {
          _item.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _item.northEastCoordinatesLon = null;
        } else {
          _item.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _item.opacity = null;
        } else {
          _item.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        if (_cursor.isNull(_cursorIndexOfOverlayPathUrlOnDisk)) {
          _item.overlayPathUrlOnDisk = null;
        } else {
          _item.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        }
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _item.outDoorMap = null;
        } else {
          _item.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        // Appended in cursor order, so list position follows the order SQLite returned the rows
        // in.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every field is bound and read with the
  // built-in integer, real and text accessors.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
