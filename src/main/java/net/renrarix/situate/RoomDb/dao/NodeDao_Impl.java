/*
 * Maps Node objects to rows of the `nodes` table and back, working through the RoomDatabase given
 * to the constructor. The constructor builds three statement binders that write columns in the
 * same order: insert-or-replace, delete by Id and update by Id. Each write method runs its binder
 * inside its own transaction. The two read methods run a plain SELECT and copy every column into a
 * new Node, turning NULL columns into null fields. Every public DAO method first calls
 * assertNotSuspendingTransaction on the database.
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

import net.renrarix.situate.RoomDb.entity.Node;

public final class NodeDao_Impl implements NodeDao {
  /**
   * Database shared by the three binders and by both queries; every transaction begins and ends on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binder for inserts; with INSERT OR REPLACE, a new row that breaks a key or uniqueness
   * constraint replaces the row it clashes with instead of failing.
   */
  private final EntityInsertionAdapter<Node> __insertionAdapterOfNode;

  private final EntityDeletionOrUpdateAdapter<Node> __deletionAdapterOfNode;

  private final EntityDeletionOrUpdateAdapter<Node> __updateAdapterOfNode;

  public NodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNode = new EntityInsertionAdapter<Node>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow this column list, so changing the list means changing the
        // bind indexes below to match.
        return "INSERT OR REPLACE INTO `nodes` (`Id`,`remote_id`,`name`,`show_title`,`overview`,`main_content`,`parent_id`,`start_time`,`end_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        // Each nullable field is bound as SQL NULL when it is null, so no field is ever given a
        // default value here.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL.
        final Integer _tmp;
        if (value.showTitle == null) {
          _tmp = null;
        } else {
          _tmp = value.showTitle ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.main_content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.main_content);
        }
        if (value.parent_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parent_id);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
      }
    };
    this.__deletionAdapterOfNode = new EntityDeletionOrUpdateAdapter<Node>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `nodes` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        // A null Id binds NULL, and because `Id = NULL` is never true in SQL, such a node deletes
        // no row.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfNode = new EntityDeletionOrUpdateAdapter<Node>(__db) {
      @Override
      public String createQuery() {
        // The Id that is set (index 1) and the Id that is matched (index 10) come from the same
        // field, so an update never moves a row to a new Id. OR ABORT makes a constraint violation
        // throw.
        return "UPDATE OR ABORT `nodes` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`overview` = ?,`main_content` = ?,`parent_id` = ?,`start_time` = ?,`end_time` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final Integer _tmp;
        if (value.showTitle == null) {
          _tmp = null;
        } else {
          _tmp = value.showTitle ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.main_content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.main_content);
        }
        if (value.parent_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parent_id);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
        // Index 10 is the WHERE key. A null Id here matches no row, so the update changes nothing.
        if (value.Id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Node> nodes) {
    // All nodes are inserted in one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and the whole batch is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNode.insert(nodes);
      // The transaction is marked successful only after the write returns, so a thrown exception
      // skips this and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Node node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNode.insert(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Node node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is ignored, so deleting a node that has no
      // matching row raises no error.
      __deletionAdapterOfNode.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Node> nodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every node in the list inside the single transaction, so either all matching rows
      // are removed or none are.
      __deletionAdapterOfNode.handleMultiple(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Node Node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose Id matches no row changes nothing and reports nothing.
      __updateAdapterOfNode.handle(Node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Node findById(final long id) {
    // The argument is compared with the remote_id column, not with the Id primary column used by
    // update and delete.
    final String _sql = "SELECT * FROM nodes WHERE remote_id = ?";
    // Takes a query object with one argument slot; the release in the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a schema without one of
      // these columns fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfMainContent = CursorUtil.getColumnIndexOrThrow(_cursor, "main_content");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final Node _result;
      // Only the first row is used. If two rows have remote_id 7, findById(7) returns the first
      // one the cursor gives; if none match, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Node();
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Any non-zero value reads as true: 2 gives true, 0 gives false and NULL gives null.
        _result.showTitle = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _result.overview = null;
        } else {
          _result.overview = _cursor.getString(_cursorIndexOfOverview);
        }
        if (_cursor.isNull(_cursorIndexOfMainContent)) {
          _result.main_content = null;
        } else {
          _result.main_content = _cursor.getString(_cursorIndexOfMainContent);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parent_id = null;
        } else {
          _result.parent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.startTime = null;
        } else {
          _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.endTime = null;
        } else {
          _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including when building
      // the Node throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Node> findAll() {
    final String _sql = "SELECT * FROM nodes ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfMainContent = CursorUtil.getColumnIndexOrThrow(_cursor, "main_content");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // The list is sized from the row count. A table with no rows gives an empty list, never
      // null.
      final List<Node> _result = new ArrayList<Node>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once. The SQL has no ORDER BY,
      // so the list order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final Node _item;
        _item = new Node();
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        _item.showTitle = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _item.overview = null;
        } else {
          _item.overview = _cursor.getString(_cursorIndexOfOverview);
        }
        if (_cursor.isNull(_cursorIndexOfMainContent)) {
          _item.main_content = null;
        } else {
          _item.main_content = _cursor.getString(_cursorIndexOfMainContent);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.endTime = null;
        } else {
          _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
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
   * Returns an empty list because every Node field binds directly as a long, a string or a 0/1
   * integer, so no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
