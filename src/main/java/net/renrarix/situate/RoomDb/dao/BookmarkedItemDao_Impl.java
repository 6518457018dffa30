/*
 * Stores and reads BookmarkedItem rows in the bookmarkedItem table through Room. The constructor
 * builds three statement adapters that bind an entity's fields to INSERT, DELETE and UPDATE SQL,
 * and each write method runs its adapter inside a transaction on the shared RoomDatabase. Each
 * read method acquires a RoomSQLiteQuery, binds its argument, walks the Cursor and rebuilds
 * entities column by column, then closes the cursor and releases the statement in a finally block.
 * Null fields are written as SQL NULL and NULL columns are read back as null fields.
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

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkedItemDao_Impl implements BookmarkedItemDao {
  // Shared by all three adapters and every query method; each public method calls
  // assertNotSuspendingTransaction on it before touching the database.
  private final RoomDatabase __db;

  // Because the SQL is INSERT OR ABORT, a row that breaks a constraint (for example a duplicate
  // key) makes the statement throw instead of being skipped or replacing the old row.
  private final EntityInsertionAdapter<BookmarkedItem> __insertionAdapterOfBookmarkedItem;

  // Deletes by the Id column alone, so the other fields of the passed entity play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<BookmarkedItem> __deletionAdapterOfBookmarkedItem;

  // Rewrites all six columns of the row whose Id matches, including Id itself.
  private final EntityDeletionOrUpdateAdapter<BookmarkedItem> __updateAdapterOfBookmarkedItem;

  public BookmarkedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkedItem = new EntityInsertionAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by position in bind below, so the column order here and
        // the bind order there must change together.
        return "INSERT OR ABORT INTO `bookmarkedItem` (`Id`,`item_remote_id`,`item_type`,`parent_remote_id`,`Variant`,`Application`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        // A null Id is bound as SQL NULL rather than left out, so the statement always carries
        // exactly six values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getItem_remote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItem_remote_id());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(3);
        } else {
          // item_type is the only text column; every other field goes through bindLong, so Integer
          // fields such as Id, Variant and Application are widened to long.
          stmt.bindString(3, value.getItem_type());
        }
        if (value.getParent_remote_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_remote_id());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVariant());
        }
        if (value.getApplication() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getApplication());
        }
      }
    };
    this.__deletionAdapterOfBookmarkedItem = new EntityDeletionOrUpdateAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        // If the entity's Id is null, the bound NULL makes "Id = NULL" false in SQL, so no row is
        // deleted.
        return "DELETE FROM `bookmarkedItem` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBookmarkedItem = new EntityDeletionOrUpdateAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        // Id is bound twice: placeholder 1 sets the column and placeholder 7 selects the row, so
        // the row keeps its key and an entity with a null Id updates nothing.
        return "UPDATE OR ABORT `bookmarkedItem` SET `Id` = ?,`item_remote_id` = ?,`item_type` = ?,`parent_remote_id` = ?,`Variant` = ?,`Application` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getItem_remote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItem_remote_id());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_type());
        }
        if (value.getParent_remote_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_remote_id());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVariant());
        }
        if (value.getApplication() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getApplication());
        }
        // Seventh placeholder is the WHERE key; it takes the same Id as placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<BookmarkedItem> item) {
    // Throws if called from inside a suspending Room transaction, before any transaction of its
    // own is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every element of the list in order within the one transaction.
      __insertionAdapterOfBookmarkedItem.insert(item);
      // Reached only if every insert succeeded; when an insert throws, this is skipped and
      // endTransaction rolls back the rows already written, so the list is stored whole or not at
      // all.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed on both success and exception.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BookmarkedItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkedItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookmarkedItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded, so deleting an entity with no matching
      // row is silent rather than an error.
      __deletionAdapterOfBookmarkedItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<BookmarkedItem> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its Id inside the same transaction; a failure part way rolls
      // back the earlier deletions.
      __deletionAdapterOfBookmarkedItem.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookmarkedItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose Id matches no row changes nothing and raises no error; a constraint
      // violation aborts and rolls back.
      __updateAdapterOfBookmarkedItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookmarkedItem getBookmarkedItemByRemoteItemID(long id) {
    // Matches on item_remote_id, not on Id; if several rows share the value only the first row the
    // cursor returns is used.
    final String _sql = "SELECT * FROM bookmarkedItem WHERE item_remote_id = ?";
    // The second argument is the number of bind slots; the query object is returned to Room's pool
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as is, without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before reading; a missing column throws here rather than
      // during row mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_remote_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfParentRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_remote_id");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "Variant");
      final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "Application");
      final BookmarkedItem _result;
      // An empty result leaves the method returning null, so callers must handle a missing
      // bookmark.
      if(_cursor.moveToFirst()) {
        _result = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is bound as a long on writes but read back with getInt into an Integer field.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          // Remote ids are held as Long and read with getLong, unlike the Integer columns.
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _result.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItem_type = null;
        } else {
          _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        }
        _result.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _result.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _result.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _result.setApplication(_tmpApplication);
      } else {
        // Only reached when the query matched no row.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkedItem> getAllBookmarkedItemByVariant(int variant) {
    // Returns every row whose Variant equals the argument in the order SQLite yields them, as
    // there is no ORDER BY; rows with a NULL Variant never match, and no match gives an empty
    // list.
    final String _sql = "SELECT * FROM bookmarkedItem WHERE Variant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_remote_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfParentRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_remote_id");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "Variant");
      final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "Application");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItem_type = null;
        } else {
          _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        }
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        // Added only after all six fields have been copied from the current row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(int id) {
    // The id argument filters the Application column, not Id; with rows (Application 3, Variant 2)
    // and (Application 3, Variant 1), asking for 3 returns the Variant 1 row first, and in SQLite
    // a NULL Variant sorts before any number.
    final String _sql = "SELECT * FROM bookmarkedItem WHERE Application = ? ORDER BY Variant ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_remote_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfParentRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_remote_id");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "Variant");
      final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "Application");
      // Same row mapping as the other list queries; only the filter and sort differ.
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItem_type = null;
        } else {
          _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        }
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkedItem> getAllByApplication() {
    // Yields one row per distinct Application value, with NULL forming its own group; the other
    // columns come from one row of each group that SQLite chooses, so with rows (Application 1,
    // Variant 1), (Application 1, Variant 2) and (Application 2, Variant 1) the list has two
    // items.
    final String _sql = "SELECT * FROM bookmarkedItem GROUP BY Application ";
    // No bind slots are needed because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_remote_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfParentRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_remote_id");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "Variant");
      final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "Application");
      // The count here is the number of groups, not the number of stored rows.
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItem_type = null;
        } else {
          _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        }
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkedItem> findAll() {
    // Reads the whole table with no filter or ordering; an empty table gives an empty list, never
    // null.
    final String _sql = "SELECT * FROM bookmarkedItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfItemRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_remote_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfParentRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_remote_id");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "Variant");
      final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "Application");
      // The list holds one entity per row, so memory use grows with the size of the table.
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItem_type = null;
        } else {
          _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        }
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, the same order as in the other queries.
      _statement.release();
    }
  }

  // Empty because every column maps directly to Integer, Long or String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
