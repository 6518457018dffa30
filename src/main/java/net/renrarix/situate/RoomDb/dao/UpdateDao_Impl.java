/*
 * Implements UpdateDao with Room for the `updates` table. The constructor builds three statement
 * adapters once and keeps them for the life of the DAO. The adapters turn an Update into bound
 * INSERT, DELETE or UPDATE parameters, and each write method wraps its adapter call in a
 * transaction on the shared RoomDatabase. The four read methods bind a variant id where needed and
 * run a SELECT through DBUtil.query. They copy each cursor row into a new Update field by field,
 * then close the cursor and release the pooled statement in a finally block.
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

import net.renrarix.situate.RoomDb.entity.Update;

public final class UpdateDao_Impl implements UpdateDao {
  /**
   * Shared database handle; every adapter below is bound to it, and all transactions and queries
   * in this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insert methods; its statement text comes from createQuery and its parameters
   * from bind.
   */
  private final EntityInsertionAdapter<Update> __insertionAdapterOfUpdate;

  /**
   * Matches rows by Id alone, so only the Id of the passed Update matters for deletion.
   */
  private final EntityDeletionOrUpdateAdapter<Update> __deletionAdapterOfUpdate;

  /**
   * Rewrites every column of the row whose Id equals the object's Id.
   */
  private final EntityDeletionOrUpdateAdapter<Update> __updateAdapterOfUpdate;

  public UpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 8 follow the column order in the INSERT text; reordering the columns
    // there without changing these indexes would write values into the wrong columns.
    this.__insertionAdapterOfUpdate = new EntityInsertionAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an Id that already exists, throw instead
        // of skipping or replacing the row. Inside insertAll's transaction, that rolls back the
        // whole batch.
        return "INSERT OR ABORT INTO `updates` (`Id`,`klass`,`remote_id`,`change`,`full`,`url`,`variant_id`,`failed_download_count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        // Each boxed field is checked before binding because passing a null Long or Integer to
        // bindLong would unbox it and throw NullPointerException; null values go to SQLite as
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.klass == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.klass);
        }
        if (value.remote_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.remote_id);
        }
        if (value.change == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.change);
        }
        final Integer _tmp;
        if (value.full == null) {
          _tmp = null;
        } else {
          // The Boolean is stored as an integer: true binds 1, false binds 0, and a null Boolean
          // stays NULL rather than becoming 0.
          _tmp = value.full ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.variantId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variantId);
        }
        if (value.failed_download_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.failed_download_count);
        }
      }
    };
    this.__deletionAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // Only the Id identifies the row. Because SQL's `Id = NULL` is never true, an Update with
        // a null Id deletes nothing and raises no error.
        return "DELETE FROM `updates` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // Id appears both in SET and in WHERE, and both take getId(), so the key column is
        // rewritten with its own value and the row keeps its Id.
        return "UPDATE OR ABORT `updates` SET `Id` = ?,`klass` = ?,`remote_id` = ?,`change` = ?,`full` = ?,`url` = ?,`variant_id` = ?,`failed_download_count` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.klass == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.klass);
        }
        if (value.remote_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.remote_id);
        }
        if (value.change == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.change);
        }
        final Integer _tmp;
        if (value.full == null) {
          _tmp = null;
        } else {
          _tmp = value.full ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.variantId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variantId);
        }
        if (value.failed_download_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.failed_download_count);
        }
        // The ninth placeholder feeds the WHERE clause. With a null Id no row matches, so the call
        // silently updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Update> updates) {
    // Room's guard for blocking calls; it throws if this runs from a coroutine context inherited
    // from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The same begin/try/finally shape appears in every write method. endTransaction commits only
    // if setTransactionSuccessful was reached, so an exception from the adapter skips that call
    // and rolls back every change made since beginTransaction.
    __db.beginTransaction();
    try {
      // The adapter runs the INSERT once per list element. An empty list just opens and commits an
      // empty transaction, while one failing element undoes the elements inserted before it.
      __insertionAdapterOfUpdate.insert(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Update update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single-row insert gets its own transaction, so a conflict leaves nothing
      // half-written.
      __insertionAdapterOfUpdate.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Update update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this void method discards; a missing row
      // is not reported.
      __deletionAdapterOfUpdate.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Update> updates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its Id within one transaction, so either every matching row goes
      // or, on an exception, none do.
      __deletionAdapterOfUpdate.handleMultiple(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Update update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, the affected-row count is dropped, so updating an Update whose Id has no row
      // looks the same to callers as a successful update.
      __updateAdapterOfUpdate.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Update> findByVariant(final long variant_id) {
    // Every row for the variant, whatever its failed_download_count; pendingUpdates and
    // failedUpdates split this same set.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ?";
    // Room keeps a pool of query objects; acquire takes one sized for one argument, and the
    // finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query cannot be
    // cancelled, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; if the table lacks a column
      // this throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfKlass = CursorUtil.getColumnIndexOrThrow(_cursor, "klass");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfFailedDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_download_count");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are added; zero
      // rows give an empty list, never null.
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Update _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read with getInt into an Integer, while remote_id, variantId and
          // failed_download_count are read with getLong.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new Update();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfKlass)) {
          _item.klass = null;
        } else {
          _item.klass = _cursor.getString(_cursorIndexOfKlass);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _item.change = null;
        } else {
          _item.change = _cursor.getString(_cursorIndexOfChange);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFull);
        }
        // Reverses the bind-time mapping. Any nonzero value is true, so a stored 2 reads as true,
        // 0 reads as false and NULL reads as null.
        _item.full = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement keeps the pooled query from being reused
      // while its results are still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Update> pendingUpdates(final long variant_id) {
    // A row counts as pending when its failure count is NULL or below 1. For example, counts of
    // NULL, 0 or -1 are pending, while 1 or 3 are not.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ? AND (failed_download_count IS NULL OR failed_download_count < 1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfKlass = CursorUtil.getColumnIndexOrThrow(_cursor, "klass");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfFailedDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Update _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new Update();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfKlass)) {
          _item.klass = null;
        } else {
          _item.klass = _cursor.getString(_cursorIndexOfKlass);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _item.change = null;
        } else {
          _item.change = _cursor.getString(_cursorIndexOfChange);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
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
  public List<Update> failedUpdates(final long variant_id) {
    // The exact complement of pendingUpdates for the same variant: a NULL or 0 count lands only
    // there, while a count of 2 lands only here, so each row of the variant falls in exactly one
    // of the two lists.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ? AND (failed_download_count IS NOT NULL AND failed_download_count > 0) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfKlass = CursorUtil.getColumnIndexOrThrow(_cursor, "klass");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfFailedDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Update _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new Update();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfKlass)) {
          _item.klass = null;
        } else {
          _item.klass = _cursor.getString(_cursorIndexOfKlass);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _item.change = null;
        } else {
          _item.change = _cursor.getString(_cursorIndexOfChange);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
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
  public List<Update> all() {
    final String _sql = "SELECT * FROM updates";
    // No placeholders in this query, so the pooled statement is acquired with zero arguments and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfKlass = CursorUtil.getColumnIndexOrThrow(_cursor, "klass");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfFailedDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Update _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new Update();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfKlass)) {
          _item.klass = null;
        } else {
          _item.klass = _cursor.getString(_cursorIndexOfKlass);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _item.change = null;
        } else {
          _item.change = _cursor.getString(_cursorIndexOfChange);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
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
   * Tells Room this DAO needs no type converters; the only non-primitive mapping, Boolean to
   * integer for `full`, is written inline in the bind and read code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
