/*
 * Stores Form rows in a Room database and reads them back as Form objects. The constructor builds
 * three reusable statement adapters: insert, delete by Id, and full-row update by Id. Each write
 * method runs one adapter inside its own transaction, so a list call either applies to every
 * element or, if one element fails, to none. Each finder runs a SELECT, finds every column's
 * position by name, copies each row into a new Form field by field, and closes the cursor and
 * releases the pooled query in a finally block. Every method works synchronously on the shared
 * __db, so callers wait for the database work to finish.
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

import net.renrarix.situate.RoomDb.entity.Form;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
  // Shared database handle; each method opens its own transaction or cursor on it, and no state is
  // kept between calls.
  private final RoomDatabase __db;

  // Holds one prepared INSERT that is reused for every Form passed to insert or insertAll.
  private final EntityInsertionAdapter<Form> __insertionAdapterOfForm;

  // Matches rows by Id only, so the other fields of the passed Form play no part in a delete.
  private final EntityDeletionOrUpdateAdapter<Form> __deletionAdapterOfForm;

  // Rewrites all six columns of the row whose Id equals the passed Form's Id.
  private final EntityDeletionOrUpdateAdapter<Form> __updateAdapterOfForm;

  public FormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForm = new EntityInsertionAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a repeated unique key, fail the statement
        // with an exception that propagates out of insert or insertAll and rolls back their
        // transaction.
        return "INSERT OR ABORT INTO `Form` (`Id`,`remote_id`,`variant_id`,`submission_id`,`name`,`submit_text`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        // Positions 1 to 6 must follow the column list in the INSERT above, so adding or
        // reordering a column means changing both places; a null field is written as SQL NULL, not
        // skipped.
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
        if (value.getVariant_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariant_id());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          // submission_id, name and submit_text are text columns, bound with bindString, while the
          // first three columns are integers.
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSubmit_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmit_text());
        }
      }
    };
    this.__deletionAdapterOfForm = new EntityDeletionOrUpdateAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        // If the Form's Id is null, NULL is bound, and because `Id = NULL` is never true in SQL,
        // no row is deleted and no error is raised.
        return "DELETE FROM `Form` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfForm = new EntityDeletionOrUpdateAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        // Id appears twice: position 1 writes the Id back to itself, and position 7 selects the
        // row in WHERE. A Form whose Id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Form` SET `Id` = ?,`remote_id` = ?,`variant_id` = ?,`submission_id` = ?,`name` = ?,`submit_text` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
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
        if (value.getVariant_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariant_id());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSubmit_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmit_text());
        }
        // The WHERE placeholder is the seventh and last, so it must keep position 7 if columns are
        // added to the SET list.
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Form> forms) {
    // This check runs before the transaction opens, so a call from inside a suspending transaction
    // fails before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back
      // the rows already inserted. For example, a list of three where the third clashes leaves
      // none of the three stored. An empty list runs no statement and commits nothing.
      __insertionAdapterOfForm.insert(forms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Form form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in a transaction like the list form, so a failed insert leaves no partial change.
      __insertionAdapterOfForm.insert(form);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Form form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped here, so the caller
      // cannot tell whether a matching row existed.
      __deletionAdapterOfForm.handle(form);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Form> forms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, and a failure part-way restores the rows already
      // deleted.
      __deletionAdapterOfForm.handleMultiple(forms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Form form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an update of a Form with an unknown or null Id
      // looks the same to the caller as a successful one.
      __updateAdapterOfForm.handle(form);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Form> findAllByVariant(final int variant_id) {
    final String _sql = "SELECT * FROM Form WHERE variant_id = ?";
    // Takes a pooled query sized for one argument; it must be returned with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; the int argument is widened to long for binding.
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name, so the order of columns returned by SELECT * does not
      // matter. A missing column makes getColumnIndexOrThrow throw instead of reading a wrong
      // slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubmitText = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text");
      // Sized to the row count up front; no matching rows gives an empty list, never null.
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Form _item;
        _item = new Form();
        // Each nullable column is tested with isNull before reading, because getInt on a NULL
        // value would not give null and would leave a number in the field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          // remote_id is read as long, while Id and variant_id are read as int.
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.setVariant_id(null);
        } else {
          _item.setVariant_id(_cursor.getInt(_cursorIndexOfVariantId));
        }
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _item.setSubmission_id(null);
        } else {
          _item.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSubmitText)) {
          _item.setSubmit_text(null);
        } else {
          _item.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Form findByRemoteId(final int remote_id) {
    // Only the first matching row is mapped. With no ORDER BY, SQLite decides which row comes
    // first when several share a remote_id.
    final String _sql = "SELECT * FROM Form WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubmitText = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text");
      final Form _result;
      // moveToFirst is false when no row matched, and the method then returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Form();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.setVariant_id(null);
        } else {
          _result.setVariant_id(_cursor.getInt(_cursorIndexOfVariantId));
        }
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _result.setSubmission_id(null);
        } else {
          _result.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSubmitText)) {
          _result.setSubmit_text(null);
        } else {
          _result.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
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
  public Form findByRemoteIdAndVariant(final int remote_id, final int variant_id) {
    // Both conditions must hold. For remote_id 7 and variant_id 2, a row with remote_id 7 and
    // variant_id 3 is not returned.
    final String _sql = "SELECT * FROM Form WHERE remote_id = ? AND variant_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    // The second placeholder takes variant_id, matching the order of the ? marks in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, variant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubmitText = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text");
      final Form _result;
      // As with findByRemoteId, only the first matching row is used, and null is returned when
      // there is none.
      if(_cursor.moveToFirst()) {
        _result = new Form();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.setVariant_id(null);
        } else {
          _result.setVariant_id(_cursor.getInt(_cursorIndexOfVariantId));
        }
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _result.setSubmission_id(null);
        } else {
          _result.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSubmitText)) {
          _result.setSubmit_text(null);
        } else {
          _result.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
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
  public List<Form> findAll() {
    // With no WHERE clause, the whole table is loaded into memory as one list, and the query takes
    // zero arguments.
    final String _sql = "SELECT * FROM Form";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubmitText = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text");
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Form _item;
        _item = new Form();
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
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.setVariant_id(null);
        } else {
          _item.setVariant_id(_cursor.getInt(_cursorIndexOfVariantId));
        }
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _item.setSubmission_id(null);
        } else {
          _item.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSubmitText)) {
          _item.setSubmit_text(null);
        } else {
          _item.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a number or a string and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
