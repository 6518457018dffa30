/*
 * Implements FormFieldOptionDao on a Room database. The constructor prepares insert, delete-by-Id
 * and full-row update adapters, and each write method runs one of them inside its own transaction,
 * so a list either fully succeeds or is rolled back. The two finders map query rows back into
 * FormFieldOption objects by column name, and close the cursor and release the pooled query in
 * finally. The checked flag is the one field that needs conversion: a Boolean is written as 1, 0
 * or NULL, and read back as true for any nonzero value.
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

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormFieldOptionDao_Impl implements FormFieldOptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormFieldOption> __insertionAdapterOfFormFieldOption;

  private final EntityDeletionOrUpdateAdapter<FormFieldOption> __deletionAdapterOfFormFieldOption;

  private final EntityDeletionOrUpdateAdapter<FormFieldOption> __updateAdapterOfFormFieldOption;

  public FormFieldOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFieldOption = new EntityInsertionAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 5 follow this column list, and OR ABORT turns a constraint clash
        // into an exception that rolls back the calling transaction.
        return "INSERT OR ABORT INTO `FormFieldOption` (`Id`,`label`,`value`,`checked`,`FormField`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        final Integer _tmp;
        // Maps true to 1, false to 0 and null to NULL, so the column keeps three states.
        _tmp = value.isChecked() == null ? null : (value.isChecked() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getFormField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormField());
        }
      }
    };
    this.__deletionAdapterOfFormFieldOption = new EntityDeletionOrUpdateAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        // A null Id binds NULL, which matches no row, so nothing is deleted and no error is
        // raised.
        return "DELETE FROM `FormFieldOption` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormFieldOption = new EntityDeletionOrUpdateAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        // Id is bound at position 1 to write it back unchanged and at position 6 to pick the row.
        return "UPDATE OR ABORT `FormFieldOption` SET `Id` = ?,`label` = ?,`value` = ?,`checked` = ?,`FormField` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        final Integer _tmp;
        _tmp = value.isChecked() == null ? null : (value.isChecked() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getFormField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormField());
        }
        // The WHERE placeholder is the last one, so it must stay at the end if columns are added.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<FormFieldOption> formFieldOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a clash on any element rolls back the options
      // already inserted; an empty list commits nothing.
      __insertionAdapterOfFormFieldOption.insert(formFieldOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final FormFieldOption formFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormFieldOption.insert(formFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormFieldOption formFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an option that is not stored is not
      // reported.
      __deletionAdapterOfFormFieldOption.handle(formFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<FormFieldOption> formFieldOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormFieldOption.handleMultiple(formFieldOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FormFieldOption formField) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The parameter is named formField, but it holds a FormFieldOption; the row is chosen by its
      // Id.
      __updateAdapterOfFormFieldOption.handle(formField);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormFieldOption> findAll() {
    final String _sql = "SELECT * FROM FormFieldOption";
    // Zero arguments, since the query has no placeholder; every row of the table is loaded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfFormField = CursorUtil.getColumnIndexOrThrow(_cursor, "FormField");
      final List<FormFieldOption> _result = new ArrayList<FormFieldOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormFieldOption _item;
        _item = new FormFieldOption();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getInt(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.setLabel(null);
        } else {
          _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.setValue(null);
        } else {
          _item.setValue(_cursor.getString(_cursorIndexOfValue));
        }
        final Integer _tmp;
        // A NULL checked column leaves setChecked uncalled, so the field keeps whatever the
        // no-argument constructor set. Any nonzero value reads as true: 1 or 5 give true, and 0
        // gives false.
        _tmp = _cursor.isNull(_cursorIndexOfChecked) ? null : _cursor.getInt(_cursorIndexOfChecked);
        if (_tmp != null) {
          _item.setChecked(_tmp != 0);
        }
        if (_cursor.isNull(_cursorIndexOfFormField)) {
          _item.setFormField(null);
        } else {
          _item.setFormField(_cursor.getInt(_cursorIndexOfFormField));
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
  public List<FormFieldOption> findByField(final int FormField) {
    // The parameter is an int, so options whose FormField column is NULL never match.
    final String _sql = "SELECT * FROM FormFieldOption WHERE FormField = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, FormField);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfFormField = CursorUtil.getColumnIndexOrThrow(_cursor, "FormField");
      // Sized to the row count; no match gives an empty list, not null.
      final List<FormFieldOption> _result = new ArrayList<FormFieldOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormFieldOption _item;
        _item = new FormFieldOption();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getInt(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.setLabel(null);
        } else {
          _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.setValue(null);
        } else {
          _item.setValue(_cursor.getString(_cursorIndexOfValue));
        }
        final Integer _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfChecked) ? null : _cursor.getInt(_cursorIndexOfChecked);
        if (_tmp != null) {
          _item.setChecked(_tmp != 0);
        }
        if (_cursor.isNull(_cursorIndexOfFormField)) {
          _item.setFormField(null);
        } else {
          _item.setFormField(_cursor.getInt(_cursorIndexOfFormField));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even on an exception, so the cursor is closed and the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the Boolean flag is converted inline in the code above and no registered
  // converter is used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
