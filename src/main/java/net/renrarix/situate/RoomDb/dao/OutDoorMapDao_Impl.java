/*
 * Implements the OutDoorMap data access interface on a Room database. Three statement adapters,
 * built once in the constructor, turn an OutDoorMap's eight nullable fields into parameters for
 * INSERT, DELETE-by-Id and UPDATE-by-Id statements, and each write method runs its adapter inside
 * a transaction of its own. Each read method binds its arguments into a pooled RoomSQLiteQuery and
 * runs it through DBUtil.query. It then looks up each column index by name once and copies every
 * row into a new OutDoorMap, turning SQL NULL into a null field. Every method first checks that it
 * is not inside a suspending transaction, and every read closes its cursor and releases its
 * statement in a finally block.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMap;

/**
 * The database handle and the three adapters are fixed at construction and shared by every call,
 * so every statement runs against the same database and its transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutDoorMapDao_Impl implements OutDoorMapDao {
  // Each write is bracketed by this handle's beginTransaction/endTransaction pair, and each read
  // is issued through it by DBUtil.query.
  private final RoomDatabase __db;

  // Used by insert and insertAll; for a list, it executes its statement once per element.
  private final EntityInsertionAdapter<OutDoorMap> __insertionAdapterOfOutDoorMap;

  // Used by delete and deleteAll; it binds only the Id, so no other field of the passed entity
  // affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<OutDoorMap> __deletionAdapterOfOutDoorMap;

  // Used by update; it binds nine parameters, with the Id used twice.
  private final EntityDeletionOrUpdateAdapter<OutDoorMap> __updateAdapterOfOutDoorMap;

  public OutDoorMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR ABORT, a row that breaks a constraint makes the statement throw.
    // setTransactionSuccessful is then never reached in the calling method, so the transaction
    // rolls back.
    this.__insertionAdapterOfOutDoorMap = new EntityInsertionAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind below. Reordering columns
        // means renumbering every bind call to match.
        return "INSERT OR ABORT INTO `OutDoorMap` (`Id`,`remote_id`,`title`,`zoom`,`variant_id`,`centre_coordinate_lat`,`centre_coordinate_lon`,`order_map`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
        // Each boxed field is null-checked before binding because bindLong and bindDouble take
        // primitives, and unboxing a null would throw NullPointerException. A null field is
        // written as SQL NULL instead.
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
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.zoom == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.zoom);
        }
        if (value.variant_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.variant_id);
        }
        if (value.centreCoordinateLat == null) {
          stmt.bindNull(6);
        } else {
          // The two centre coordinates are the only fields bound as doubles; the rest are integers
          // except title.
          stmt.bindDouble(6, value.centreCoordinateLat);
        }
        if (value.centreCoordinateLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.centreCoordinateLon);
        }
        if (value.order_map == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.order_map);
        }
      }
    };
    // The delete matches on Id alone. An entity with a null Id binds NULL, and `Id = NULL` is
    // never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfOutDoorMap = new EntityDeletionOrUpdateAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OutDoorMap` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOutDoorMap = new EntityDeletionOrUpdateAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        // Id appears both in SET and in WHERE and gets the same value, so it is rewritten to
        // itself and only the other seven columns change. If no row has that Id, the statement
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `OutDoorMap` SET `Id` = ?,`remote_id` = ?,`title` = ?,`zoom` = ?,`variant_id` = ?,`centre_coordinate_lat` = ?,`centre_coordinate_lon` = ?,`order_map` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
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
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.zoom == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.zoom);
        }
        if (value.variant_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.variant_id);
        }
        if (value.centreCoordinateLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.centreCoordinateLat);
        }
        if (value.centreCoordinateLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.centreCoordinateLon);
        }
        if (value.order_map == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.order_map);
        }
        // Parameter 9 is the WHERE key. It must equal the row's stored Id, which is why the
        // entity's own Id is bound a second time after the eight SET values.
        if (value.Id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OutDoorMap> outdoormaps) {
    // Room check that throws if this blocking call is made from inside a suspending transaction;
    // it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written,
    // so the list goes in all or nothing. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMap.insert(outdoormaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OutDoorMap outdoormap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction, so a failure leaves no partial state.
      __insertionAdapterOfOutDoorMap.insert(outdoormap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OutDoorMap outdoormap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so deleting a row
      // that does not exist is not reported.
      __deletionAdapterOfOutDoorMap.handle(outdoormap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<OutDoorMap> outdoormaps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the Id-keyed DELETE once per element. All of these run in this one
      // transaction, so a failure part-way undoes the earlier deletes.
      __deletionAdapterOfOutDoorMap.handleMultiple(outdoormaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OutDoorMap outdoormap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose Id matches no row is silently ignored. A constraint violation aborts the
      // statement, and the missing setTransactionSuccessful rolls it back.
      __updateAdapterOfOutDoorMap.handle(outdoormap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMap> findByVariantId(final long variant_id) {
    // In SQLite ascending order, rows with a NULL order_map sort before all numbered ones. Rows
    // with equal order_map values come back in no guaranteed order.
    final String _sql = "SELECT * FROM OutDoorMap WHERE variant_id = ? ORDER BY order_map ASC";
    // The second argument is the number of parameter slots. The pooled statement must be released
    // (done in the finally block) so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameter indexes start at 1, not 0.
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied and null means no cancellation signal. The cursor is
    // read directly and must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. If the result lacks a column,
      // getColumnIndexOrThrow throws IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfCentreCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_map");
      // The list is pre-sized to the row count. When no row matches, the loop never runs and an
      // empty list is returned, never null.
      final List<OutDoorMap> _result = new ArrayList<OutDoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMap _item;
        _item = new OutDoorMap();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          // Id and order_map are read with getInt, the other integer columns with getLong.
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _item.zoom = null;
        } else {
          _item.zoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _item.centreCoordinateLat = null;
        } else {
          _item.centreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _item.centreCoordinateLon = null;
        } else {
          _item.centreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _item.order_map = null;
        } else {
          _item.order_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps are in finally, so they
      // also run when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMap> findAll() {
    // No ORDER BY is given, so the order of the returned rows is not defined by the query.
    final String _sql = "SELECT * FROM OutDoorMap  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same read path as findByVariantId, with no parameters bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfCentreCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_map");
      final List<OutDoorMap> _result = new ArrayList<OutDoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMap _item;
        _item = new OutDoorMap();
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
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _item.zoom = null;
        } else {
          _item.zoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _item.centreCoordinateLat = null;
        } else {
          _item.centreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _item.centreCoordinateLon = null;
        } else {
          _item.centreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _item.order_map = null;
        } else {
          _item.order_map = _cursor.getInt(_cursorIndexOfOrderMap);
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
  public OutDoorMap find(final long remoteId, final long variantId) {
    // If several rows share this remote_id and variant_id, only the first one the query yields is
    // returned.
    final String _sql = "SELECT * FROM OutDoorMap WHERE remote_id = ? And variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfCentreCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_map");
      final OutDoorMap _result;
      // moveToFirst returns false on an empty cursor, which is the only way this method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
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
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _result.zoom = null;
        } else {
          _result.zoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _result.centreCoordinateLat = null;
        } else {
          _result.centreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _result.centreCoordinateLon = null;
        } else {
          _result.centreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _result.order_map = null;
        } else {
          _result.order_map = _cursor.getInt(_cursorIndexOfOrderMap);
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
  public OutDoorMap find(final long remoteId) {
    // The filter is on remote_id only, across all variants. When the same remote_id exists under
    // two variant_ids, whichever row SQLite yields first is returned.
    final String _sql = "SELECT * FROM OutDoorMap WHERE remote_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfCentreCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_map");
      final OutDoorMap _result;
      // Only the first row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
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
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _result.zoom = null;
        } else {
          _result.zoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _result.centreCoordinateLat = null;
        } else {
          _result.centreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _result.centreCoordinateLon = null;
        } else {
          _result.centreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _result.order_map = null;
        } else {
          _result.order_map = _cursor.getInt(_cursorIndexOfOrderMap);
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
  public OutDoorMap findByID(final int Id) {
    // Looks up by the local Id column rather than remote_id.
    final String _sql = "SELECT * FROM OutDoorMap WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int argument to long; the value is unchanged.
    _statement.bindLong(_argIndex, Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfCentreCoordinateLat = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = CursorUtil.getColumnIndexOrThrow(_cursor, "centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = CursorUtil.getColumnIndexOrThrow(_cursor, "order_map");
      final OutDoorMap _result;
      // A missing Id yields null rather than an exception, so callers must null-check.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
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
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _result.zoom = null;
        } else {
          _result.zoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _result.centreCoordinateLat = null;
        } else {
          _result.centreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _result.centreCoordinateLon = null;
        } else {
          _result.centreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _result.order_map = null;
        } else {
          _result.order_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally like the other reads, so the pooled statement goes back to the pool
      // even on error.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a type SQLite stores directly (integer,
  // real, text), so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
