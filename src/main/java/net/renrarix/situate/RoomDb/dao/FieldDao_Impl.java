/*
 * Implements FieldDao on a Room database with SQL on the FormField table. The constructor builds
 * three statement adapters: insert, delete by Id and update by Id. Each write method runs its
 * adapter inside a transaction. Each query method acquires a pooled statement, binds its
 * arguments, copies cursor rows column by column into new FormField objects, then closes the
 * cursor and releases the statement in a finally block. Null columns stay null on the entity, and
 * the required flag is stored as 1 or 0.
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

import net.renrarix.situate.RoomDb.entity.FormField;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldDao_Impl implements FieldDao {
  // The one database that every adapter and query in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<FormField> __insertionAdapterOfFormField;

  // Binds only the Id, so the other fields of the object passed in play no part in a delete.
  private final EntityDeletionOrUpdateAdapter<FormField> __deletionAdapterOfFormField;

  // Rewrites every column of the row whose Id matches the object's Id.
  private final EntityDeletionOrUpdateAdapter<FormField> __updateAdapterOfFormField;

  public FieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormField = new EntityInsertionAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is the bind order below: 1 Id, 2 name, 3 label, 4 help_label, 5
        // type, 6 position, 7 required, 8 placeholder, 9 Form. A change to the column list needs
        // the same change to the indices. OR ABORT makes a constraint violation abort the
        // statement with an exception.
        return "INSERT OR ABORT INTO `FormField` (`Id`,`name`,`label`,`help_label`,`type`,`position`,`required`,`placeholder`,`Form`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        // A null field is bound as SQL NULL, never skipped, so all nine placeholders always get a
        // value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHelp_label() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHelp_label());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPosition());
        }
        final Integer _tmp;
        // Turns the Boolean into a column value: true gives 1, false gives 0 and null gives NULL;
        // the readers below turn any non-zero value back into true.
        _tmp = value.isRequired() == null ? null : (value.isRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlaceholder());
        }
        if (value.getForm() == null) {
          stmt.bindNull(9);
        } else {
          // Form holds the owning form's id, the value that findByForm filters on.
          stmt.bindLong(9, value.getForm());
        }
      }
    };
    this.__deletionAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id alone; a null Id binds NULL, and in SQL `Id = NULL` matches no row, so
        // nothing is deleted.
        return "DELETE FROM `FormField` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the nine SET values, then the Id for WHERE. Both Id slots come from
        // getId, so this statement never changes a row's key.
        return "UPDATE OR ABORT `FormField` SET `Id` = ?,`name` = ?,`label` = ?,`help_label` = ?,`type` = ?,`position` = ?,`required` = ?,`placeholder` = ?,`Form` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHelp_label() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHelp_label());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPosition());
        }
        final Integer _tmp;
        _tmp = value.isRequired() == null ? null : (value.isRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlaceholder());
        }
        if (value.getForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getForm());
        }
        // Binds the tenth placeholder, the WHERE Id; without it the statement would have an
        // unbound parameter.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final FormField field) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite gave the new row.
      long _result = __insertionAdapterOfFormField.insertAndReturnId(field);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FormField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with the object's Id exists, 0
      // when none does, so callers can tell a missed update.
      _total +=__updateAdapterOfFormField.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormField field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a row that is not there passes without
      // notice.
      __deletionAdapterOfFormField.handle(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormField> findByForm(final int formId) {
    // Sorted by ascending position; SQLite puts NULL positions first in ascending order.
    final String _sql = "SELECT * FROM FormField WHERE Form = ? ORDER BY position ASC";
    // Takes a pooled query object sized for one argument; it has to be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as is, without copying it first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; getColumnIndexOrThrow throws
      // when a column is missing, so a schema change fails here and not partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfHelpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "help_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "Form");
      // Sized to the row count; with no rows the result is an empty list, never null.
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormField _item;
        _item = new FormField();
        final Integer _tmpId;
        // isNull is checked before getInt, because reading a NULL as an int would lose the
        // difference between NULL and a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpHelp_label;
        if (_cursor.isNull(_cursorIndexOfHelpLabel)) {
          _tmpHelp_label = null;
        } else {
          _tmpHelp_label = _cursor.getString(_cursorIndexOfHelpLabel);
        }
        _item.setHelp_label(_tmpHelp_label);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        // Examples: a stored 1 gives true, 0 gives false, 2 gives true and NULL gives null.
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        _item.setPlaceholder(_tmpPlaceholder);
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns both to Room even when a
      // row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormField findByFormAndNameAndPosition(final int formId, final String name, final int position) {
    // name is compared with `=`, so a null name binds NULL, matches no row, and the method returns
    // null.
    final String _sql = "SELECT * FROM FormField WHERE Form = ? AND name = ? AND position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfHelpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "help_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "Form");
      final FormField _result;
      // Reads the first row only; if several rows share form, name and position, the query has no
      // ORDER BY to set which one comes back.
      if(_cursor.moveToFirst()) {
        _result = new FormField();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpHelp_label;
        if (_cursor.isNull(_cursorIndexOfHelpLabel)) {
          _tmpHelp_label = null;
        } else {
          _tmpHelp_label = _cursor.getString(_cursorIndexOfHelpLabel);
        }
        _result.setHelp_label(_tmpHelp_label);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _result.setRequired(_tmpRequired);
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        _result.setPlaceholder(_tmpPlaceholder);
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        _result.setForm(_tmpForm);
      } else {
        // With no matching row the result is null, not an exception, so callers must check it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormField findById(final int id) {
    // The same column mapping as findByForm, applied to the first row only.
    final String _sql = "SELECT * FROM FormField WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfHelpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "help_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "Form");
      final FormField _result;
      // A missing Id gives no row, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new FormField();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpHelp_label;
        if (_cursor.isNull(_cursorIndexOfHelpLabel)) {
          _tmpHelp_label = null;
        } else {
          _tmpHelp_label = _cursor.getString(_cursorIndexOfHelpLabel);
        }
        _result.setHelp_label(_tmpHelp_label);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _result.setRequired(_tmpRequired);
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        _result.setPlaceholder(_tmpPlaceholder);
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        _result.setForm(_tmpForm);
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
  public List<FormField> findAll() {
    final String _sql = "SELECT * FROM FormField";
    // Takes no arguments, and with no ORDER BY the rows come back in whatever order SQLite scans
    // them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfHelpLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "help_label");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "Form");
      // Sized to the row count; an empty table gives an empty list.
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormField _item;
        _item = new FormField();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpHelp_label;
        if (_cursor.isNull(_cursorIndexOfHelpLabel)) {
          _tmpHelp_label = null;
        } else {
          _tmpHelp_label = _cursor.getString(_cursorIndexOfHelpLabel);
        }
        _item.setHelp_label(_tmpHelp_label);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequired);
        }
        _tmpRequired = _tmp == null ? null : _tmp != 0;
        _item.setRequired(_tmpRequired);
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        _item.setPlaceholder(_tmpPlaceholder);
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: each column maps to an Integer, a String or the Boolean that is
  // turned into 0 or 1 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
