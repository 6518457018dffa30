/*
 * Stores nfc rows in a Room database. Three statement adapters, built once in the constructor,
 * carry the insert, delete and update SQL, and four query methods read rows back by writing the
 * public fields of new Nfc objects directly. Every write, the list forms included, runs in a
 * single transaction, so an exception from any row skips setTransactionSuccessful and
 * endTransaction rolls back the whole call. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor, and close the cursor and release the query in finally. findAll
 * and findByVariant return an empty list when nothing matches, while findByRemoteId and
 * findByIdentifier return the first matching row or null.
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

import net.renrarix.situate.RoomDb.entity.Nfc;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NfcDao_Impl implements NfcDao {
  // The one database handle shared by every adapter and every query in this DAO.
  private final RoomDatabase __db;

  // Reused for every insert; OR ABORT makes a constraint conflict, such as an Id that already
  // exists, throw instead of replacing the stored row.
  private final EntityInsertionAdapter<Nfc> __insertionAdapterOfNfc;

  // Deletes by the Id column alone; the other fields of the passed Nfc are ignored.
  private final EntityDeletionOrUpdateAdapter<Nfc> __deletionAdapterOfNfc;

  // Rewrites every column of the row whose Id matches the passed Nfc.
  private final EntityDeletionOrUpdateAdapter<Nfc> __updateAdapterOfNfc;

  public NfcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNfc = new EntityInsertionAdapter<Nfc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `nfc` (`Id`,`remote_id`,`name`,`identifier`,`comment`,`variant_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Nfc value) {
        // Fields are read straight from the public members; positions 1 to 6 follow the column
        // order in the INSERT text, so reordering one needs reordering the other.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        // remote_id and variant_id are bound with bindLong and name, identifier and comment with
        // bindString; a null field is stored as NULL, not as 0 or an empty string.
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
        if (value.identifier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.identifier);
        }
        if (value.comment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.comment);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
      }
    };
    this.__deletionAdapterOfNfc = new EntityDeletionOrUpdateAdapter<Nfc>(__db) {
      @Override
      public String createQuery() {
        // An Nfc with a null Id binds NULL here, and Id = NULL is never true in SQL, so no row is
        // deleted and no error is raised.
        return "DELETE FROM `nfc` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Nfc value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfNfc = new EntityDeletionOrUpdateAdapter<Nfc>(__db) {
      @Override
      public String createQuery() {
        // Id appears in both SET and WHERE and is bound to the same value twice, so the key is
        // kept; every other column is overwritten, including with nulls from unset fields.
        return "UPDATE OR ABORT `nfc` SET `Id` = ?,`remote_id` = ?,`name` = ?,`identifier` = ?,`comment` = ?,`variant_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Nfc value) {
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
        if (value.identifier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.identifier);
        }
        if (value.comment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.comment);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
        // Position 7 is the WHERE key and must carry the same Id as position 1, or the update
        // would move the row to a new key.
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Nfc> nfc) {
    // Room's guard against running this blocking write from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted element by element inside this one transaction; e.g. with three items
      // where the second conflicts, the exception skips the commit and the first insert is undone
      // too.
      __insertionAdapterOfNfc.insert(nfc);
      // Marks the transaction for commit; it is reached only when every insert above returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful, otherwise rolls back; in finally so the transaction is
      // always closed, even when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Nfc nfc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNfc.insert(nfc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Nfc nfc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single-row delete still gets its own transaction, so it commits on its own.
      __deletionAdapterOfNfc.handle(nfc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Nfc> nfc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own Id inside one transaction; elements whose Id is null or
      // matches no row change nothing and raise no error.
      __deletionAdapterOfNfc.handleMultiple(nfc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Nfc nfc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null or unmatched Id updates no row, and the changed-row count is not returned, so the
      // caller is not told.
      __updateAdapterOfNfc.handle(nfc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Nfc> findAll() {
    // No arguments are bound, so acquire is given a placeholder count of 0.
    final String _sql = "SELECT * FROM nfc";
    // The query object comes from Room's shared pool and must be released in finally so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so SELECT * column order does not matter; a renamed or
      // missing column throws here rather than reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<Nfc> _result = new ArrayList<Nfc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Nfc _item;
        _item = new Nfc();
        // Id is read with getInt and remote_id and variant_id with getLong, matching the field
        // types; NULL columns give null fields rather than 0.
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
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _item.identifier = null;
        } else {
          _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if filling a field throws, so the cursor is never left open and the query always
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Nfc> findByVariant(final long variantId) {
    // Returns every nfc row whose variant_id equals the argument; rows with a NULL variant_id
    // never match.
    final String _sql = "SELECT * FROM nfc WHERE variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at position 1, matching the count 1 passed to acquire.
    _statement.bindLong(_argIndex, variantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      // A variant with no tags yields an empty list, never null.
      final List<Nfc> _result = new ArrayList<Nfc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Nfc _item;
        _item = new Nfc();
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
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _item.identifier = null;
        } else {
          _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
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
  public Nfc findByRemoteId(final long remoteId) {
    // If several rows share a remote_id, only the first the cursor yields is returned, and without
    // ORDER BY SQL does not fix which row that is.
    final String _sql = "SELECT * FROM nfc WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Nfc _result;
      // moveToFirst is false on an empty result, so an unknown remote id gives null rather than an
      // empty Nfc.
      if(_cursor.moveToFirst()) {
        _result = new Nfc();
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
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _result.identifier = null;
        } else {
          _result.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        // Callers must check for null; no row was found for this remote id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Nfc findByIdentifier(final String identifier, final long variantId) {
    // Both conditions must hold, so a tag with the right identifier under another variant_id is
    // not returned.
    final String _sql = "SELECT * FROM nfc WHERE identifier = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null identifier binds NULL, and identifier = NULL is never true, so a null argument always
    // yields a null result.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // Placeholder 2 is variant_id; the count 2 passed to acquire must match the two bound
    // positions.
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final Nfc _result;
      // Only the first matching row is read; any further rows with the same identifier and variant
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Nfc();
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
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _result.identifier = null;
        } else {
          _result.identifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
      } else {
        // No tag with this identifier exists in the given variant.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally so an exception during mapping does not leak the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
