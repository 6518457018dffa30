/*
 * Stores and loads Variant objects in the `variants` table, one row per object across twelve
 * columns, through the Room database handed to the constructor. The constructor builds three
 * statement adapters: insert, delete by Id, and full update by Id. The five write methods each run
 * one adapter call inside a transaction that commits only when the adapter returns normally. The
 * six read methods bind their arguments to a pooled RoomSQLiteQuery, look up every column index by
 * name and copy each row into a new Variant, closing the cursor and releasing the statement on
 * every exit. Boolean fields travel as 1, 0 or NULL, so a null Boolean keeps its value through a
 * write and a read.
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

import net.renrarix.situate.RoomDb.entity.Variant;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VariantDao_Impl implements VariantDao {
  // The database that every statement and transaction in this class runs against; the three
  // adapters are bound to this same instance.
  private final RoomDatabase __db;

  // Holds the twelve-column insert statement and its binding logic; insert and insertAll both go
  // through it, so a change to how a field is written here affects both.
  private final EntityInsertionAdapter<Variant> __insertionAdapterOfVariant;

  // Deletes by matching the Id column only, so every other field of the Variant passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Variant> __deletionAdapterOfVariant;

  // Rewrites all twelve columns of the row whose Id matches the Variant's Id, using the same field
  // encoding as the insert adapter.
  private final EntityDeletionOrUpdateAdapter<Variant> __updateAdapterOfVariant;

  public VariantDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // The adapters are built once here and hold only SQL text and binding code; each call hands
    // them the Variant to bind.
    this.__insertionAdapterOfVariant = new EntityInsertionAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. Because the
        // callers run inside a transaction, the exception also undoes rows already inserted
        // earlier in the same call.
        return "INSERT OR ABORT INTO `variants` (`Id`,`remote_id`,`name`,`json`,`position`,`installed`,`application_id`,`last_update`,`hasGps`,`hasBeacons`,`hasNfc`,`file_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        // Parameter positions 1 to 12 must follow the column order in the INSERT text above. A
        // null Id is bound as SQL NULL rather than skipped, so the column's own definition decides
        // what ends up stored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // A null remote_id becomes SQL NULL. find(null) can never match such a row, because
        // `remote_id = NULL` is never true.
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
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        // position is the sort key used by variants(); a NULL stored here sorts ahead of every
        // number there.
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.position);
        }
        // Nullable Booleans are stored as integers. True becomes 1, false becomes 0 and null stays
        // NULL, giving three distinct states that the readers below turn back into Boolean.
        // findAllInstalled returns only rows that store 1 here.
        final Integer _tmp;
        if (value.installed == null) {
          _tmp = null;
        } else {
          _tmp = value.installed ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // application_id is the column that variants() and variantHasBeacon filter on. A null here
        // keeps the row out of both, since `application_id = ?` never matches NULL.
        if (value.application_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.application_id);
        }
        // last_update is stored as text exactly as the object holds it; nothing in this class
        // parses or checks its format.
        if (value.last_update == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.last_update);
        }
        final Integer _tmp_1;
        // hasGps is stored with the same 1/0/NULL encoding, but no query in this class filters on
        // it.
        if (value.hasGps == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.hasGps ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        // variantHasBeacon returns a row only if this column stores 1; false (0) and null (NULL)
        // both keep it out.
        if (value.hasBeacons == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.hasBeacons ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.hasNfc == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.hasNfc ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        // file_size is a nullable integer bound through bindLong, which widens the value to long;
        // null becomes SQL NULL.
        if (value.file_size == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.file_size);
        }
      }
    };
    this.__deletionAdapterOfVariant = new EntityDeletionOrUpdateAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is bound. If a Variant's Id is null, NULL is bound, and `Id = NULL` is never
        // true in SQL, so the call deletes nothing and raises no error.
        return "DELETE FROM `variants` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVariant = new EntityDeletionOrUpdateAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // The Id appears twice: position 1 rewrites it in SET and position 13 picks the row in
        // WHERE. Both receive the same value, so the row keeps its Id. OR ABORT turns a constraint
        // violation into an exception, which update() rolls back.
        return "UPDATE OR ABORT `variants` SET `Id` = ?,`remote_id` = ?,`name` = ?,`json` = ?,`position` = ?,`installed` = ?,`application_id` = ?,`last_update` = ?,`hasGps` = ?,`hasBeacons` = ?,`hasNfc` = ?,`file_size` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        // Positions 1 to 12 copy the insert adapter's encoding exactly. If one column's encoding
        // changes, both places must change or rows written by update will read back differently
        // from inserted ones.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.position);
        }
        final Integer _tmp;
        if (value.installed == null) {
          _tmp = null;
        } else {
          _tmp = value.installed ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.application_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.application_id);
        }
        if (value.last_update == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.last_update);
        }
        final Integer _tmp_1;
        if (value.hasGps == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.hasGps ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.hasBeacons == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.hasBeacons ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.hasNfc == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.hasNfc ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.file_size == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.file_size);
        }
        // Position 13 feeds the WHERE clause. With a null Id no row matches, so nothing changes
        // and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  // Inserts every Variant of the list in one transaction: either all rows are written or, if any
  // insert throws, none are kept. An empty list just opens and commits an empty transaction.
  @Override
  public void insertAll(final List<Variant> variants) {
    // Room checks here that the call is not made from inside a suspending transaction and throws
    // if it is, before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariant.insert(variants);
      // Marks the transaction for commit. If the insert threw, this line is skipped and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Single-row version of insertAll with the same commit-or-roll-back rule: a conflicting row
  // throws out of this method and nothing is kept.
  @Override
  public void insert(final Variant variant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariant.insert(variant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose Id equals the Variant's Id, inside its own transaction. handle reports
  // how many rows it removed, but that count is dropped here, so a missing row looks the same to
  // the caller as a removed one.
  @Override
  public void delete(final Variant variant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVariant.handle(variant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete statement once per list element within one transaction. Elements whose Id
  // matches no row are skipped without error, and an exception on any element undoes the deletions
  // made before it.
  @Override
  public void deleteAll(final List<Variant> variants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVariant.handleMultiple(variants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the matching row with the object's current fields, nulls included.
  // A Variant with some fields left null therefore clears those columns rather than leaving them
  // as they were.
  @Override
  public void update(final Variant variant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVariant.handle(variant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up a Variant by remote_id and returns the first matching row, or null when none matches.
  // The query has no ORDER BY, so when several rows share a remote_id, SQLite decides which one
  // comes first.
  @Override
  public Variant find(final Long remote_id) {
    final String _sql = "SELECT * FROM variants WHERE remote_id = ?";
    // Borrows a statement with one argument slot from Room's pool. It must be released in the
    // finally block once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null remote_id binds NULL, and `remote_id = NULL` matches no row. So find(null) always
    // returns null, even when rows with a NULL remote_id exist.
    if (remote_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, remote_id);
    }
    __db.assertNotSuspendingTransaction();
    // The final null means no cancellation signal is given, so the query runs to completion once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. If any of the twelve
      // names is missing from the result, getColumnIndexOrThrow throws and nothing is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final Variant _result;
      // moveToFirst returns false on an empty result, which leads to the null return; rows after
      // the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new Variant();
        final Integer _tmpId;
        // Each column is tested with isNull before it is read, because getInt on a NULL column
        // gives 0; without the test a missing value could not be told from a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The Id is set through setId, while every other column is assigned straight to a public
        // field.
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          // remote_id is read with getLong to match the Long field, so the whole 64-bit value
          // survives the round trip.
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        // Turns the stored integer back into a nullable Boolean: NULL gives null, 0 gives false
        // and any other value gives true, so a stored 2 would also read as true.
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _result.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _result.application_id = null;
        } else {
          _result.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _result.last_update = null;
        } else {
          _result.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _result.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        _result.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _result.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.file_size = null;
        } else {
          // A NULL file_size leaves the field null rather than 0, matching how the adapters write
          // a null field.
          _result.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
      } else {
        // A null result means no row matched; callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the statement returns to
      // the pool only after its result is no longer in use. Both steps also run when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as find, but keyed on Id and taking a primitive int, so a NULL argument
  // cannot occur. Returns null when no row has that Id.
  @Override
  public Variant findById(final int variant_id) {
    final String _sql = "SELECT * FROM variants WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; for example, 7 binds as 7L and matches a stored Id
    // of 7.
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final Variant _result;
      // Only the first row of the result is mapped, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        _result = new Variant();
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
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _result.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _result.application_id = null;
        } else {
          _result.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _result.last_update = null;
        } else {
          _result.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _result.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        _result.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _result.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.file_size = null;
        } else {
          _result.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, following the same order as in find.
      _statement.release();
    }
  }

  // Returns every row of the table as a new list, in whatever order SQLite yields them, since the
  // query has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<Variant> findAll() {
    final String _sql = "SELECT * FROM variants";
    // Zero argument slots, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      // getCount sizes the list up front; for example, 40 rows give a backing array of 40, so
      // adding them never has to grow it.
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row; an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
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
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _item.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _item.last_update = null;
        } else {
          _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _item.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        _item.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _item.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        // Each row gets its own new Variant, so list elements never share state with each other.
        _result.add(_item);
      }
      // The list is a new ArrayList handed to the caller; changing it does not touch the table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose installed column holds exactly 1, which are the Variants written with
  // installed set to true. Rows holding 0 or NULL are left out, and so would be a row holding some
  // other nonzero number, even though the mapping below would read that row as true.
  @Override
  public List<Variant> findAllInstalled() {
    final String _sql = "SELECT * FROM variants WHERE installed = 1";
    // The 1 is written directly into the SQL, so no argument slots are needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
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
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          // Every item returned here reads installed as true, because the WHERE clause let through
          // only rows storing 1.
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _item.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _item.last_update = null;
        } else {
          _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _item.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        _item.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _item.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      // An empty list here means no row stores installed as 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the Variants of one application_id, sorted by position from lowest to highest. An id
  // with no rows gives an empty list.
  @Override
  public List<Variant> variants(final int application_id) {
    // SQLite sorts NULL ahead of any number in ascending order, so Variants without a position
    // come first. Rows with equal position have no defined order among themselves.
    final String _sql = "SELECT * FROM variants WHERE application_id = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int application_id is bound as a long and compared with the stored integer; rows whose
    // application_id is NULL never match.
    _statement.bindLong(_argIndex, application_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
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
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _item.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          // Each item's application_id equals the argument, because the WHERE clause compares the
          // two directly.
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _item.last_update = null;
        } else {
          _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _item.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        _item.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _item.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      // The list keeps the cursor's order, so the position sort from the query carries over to the
      // caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Variants of one application_id whose hasBeacons column holds exactly 1. Rows
  // storing 0 or NULL are excluded, and the result has no defined order.
  @Override
  public List<Variant> variantHasBeacon(final int application_id) {
    // Both conditions must hold for a row to be returned; the double space in the text has no
    // effect on the SQL.
    final String _sql = "SELECT * FROM variants WHERE application_id = ?  AND hasBeacons = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, application_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
      final int _cursorIndexOfHasBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacons");
      final int _cursorIndexOfHasNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNfc");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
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
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmpInstalled;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmpInstalled = null;
        } else {
          _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmpInstalled1;
        if(_tmpInstalled == null) {
          _tmpInstalled1 = null;
        } else {
          _tmpInstalled1 = _tmpInstalled != 0;
        }
        _item.installed = _tmpInstalled1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _item.last_update = null;
        } else {
          _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps1;
        if(_tmpHasGps == null) {
          _tmpHasGps1 = null;
        } else {
          _tmpHasGps1 = _tmpHasGps != 0;
        }
        _item.hasGps = _tmpHasGps1;
        final Integer _tmpHasBeacons;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmpHasBeacons = null;
        } else {
          _tmpHasBeacons = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmpHasBeacons1;
        if(_tmpHasBeacons == null) {
          _tmpHasBeacons1 = null;
        } else {
          _tmpHasBeacons1 = _tmpHasBeacons != 0;
        }
        // Every item returned here reads hasBeacons as true, since only rows storing 1 pass the
        // filter.
        _item.hasBeacons = _tmpHasBeacons1;
        final Integer _tmpHasNfc;
        if (_cursor.isNull(_cursorIndexOfHasNfc)) {
          _tmpHasNfc = null;
        } else {
          _tmpHasNfc = _cursor.getInt(_cursorIndexOfHasNfc);
        }
        final Boolean _tmpHasNfc1;
        if(_tmpHasNfc == null) {
          _tmpHasNfc1 = null;
        } else {
          _tmpHasNfc1 = _tmpHasNfc != 0;
        }
        _item.hasNfc = _tmpHasNfc1;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      // Returns an empty list when the application has no beacon-enabled rows.
      return _result;
    } finally {
      _cursor.close();
      // Returning the statement to the pool lets later queries reuse it; it must not be used after
      // this call.
      _statement.release();
    }
  }

  // Lists no converter classes, because every field conversion in this class, including Boolean to
  // integer and back, is done inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
