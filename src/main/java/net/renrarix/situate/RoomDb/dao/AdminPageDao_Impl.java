/*
 * Implements AdminPageDao with SQLite statements over the admin_pages table. The constructor
 * builds three statement adapters, one each for insert, delete and update, whose bind methods copy
 * an AdminPage's fields into numbered placeholders, turning null fields into SQL NULL and the
 * showTitle flag into 1 or 0. Every write runs inside its own transaction that commits only if the
 * adapter call returns normally. The two reads acquire a pooled query, walk a Cursor by column
 * index and rebuild AdminPage objects, reversing the same null and boolean mapping, then close the
 * cursor and release the query.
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

import net.renrarix.situate.RoomDb.entity.AdminPage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminPageDao_Impl implements AdminPageDao {
  // Database that supplies the connection and transactions for every call in this class.
  private final RoomDatabase __db;

  // Shared prepared insert; its column list fixes the placeholder order that bind follows, Id at 1
  // through position at 6.
  private final EntityInsertionAdapter<AdminPage> __insertionAdapterOfAdminPage;

  private final EntityDeletionOrUpdateAdapter<AdminPage> __deletionAdapterOfAdminPage;

  private final EntityDeletionOrUpdateAdapter<AdminPage> __updateAdapterOfAdminPage;

  public AdminPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminPage = new EntityInsertionAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT matches the DAO's ABORT strategy: a constraint violation raises an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `admin_pages` (`Id`,`remote_id`,`show_title`,`name`,`body`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        // Each nullable field is checked first because bindLong takes a primitive, and unboxing a
        // null Integer would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        final Integer _tmp;
        // Stores the flag as an integer: true becomes 1, false 0, and null stays NULL.
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.body == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.body);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
      }
    };
    this.__deletionAdapterOfAdminPage = new EntityDeletionOrUpdateAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id alone; when Id is null the condition Id = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `admin_pages` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAdminPage = new EntityDeletionOrUpdateAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including Id, of the row whose current Id matches; slots 1 to 6
        // carry the new values and slot 7 the key.
        return "UPDATE OR ABORT `admin_pages` SET `Id` = ?,`remote_id` = ?,`show_title` = ?,`name` = ?,`body` = ?,`position` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        final Integer _tmp;
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.body == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.body);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
        // The same Id is bound again for the WHERE clause, so the row keeps its Id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<AdminPage> adminPages) {
    // Checks that this blocking call is not made from inside a suspending transaction on another
    // thread.
    __db.assertNotSuspendingTransaction();
    // Unless setTransactionSuccessful is reached, endTransaction in the finally block rolls the
    // work back, so an exception on any entity in the list undoes the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminPage.insert(adminPages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(AdminPage adminPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row.
      long _result = __insertionAdapterOfAdminPage.insertAndReturnId(adminPage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdminPage adminPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs one DELETE; the number of rows removed is dropped because delete returns void.
      __deletionAdapterOfAdminPage.handle(adminPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<AdminPage> adminPages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity in the list, all inside this single transaction.
      __deletionAdapterOfAdminPage.handleMultiple(adminPages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(AdminPage adminPage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows changed: 1 when a row with that Id exists, 0 otherwise.
      _total += __updateAdapterOfAdminPage.handle(adminPage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdminPage find(int id) {
    final String _sql = "SELECT * FROM admin_pages WHERE remote_id = ?";
    // Borrows a pooled statement with one argument slot; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws rather than letting a
      // field be read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final AdminPage _result;
      // Only the first row is read: no match gives null, and several rows sharing remote_id give
      // whichever one SQLite returns first.
      if(_cursor.moveToFirst()) {
        _result = new AdminPage();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        final Integer _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Any non-zero integer maps to true, e.g. 2 gives true, while 0 gives false and NULL stays
        // null.
        _result.showTitle = _tmpShowTitle == null ? null : _tmpShowTitle != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _result.body = null;
        } else {
          _result.body = _cursor.getString(_cursorIndexOfBody);
        }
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
      // Done in finally so the cursor and the pooled statement are freed even if reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdminPage> all() {
    final String _sql = "SELECT * FROM admin_pages ORDER BY position ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<AdminPage> _result = new ArrayList<AdminPage>(_cursor.getCount());
      // Rows arrive sorted by position ascending; SQLite places NULL positions before every number
      // in that order.
      while(_cursor.moveToNext()) {
        final AdminPage _item;
        _item = new AdminPage();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        final Integer _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        _item.showTitle = _tmpShowTitle == null ? null : _tmpShowTitle != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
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

  // Reports that this DAO needs no type converters; the boolean mapping is done inline in the bind
  // and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
