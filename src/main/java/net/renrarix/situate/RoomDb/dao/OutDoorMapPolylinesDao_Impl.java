/*
 * Stores and reads OutDoorMapPolylines rows in a Room database. The constructor builds three
 * statement adapters (insert, delete by Id, update by Id) that bind entity fields to positional
 * SQL parameters. Each write method wraps one adapter call in a transaction that is marked
 * successful only if the call returns without throwing. The three queries bind their argument into
 * a pooled RoomSQLiteQuery, walk the cursor, map each column back onto a new entity, and close the
 * cursor and release the statement in finally blocks.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;

public final class OutDoorMapPolylinesDao_Impl implements OutDoorMapPolylinesDao {
  /**
   * Database shared by all three adapters and all queries; every write method begins and ends its
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * With OR ABORT, a constraint conflict such as a duplicate Id fails the statement and throws out
   * of the adapter call, before setTransactionSuccessful runs.
   */
  private final EntityInsertionAdapter<OutDoorMapPolylines> __insertionAdapterOfOutDoorMapPolylines;

  private final EntityDeletionOrUpdateAdapter<OutDoorMapPolylines> __deletionAdapterOfOutDoorMapPolylines;

  private final EntityDeletionOrUpdateAdapter<OutDoorMapPolylines> __updateAdapterOfOutDoorMapPolylines;

  public OutDoorMapPolylinesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapPolylines = new EntityInsertionAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions 1 to 7 follow this column list, and bind must use the same order:
        // color is the third column, so getColor is bound at index 3.
        return "INSERT OR ABORT INTO `OutDoorMapPolylines` (`Id`,`remote_id`,`color`,`opacity`,`thickness`,`style`,`OutDoorMap`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
        // Each boxed field is null-checked and bound as SQL NULL, because unboxing a null to pass
        // it to bindLong or bindDouble would throw a NullPointerException.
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
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOpacity());
        }
        if (value.getThickness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getThickness());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStyle());
        }
        if (value.getOutDoorMap() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOutDoorMap());
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapPolylines = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // Only Id is bound, so every other field of the passed entity is ignored; a null Id binds
        // NULL, and `Id` = NULL matches no row.
        return "DELETE FROM `OutDoorMapPolylines` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOutDoorMapPolylines = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are rewritten, Id included, and parameter 8 selects the row.
        return "UPDATE OR ABORT `OutDoorMapPolylines` SET `Id` = ?,`remote_id` = ?,`color` = ?,`opacity` = ?,`thickness` = ?,`style` = ?,`OutDoorMap` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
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
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOpacity());
        }
        if (value.getThickness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getThickness());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStyle());
        }
        if (value.getOutDoorMap() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOutDoorMap());
        }
        // Index 8 reads value.Id again, so the WHERE key equals the Id written at index 1 and this
        // statement never moves a row to a new key.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<OutDoorMapPolylines> outDoorMapPolylines) {
    // Running the whole list in one transaction makes the batch all-or-nothing: if one row aborts,
    // endTransaction runs without the success mark and the rows inserted before it roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapPolylines.insert(outDoorMapPolylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OutDoorMapPolylines outDoorMapPolylines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapPolylines.insert(outDoorMapPolylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OutDoorMapPolylines outDoorMapPolylines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting an entity whose Id matches no
      // row completes silently.
      __deletionAdapterOfOutDoorMapPolylines.handle(outDoorMapPolylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<OutDoorMapPolylines> outDoorMapPolylines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes in the list share one transaction, so a failure partway through rolls back the
      // earlier deletes.
      __deletionAdapterOfOutDoorMapPolylines.handleMultiple(outDoorMapPolylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OutDoorMapPolylines outDoorMapPolylines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose Id matches no row updates nothing and raises no error.
      __updateAdapterOfOutDoorMapPolylines.handle(outDoorMapPolylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMapPolylines> findAll(int outDoorMapId) {
    // The filter names outDoorMap while the table column is `OutDoorMap`; SQLite matches
    // identifiers case-insensitively, so they refer to the same column.
    final String _sql = "SELECT * FROM OutDoorMapPolylines WHERE outDoorMap = ? ";
    // acquire takes a pooled statement with one argument slot; the release in the finally block
    // returns it to the pool, even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outDoorMapId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no copied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of letting a row map from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "thickness");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      // The list is sized to the row count; when no rows match, an empty list comes back, not
      // null.
      final List<OutDoorMapPolylines> _result = new ArrayList<OutDoorMapPolylines>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylines _item;
        _item = new OutDoorMapPolylines();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          // Id is read with getInt even though it is bound with bindLong on write, while remote_id
          // below is read as a long.
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        // Each column is tested with isNull first, so a NULL value becomes a null field rather
        // than whatever the primitive getter returns for NULL.
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setOpacity(_cursor.isNull(_cursorIndexOfOpacity) ? null : _cursor.getDouble(_cursorIndexOfOpacity));
        _item.setThickness(_cursor.isNull(_cursorIndexOfThickness) ? null : _cursor.getInt(_cursorIndexOfThickness));
        _item.setStyle(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getString(_cursorIndexOfStyle));
        _item.setOutDoorMap(_cursor.isNull(_cursorIndexOfOutDoorMap) ? null : _cursor.getInt(_cursorIndexOfOutDoorMap));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMapPolylines> findAll() {
    // Same mapping as the filtered query, but with no argument slots and no WHERE clause, so every
    // polyline in the table is returned.
    final String _sql = "SELECT * FROM OutDoorMapPolylines ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "thickness");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final List<OutDoorMapPolylines> _result = new ArrayList<OutDoorMapPolylines>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylines _item;
        _item = new OutDoorMapPolylines();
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
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setOpacity(_cursor.isNull(_cursorIndexOfOpacity) ? null : _cursor.getDouble(_cursorIndexOfOpacity));
        _item.setThickness(_cursor.isNull(_cursorIndexOfThickness) ? null : _cursor.getInt(_cursorIndexOfThickness));
        _item.setStyle(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getString(_cursorIndexOfStyle));
        _item.setOutDoorMap(_cursor.isNull(_cursorIndexOfOutDoorMap) ? null : _cursor.getInt(_cursorIndexOfOutDoorMap));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutDoorMapPolylines findByremoteId(long remoteId) {
    // The query has no ORDER BY and no uniqueness is enforced here, so if several rows share a
    // remote_id, moveToFirst picks whichever row SQLite returns first.
    final String _sql = "SELECT * FROM OutDoorMapPolylines WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "thickness");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfOutDoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "OutDoorMap");
      final OutDoorMapPolylines _result;
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapPolylines();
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
        _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _result.setOpacity(_cursor.isNull(_cursorIndexOfOpacity) ? null : _cursor.getDouble(_cursorIndexOfOpacity));
        _result.setThickness(_cursor.isNull(_cursorIndexOfThickness) ? null : _cursor.getInt(_cursorIndexOfThickness));
        _result.setStyle(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getString(_cursorIndexOfStyle));
        _result.setOutDoorMap(_cursor.isNull(_cursorIndexOfOutDoorMap) ? null : _cursor.getInt(_cursorIndexOfOutDoorMap));
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps straight to a string or a number, so no type converters are needed and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
