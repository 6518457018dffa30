/*
 * Persists IndoorMapMarker rows in an SQLite table through Room, mapping each entity to and from
 * eleven columns. The constructor builds three reusable statement adapters: insert, delete by Id
 * and update by Id. Each adapter binds entity values by position. Each write method runs one
 * adapter inside a transaction, which commits only if the adapter call returns without throwing.
 * The three read methods share one pattern: acquire a pooled query, bind any argument, look up
 * column indexes by name, copy each row into a new entity with nulls preserved, then close the
 * cursor and release the query in a finally block.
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

import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IndoorMapMarkerDao_Impl implements IndoorMapMarkerDao {
  // Database that supplies the transactions and queries used by every method; the three adapters
  // below are tied to it at construction.
  private final RoomDatabase __db;

  // Reusable INSERT statement whose bind order must match the column list in its query text,
  // positions 1 to 11.
  private final EntityInsertionAdapter<IndoorMapMarker> __insertionAdapterOfIndoorMapMarker;

  // Deletes by primary key only, so only the Id of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<IndoorMapMarker> __deletionAdapterOfIndoorMapMarker;

  // Rewrites all eleven columns of the row whose Id matches the entity's Id.
  private final EntityDeletionOrUpdateAdapter<IndoorMapMarker> __updateAdapterOfIndoorMapMarker;

  // Builds the adapters once, so each write method only has to bind values and execute them.
  public IndoorMapMarkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorMapMarker = new EntityInsertionAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails this statement with an exception instead of
        // replacing or ignoring the existing row.
        return "INSERT OR ABORT INTO `IndoorMapMarker` (`Id`,`name`,`beacon_id`,`position_x`,`position_y`,`associated_parent_node_id`,`associated_item_id`,`associated_item_type`,`thumbnail`,`IndoorMap`,`icon_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        // Each nullable field is checked before binding. A null becomes SQL NULL; otherwise the
        // unboxed value goes to the placeholder whose position matches its column in the query.
        // For example, name goes to position 2 and thumbnail to position 9.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBeaconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBeaconId());
        }
        if (value.getPositionX() == null) {
          stmt.bindNull(4);
        } else {
          // Coordinates are bound as REAL values through bindDouble, and a null coordinate stays
          // NULL instead of becoming 0.0.
          stmt.bindDouble(4, value.getPositionX());
        }
        if (value.getPositionY() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPositionY());
        }
        if (value.getAssociatedParentNodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAssociatedParentNodeId());
        }
        if (value.getAssociatedItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssociatedItemId());
        }
        if (value.getAssociatedItemType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssociatedItemType());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        // indoorMap and icon are read as fields directly rather than through getters, and they
        // fill the IndoorMap and icon_id columns at positions 10 and 11.
        if (value.indoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.indoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.icon);
        }
      }
    };
    this.__deletionAdapterOfIndoorMapMarker = new EntityDeletionOrUpdateAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // A null Id is bound as NULL, and NULL = NULL is not true in SQL, so deleting an entity
        // that has no Id removes nothing.
        return "DELETE FROM `IndoorMapMarker` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIndoorMapMarker = new EntityDeletionOrUpdateAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // The SET list follows the insert column order, and a twelfth placeholder in the WHERE
        // clause selects the row to change.
        return "UPDATE OR ABORT `IndoorMapMarker` SET `Id` = ?,`name` = ?,`beacon_id` = ?,`position_x` = ?,`position_y` = ?,`associated_parent_node_id` = ?,`associated_item_id` = ?,`associated_item_type` = ?,`thumbnail` = ?,`IndoorMap` = ?,`icon_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        // Positions 1 to 11 are bound exactly as in the insert adapter, so both must be kept in
        // step if a column is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBeaconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBeaconId());
        }
        if (value.getPositionX() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPositionX());
        }
        if (value.getPositionY() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPositionY());
        }
        if (value.getAssociatedParentNodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAssociatedParentNodeId());
        }
        if (value.getAssociatedItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssociatedItemId());
        }
        if (value.getAssociatedItemType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssociatedItemType());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.indoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.indoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.icon);
        }
        // The Id is bound a second time for the WHERE placeholder. An entity with Id 7 gives SET
        // Id = 7 ... WHERE Id = 7, which leaves the key unchanged; a null Id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, the finally block ends the
  // transaction without marking it successful, and none of the rows persist.
  @Override
  public void insertAll(final List<IndoorMapMarker> indoorMapMarkers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in list order.
      __insertionAdapterOfIndoorMapMarker.insert(indoorMapMarkers);
      // Reached only when every insert returned normally; without this call, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row ID of the inserted row; the value is read inside the transaction, and
  // the row is committed only after setTransactionSuccessful.
  @Override
  public long insert(final IndoorMapMarker indoorMapMarker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfIndoorMapMarker.insertAndReturnId(indoorMapMarker);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose Id equals the entity's Id inside its own transaction; a missing row is
  // not an error.
  @Override
  public void delete(final IndoorMapMarker indoorMapMarker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which this method discards.
      __deletionAdapterOfIndoorMapMarker.handle(indoorMapMarker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes once per element in one transaction, so either every matching row goes or, on an
  // exception, none do. Elements with no matching row are passed over without error.
  @Override
  public void deleteAll(final List<IndoorMapMarker> indoorMapMarkers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIndoorMapMarker.handleMultiple(indoorMapMarkers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed, which is 0 when no row has the entity's Id, so
  // callers can detect a missing row.
  @Override
  public int update(final IndoorMapMarker indoorMapMarker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfIndoorMapMarker.handle(indoorMapMarker);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table into a new list; an empty table gives an empty list, not null.
  @Override
  public List<IndoorMapMarker> findAll() {
    final String _sql = "SELECT * FROM IndoorMapMarker";
    // The second argument is the number of bind arguments. The query object comes from a shared
    // pool and must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no copied cursor, and the null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if any column is absent, so a renamed column fails here instead of producing
      // partial entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_id");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfAssociatedParentNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociatedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIndoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      // The cursor's row count sizes the list up front.
      final List<IndoorMapMarker> _result = new ArrayList<IndoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarker _item;
        _item = new IndoorMapMarker();
        final Integer _tmpId;
        // Every column is tested with isNull first because the numeric getters return 0 or 0.0 for
        // NULL, which would turn an absent value into a real-looking one.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          // beacon_id is read with getLong into a Long, while Id and the other id columns are read
          // with getInt into Integer.
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _item.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _item.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _item.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _item.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _item.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemType)) {
          _tmpAssociatedItemType = null;
        } else {
          _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        }
        _item.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        // indoorMap and icon are assigned straight to fields, the same way the adapters read them;
        // the icon field is filled from the icon_id column.
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _item.indoorMap = null;
        } else {
          _item.indoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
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
      // The cursor is closed and the statement released even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the markers whose IndoorMap column equals the given id, in whatever order SQLite
  // yields them. No match gives an empty list, and rows with a NULL IndoorMap never match.
  @Override
  public List<IndoorMapMarker> findByIndoorMap(final int indoorMapId) {
    final String _sql = "SELECT * FROM IndoorMapMarker WHERE IndoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding, and placeholder numbering starts at 1.
    _statement.bindLong(_argIndex, indoorMapId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_id");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfAssociatedParentNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociatedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIndoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      // From here on, row mapping is identical to findAll, so a column change must be applied to
      // all three read methods.
      final List<IndoorMapMarker> _result = new ArrayList<IndoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarker _item;
        _item = new IndoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _item.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _item.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _item.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _item.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _item.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemType)) {
          _tmpAssociatedItemType = null;
        } else {
          _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        }
        _item.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _item.indoorMap = null;
        } else {
          _item.indoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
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

  // Returns the matching marker, or null when no row has this Id.
  @Override
  public IndoorMapMarker findById(final Long id) {
    final String _sql = "SELECT * FROM IndoorMapMarker WHERE Id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and Id = NULL matches nothing, so passing null yields a null
    // result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_id");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfAssociatedParentNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_id");
      final int _cursorIndexOfAssociatedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_item_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIndoorMap = CursorUtil.getColumnIndexOrThrow(_cursor, "IndoorMap");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final IndoorMapMarker _result;
      // Only the first row is read, so if several rows shared the Id the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _result.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _result.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _result.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _result.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _result.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemType)) {
          _tmpAssociatedItemType = null;
        } else {
          _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        }
        _result.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _result.indoorMap = null;
        } else {
          _result.indoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _result.icon = null;
        } else {
          _result.icon = _cursor.getInt(_cursorIndexOfIcon);
        }
      } else {
        // An empty cursor means no row matched, which is reported as null rather than as an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a string or a boxed number. The
  // returned list is empty and immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
