/*
 * Stores FormFieldValidations rows in a Room database through three prepared-statement adapters,
 * built once in the constructor, plus one hand-written SELECT. Each write method wraps its adapter
 * call in its own transaction. If the statement throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the change back. findByField binds the field id into a pooled query, turns
 * each cursor row into a new FormFieldValidations through its setters, then closes the cursor and
 * releases the query. The insert and update adapters bind the same five columns in the same order,
 * so a new column must be added to both and to the read path.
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

import net.renrarix.situate.RoomDb.entity.FormFieldValidations;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormFieldValidationsDao_Impl implements FormFieldValidationsDao {
  // The one database this DAO writes to and reads from; all three adapters are bound to it in the
  // constructor.
  private final RoomDatabase __db;

  // Built once and reused for every insert; OR ABORT means a constraint conflict throws rather
  // than replacing or ignoring the existing row.
  private final EntityInsertionAdapter<FormFieldValidations> __insertionAdapterOfFormFieldValidations;

  private final EntityDeletionOrUpdateAdapter<FormFieldValidations> __deletionAdapterOfFormFieldValidations;

  private final EntityDeletionOrUpdateAdapter<FormFieldValidations> __updateAdapterOfFormFieldValidations;

  public FormFieldValidationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFieldValidations = new EntityInsertionAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormFieldValidations` (`Id`,`type`,`value`,`message`,`FormField`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        // Each nullable getter becomes bindNull or a typed bind, and positions 1 to 5 must follow
        // the column list in the INSERT text, e.g. message goes to position 4.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getFormField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormField());
        }
      }
    };
    this.__deletionAdapterOfFormFieldValidations = new EntityDeletionOrUpdateAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by Id only; a null Id binds NULL, and Id = NULL is never true in SQL,
        // so no row is deleted.
        return "DELETE FROM `FormFieldValidations` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormFieldValidations = new EntityDeletionOrUpdateAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        // Id sits in both SET and WHERE with the same value, so the key is kept while type, value,
        // message and FormField are overwritten, nulls included.
        return "UPDATE OR ABORT `FormFieldValidations` SET `Id` = ?,`type` = ?,`value` = ?,`message` = ?,`FormField` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getFormField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormField());
        }
        // Position 6 is the WHERE key; it must carry the same Id as position 1 or the row's key
        // would change.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final FormFieldValidations formFieldValidations) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormFieldValidations.insert(formFieldValidations);
      // Reached only when the insert did not throw; without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FormFieldValidations formFieldValidations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is not passed on, so an Id that matches no row finishes without
      // error.
      __updateAdapterOfFormFieldValidations.handle(formFieldValidations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormFieldValidations formFieldValidations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormFieldValidations.handle(formFieldValidations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormFieldValidations> findByField(final int formFieldId) {
    final String _sql = "SELECT * FROM FormFieldValidations WHERE FormField = ?";
    // The 1 is the number of placeholders in the SQL; the int id is widened to long by bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formFieldId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfFormField = CursorUtil.getColumnIndexOrThrow(_cursor, "FormField");
      // Sized from the row count; a field id with no validations yields an empty list, never null.
      final List<FormFieldValidations> _result = new ArrayList<FormFieldValidations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormFieldValidations _item;
        _item = new FormFieldValidations();
        final Integer _tmpId;
        // A NULL column becomes a null boxed value rather than 0 or an empty string, e.g. a NULL
        // Id leaves getId() returning null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final Integer _tmpFormField;
        if (_cursor.isNull(_cursorIndexOfFormField)) {
          _tmpFormField = null;
        } else {
          _tmpFormField = _cursor.getInt(_cursorIndexOfFormField);
        }
        _item.setFormField(_tmpFormField);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws; release hands the query object back to Room's pool for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
