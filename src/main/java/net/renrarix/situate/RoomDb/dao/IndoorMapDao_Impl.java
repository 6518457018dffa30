/*
 * Implements the IndoorMap data access interface on top of a Room database. The constructor builds
 * three statement adapters once and shares them across calls: one for insert, one for delete and
 * one for update. Each turns an IndoorMap's fields into numbered SQL parameters. Each write method
 * wraps its adapter call in a transaction that commits only if setTransactionSuccessful is reached
 * before endTransaction. Each read method acquires a pooled query, binds its arguments, opens a
 * cursor, looks up the column indexes by name and copies rows into new IndoorMap objects,
 * converting the integer tab_display column back into a nullable Boolean. Each read closes the
 * cursor and releases the query in a finally block.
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

import net.renrarix.situate.RoomDb.entity.IndoorMap;

public final class IndoorMapDao_Impl implements IndoorMapDao {
  /**
   * The database that every adapter, transaction and query in this class runs against; it is
   * passed in once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built with the shared database and reused for every insert call; its statement aborts on a
   * constraint conflict.
   */
  private final EntityInsertionAdapter<IndoorMap> __insertionAdapterOfIndoorMap;

  /**
   * Deletes by primary key only, so every field of the passed object except Id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<IndoorMap> __deletionAdapterOfIndoorMap;

  /**
   * Rewrites every column of the row whose Id matches the object's Id.
   */
  private final EntityDeletionOrUpdateAdapter<IndoorMap> __updateAdapterOfIndoorMap;

  public IndoorMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorMap = new EntityInsertionAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 7 that bind uses, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR ABORT INTO `IndoorMap` (`Id`,`remote_id`,`title`,`variant_id`,`tab_display`,`image_path_url_on_disk`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
        // Each nullable wrapper field is checked before binding because bindLong takes a
        // primitive, and unboxing a null wrapper would throw NullPointerException.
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // SQL NULL; the read methods turn any nonzero value back into true.
        final Integer _tmp;
        if (value.tabDisplay == null) {
          _tmp = null;
        } else {
          _tmp = value.tabDisplay ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The image path is read through its getter rather than a field, and the getter is called
        // twice, once for the null check and once for the bind.
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePathUrlOnDisk());
        }
        if (value.position == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.position);
        }
      }
    };
    this.__deletionAdapterOfIndoorMap = new EntityDeletionOrUpdateAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        // If Id is null, the statement binds NULL, and `Id = NULL` is never true in SQL, so no row
        // is deleted and no error is raised.
        return "DELETE FROM `IndoorMap` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfIndoorMap = new EntityDeletionOrUpdateAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        // Id is both set (placeholder 1) and matched (placeholder 8) from the same value, so the
        // key is rewritten to itself. The object must therefore carry the stored Id for any row to
        // change; OR ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `IndoorMap` SET `Id` = ?,`remote_id` = ?,`title` = ?,`variant_id` = ?,`tab_display` = ?,`image_path_url_on_disk` = ?,`position` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        final Integer _tmp;
        if (value.tabDisplay == null) {
          _tmp = null;
        } else {
          _tmp = value.tabDisplay ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePathUrlOnDisk());
        }
        if (value.position == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.position);
        }
        // Placeholder 8 is the WHERE key; with a null Id no row matches and the update silently
        // changes nothing.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<IndoorMap> indoorMaps) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction; it runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insertion of any element throws, for example on a key conflict under OR ABORT,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole list. Either
    // every element is stored or none is.
    try {
      __insertionAdapterOfIndoorMap.insert(indoorMaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final IndoorMap indoorMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's insert result is discarded, so callers do not learn the row id assigned to
      // the new row.
      __insertionAdapterOfIndoorMap.insert(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IndoorMap indoorMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but it is dropped here, so deleting an absent
      // row looks the same as a successful delete.
      __deletionAdapterOfIndoorMap.handle(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<IndoorMap> indoorMaps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside the single transaction; elements whose Id matches
      // nothing just affect zero rows, and a failure on any element rolls back all of them.
      __deletionAdapterOfIndoorMap.handleMultiple(indoorMaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final IndoorMap indoorMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so a caller cannot tell whether any row
      // matched the object's Id.
      __updateAdapterOfIndoorMap.handle(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IndoorMap> findAll() {
    final String _sql = "SELECT * FROM IndoorMap";
    // Takes a statement from Room's shared pool, sized by the argument count (0 here). It must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if a
      // column is absent, so SELECT * must keep returning all seven columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // The list is presized from the row count; an empty table yields an empty list, never null.
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        _item = new IndoorMap();
        // Id and position are read with getInt, while remote_id and variant_id are read with
        // getLong, matching the entity's field types; each column is checked for NULL first so
        // that the wrapper field stays null.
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        // NULL stays null, 0 becomes false and any other integer becomes true. For example, a
        // stored 2 reads back as true, even though inserts only ever write 0 or 1.
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        // The image path goes through the setter, in the same null-then-string pattern as the
        // other columns.
        _item.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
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
  public List<IndoorMap> findAllByVariant(final long variant_id) {
    // Rows whose variant_id is NULL never match, because `NULL = ?` is not true in SQL.
    final String _sql = "SELECT * FROM IndoorMap WHERE variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL argument positions are 1-based, so the single variant id goes to position 1.
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // The list is presized from the row count; no matching rows yield an empty list, not null.
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        _item = new IndoorMap();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        _item.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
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
  public List<IndoorMap> findAllTabDisplayByOrder(final long variant_id) {
    // The filter keeps only rows whose tab_display is exactly 1, so a stored 2 or NULL is excluded
    // here even though the read conversion would treat 2 as true. In ascending order SQLite sorts
    // NULL positions before all numbers.
    final String _sql = "SELECT * FROM IndoorMap WHERE variant_id = ? AND tab_display = 1 ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Rows arrive already sorted by the query, and the loop appends them in cursor order, so the
      // list keeps the position ordering.
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        _item = new IndoorMap();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        _item.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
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
  public IndoorMap find(final long remote_id, final long variant_id) {
    // Both conditions must hold; if several rows match, only the first row the cursor yields is
    // returned, and without an ORDER BY clause that row is not fixed.
    final String _sql = "SELECT * FROM IndoorMap WHERE remote_id = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // remote_id fills the first placeholder and variant_id the second, matching their order in the
    // SQL text.
    _statement.bindLong(_argIndex, remote_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final IndoorMap _result;
      // moveToFirst returns false on an empty result, which is the only path that makes this
      // method return null.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMap();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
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
  public IndoorMap find(final long remote_id) {
    // Matching on remote_id alone spans every variant, so when the same remote_id exists under
    // several variant_id values, whichever matching row comes first is returned.
    final String _sql = "SELECT * FROM IndoorMap WHERE remote_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final IndoorMap _result;
      // Only the first row is copied; any further matching rows are ignored, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMap();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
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
  public IndoorMap findById(final int id) {
    // Looks up by the local primary key rather than remote_id; the int argument is widened to long
    // for binding.
    final String _sql = "SELECT * FROM IndoorMap WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTabDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path_url_on_disk");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final IndoorMap _result;
      // Returns null when no row has this Id; otherwise it returns the single row with that key.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMap();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variantId = null;
        } else {
          _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.isNull(_cursorIndexOfImagePathUrlOnDisk) ? null : _cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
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
   * Returns an empty list because no type converter classes are used; the only non-primitive
   * mapping, the Boolean tab_display, is converted inline in each bind and read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
