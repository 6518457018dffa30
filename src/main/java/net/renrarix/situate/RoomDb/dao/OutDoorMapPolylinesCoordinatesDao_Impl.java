/*
 * Stores coordinate points as latitude and longitude doubles, each linked to a polyline through
 * the OutDoorMapPolylines column, in a Room database. Three statement adapters, built once in the
 * constructor, carry the insert, delete and update SQL. Each write method runs its adapter inside
 * its own transaction, so an exception rolls back the whole call, every element of a list
 * included. findAll and findByPolylineId read rows through the entity's setters, turning NULL
 * columns into null boxed values, and then close the cursor and release the pooled query. Neither
 * query has ORDER BY, so SQL does not fix the order in which points come back.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OutDoorMapPolylinesCoordinatesDao_Impl implements OutDoorMapPolylinesCoordinatesDao {
  // The one database handle shared by the three adapters and both queries.
  private final RoomDatabase __db;

  // Reused for every insert; OR ABORT makes a constraint conflict throw, and with the transaction
  // then never marked successful, the write is undone.
  private final EntityInsertionAdapter<OutDoorMapPolylinesCoordinates> __insertionAdapterOfOutDoorMapPolylinesCoordinates;

  // Deletes by Id alone; latitude, longitude and polyline id of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates> __deletionAdapterOfOutDoorMapPolylinesCoordinates;

  // Rewrites all four columns of the row whose Id matches.
  private final EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates> __updateAdapterOfOutDoorMapPolylinesCoordinates;

  public OutDoorMapPolylinesCoordinatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapPolylinesCoordinates = new EntityInsertionAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `OutDoorMapPolylinesCoordinates` (`Id`,`latitude`,`longitude`,`OutDoorMapPolylines`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylinesCoordinates value) {
        // Positions 1 to 4 follow the column list in the INSERT text: Id, latitude, longitude,
        // then the polyline id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Coordinates are bound with bindDouble; a null coordinate is stored as NULL, not 0.0, so
        // it stays distinct from a real point on the equator or the prime meridian.
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        // The polyline link is bound with bindLong; a null link is stored as NULL, so the point
        // then belongs to no polyline.
        if (value.getOutDoorMapPolylines() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOutDoorMapPolylines());
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapPolylinesCoordinates = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        // A null Id binds NULL, and Id = NULL is never true in SQL, so deleting an unsaved point
        // removes nothing and raises no error.
        return "DELETE FROM `OutDoorMapPolylinesCoordinates` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylinesCoordinates value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutDoorMapPolylinesCoordinates = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        // Id appears in SET and WHERE with the same value, so the key is kept while latitude,
        // longitude and polyline id are overwritten, nulls included.
        return "UPDATE OR ABORT `OutDoorMapPolylinesCoordinates` SET `Id` = ?,`latitude` = ?,`longitude` = ?,`OutDoorMapPolylines` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylinesCoordinates value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getOutDoorMapPolylines() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOutDoorMapPolylines());
        }
        // Position 5 is the WHERE key and must carry the same Id as position 1, or the point's key
        // would change.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OutDoorMapPolylinesCoordinates> outDoorMapPolylinesCoordinates) {
    // Room's guard against making this blocking write from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All points go in under one transaction; e.g. inserting a 50-point polyline where point 30
      // conflicts leaves none of the 50 stored.
      __insertionAdapterOfOutDoorMapPolylinesCoordinates.insert(outDoorMapPolylinesCoordinates);
      // Reached only if every insert returned normally; skipping it makes endTransaction roll
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, committing only when marked successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single point still gets its own transaction, so it commits on its own.
      __insertionAdapterOfOutDoorMapPolylinesCoordinates.insert(outDoorMapPolylinesCoordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is not returned, so a point that was already gone goes unreported.
      __deletionAdapterOfOutDoorMapPolylinesCoordinates.handle(outDoorMapPolylinesCoordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<OutDoorMapPolylinesCoordinates> outDoorMapPolylinesCoordinates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own Id inside this single transaction, so removing a whole
      // polyline's points commits all of the deletions or none.
      __deletionAdapterOfOutDoorMapPolylinesCoordinates.handleMultiple(outDoorMapPolylinesCoordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An Id that matches no row updates nothing and raises no error.
      __updateAdapterOfOutDoorMapPolylinesCoordinates.handle(outDoorMapPolylinesCoordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMapPolylinesCoordinates> findAll() {
    // Reads every coordinate of every polyline; no limit or filter is applied.
    final String _sql = "SELECT * FROM OutDoorMapPolylinesCoordinates";
    // No arguments are bound, so acquire is given a placeholder count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * column order does not matter; a missing column
      // throws instead of reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfOutDoorMapPolylines = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMapPolylines");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<OutDoorMapPolylinesCoordinates> _result = new ArrayList<OutDoorMapPolylinesCoordinates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylinesCoordinates _item;
        _item = new OutDoorMapPolylinesCoordinates();
        final Integer _tmpId;
        // Id is read with getInt into a boxed Integer, so a NULL key stays null rather than
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLatitude;
        // A NULL latitude stays null rather than becoming 0.0 from getDouble; the same holds for
        // longitude below.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpOutDoorMapPolylines;
        // The polyline link is read as an Integer; a NULL link stays null.
        if (_cursor.isNull(_cursorIndexOfOutDoorMapPolylines)) {
          _tmpOutDoorMapPolylines = null;
        } else {
          _tmpOutDoorMapPolylines = _cursor.getInt(_cursorIndexOfOutDoorMapPolylines);
        }
        _item.setOutDoorMapPolylines(_tmpOutDoorMapPolylines);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a setter throws mid-row, so the cursor is closed and the query goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMapPolylinesCoordinates> findByPolylineId(final int polyline_id) {
    // Selects the points of one polyline; rows whose OutDoorMapPolylines is NULL never match.
    final String _sql = "SELECT * FROM OutDoorMapPolylinesCoordinates WHERE OutDoorMapPolylines = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // polyline_id is an int widened to long by bindLong at the single placeholder, matching the
    // count 1 passed to acquire.
    _statement.bindLong(_argIndex, polyline_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfOutDoorMapPolylines = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMapPolylines");
      // A polyline id with no points gives an empty list, not null.
      final List<OutDoorMapPolylinesCoordinates> _result = new ArrayList<OutDoorMapPolylinesCoordinates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylinesCoordinates _item;
        _item = new OutDoorMapPolylinesCoordinates();
        final Integer _tmpId;
        // NULL Id stays null in the boxed Integer instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLatitude;
        // getDouble is called only for non-NULL cells, so a missing coordinate is never read as
        // 0.0.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpOutDoorMapPolylines;
        // The read-back polyline link always equals polyline_id here, since the WHERE clause
        // admits no other value.
        if (_cursor.isNull(_cursorIndexOfOutDoorMapPolylines)) {
          _tmpOutDoorMapPolylines = null;
        } else {
          _tmpOutDoorMapPolylines = _cursor.getInt(_cursorIndexOfOutDoorMapPolylines);
        }
        _item.setOutDoorMapPolylines(_tmpOutDoorMapPolylines);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so an exception during mapping does not leak the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an integer or a real.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
