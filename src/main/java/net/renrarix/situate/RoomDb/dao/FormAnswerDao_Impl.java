/*
 * Stores and reads FormAnswer records in the SQLite table `FormAnswer` through Room, implementing
 * FormAnswerDao. The constructor builds three statement adapters on the shared RoomDatabase:
 * insert, delete by Id, and full-row update by Id. Each write method runs its adapter inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction in
 * the finally block, so any exception rolls the write back. The two reads run SQL directly, look
 * up column indexes by name, and copy each cursor row into a new FormAnswer through its setters,
 * keeping SQL NULL as Java null.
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

import net.renrarix.situate.RoomDb.entity.FormAnswer;

@SuppressWarnings("unchecked")
public final class FormAnswerDao_Impl implements FormAnswerDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a constraint conflict aborts the statement with an exception, and the
   * surrounding transaction in insert or insertAll then rolls back.
   */
  private final EntityInsertionAdapter<FormAnswer> __insertionAdapterOfFormAnswer;

  private final EntityDeletionOrUpdateAdapter<FormAnswer> __deletionAdapterOfFormAnswer;

  private final EntityDeletionOrUpdateAdapter<FormAnswer> __updateAdapterOfFormAnswer;

  public FormAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormAnswer = new EntityInsertionAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormAnswer` (`Id`,`applicationId`,`variantId`,`submission_id`,`formRemoteId`,`jsonFormAnswer`,`userToken`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        // Parameters 1 to 7 follow the column order of the INSERT list; each nullable wrapper is
        // bound as NULL instead of being unboxed, which would throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApplicationId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariantId());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getFormRemoteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormRemoteId());
        }
        if (value.getJsonFormAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonFormAnswer());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserToken());
        }
      }
    };
    this.__deletionAdapterOfFormAnswer = new EntityDeletionOrUpdateAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FormAnswer` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        // Only the Id is bound; when it is null the clause becomes `Id = NULL`, which SQL never
        // treats as true, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormAnswer = new EntityDeletionOrUpdateAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FormAnswer` SET `Id` = ?,`applicationId` = ?,`variantId` = ?,`submission_id` = ?,`formRemoteId` = ?,`jsonFormAnswer` = ?,`userToken` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        // Binds eight parameters: 1 to 7 are the new column values and 8 is the WHERE key, so the
        // statement rewrites every column of the row it matches.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApplicationId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariantId());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getFormRemoteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormRemoteId());
        }
        if (value.getJsonFormAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonFormAnswer());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserToken());
        }
        // Parameter 8 reads the same getId as parameter 1, so the Id itself never changes through
        // this statement; a null Id matches no row and the update affects 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertAll(final List<FormAnswer> formAnswers) {
    // Room check that fails fast when a suspending transaction is active, because this blocking
    // transaction would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element also undoes the
      // rows already inserted; the returned row ids are in list order, and an empty list gives an
      // empty array.
      long[] _result = __insertionAdapterOfFormAnswer.insertAndReturnIdsArray(formAnswers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final FormAnswer formAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row.
      long _result = __insertionAdapterOfFormAnswer.insertAndReturnId(formAnswer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormAnswer formAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether a row
      // matched.
      __deletionAdapterOfFormAnswer.handle(formAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<FormAnswer> formAnswers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per list element, all within one transaction.
      __deletionAdapterOfFormAnswer.handleMultiple(formAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FormAnswer formAnswer) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and stays 0 when no row has the given Id; a match on one row gives 1.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfFormAnswer.handle(formAnswer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormAnswer> findAll() {
    final String _sql = "SELECT * FROM FormAnswer";
    // The statement comes from Room's pool with zero arguments and must be released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory, so rows are read from the
    // live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop; getColumnIndexOrThrow throws if
      // the result has no such column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfFormRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "formRemoteId");
      final int _cursorIndexOfJsonFormAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFormAnswer");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      // Pre-sizes the list to the row count to avoid regrowth.
      final List<FormAnswer> _result = new ArrayList<FormAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormAnswer _item;
        _item = new FormAnswer();
        final Integer _tmpId;
        // The isNull check comes first because getInt returns 0 for NULL, which would be
        // indistinguishable from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.setApplicationId(_tmpApplicationId);
        final Integer _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _item.setVariantId(_tmpVariantId);
        final String _tmpSubmission_id;
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _tmpSubmission_id = null;
        } else {
          _tmpSubmission_id = _cursor.getString(_cursorIndexOfSubmissionId);
        }
        _item.setSubmission_id(_tmpSubmission_id);
        final Integer _tmpFormRemoteId;
        if (_cursor.isNull(_cursorIndexOfFormRemoteId)) {
          _tmpFormRemoteId = null;
        } else {
          _tmpFormRemoteId = _cursor.getInt(_cursorIndexOfFormRemoteId);
        }
        _item.setFormRemoteId(_tmpFormRemoteId);
        final String _tmpJsonFormAnswer;
        if (_cursor.isNull(_cursorIndexOfJsonFormAnswer)) {
          _tmpJsonFormAnswer = null;
        } else {
          _tmpJsonFormAnswer = _cursor.getString(_cursorIndexOfJsonFormAnswer);
        }
        _item.setJsonFormAnswer(_tmpJsonFormAnswer);
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _item.setUserToken(_tmpUserToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when reading throws; the pooled statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormAnswer findById(final long id) {
    final String _sql = "SELECT * FROM FormAnswer WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indexes start at 1, so the single placeholder is bound at index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
      final int _cursorIndexOfFormRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "formRemoteId");
      final int _cursorIndexOfJsonFormAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFormAnswer");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final FormAnswer _result;
      // Only the first row is read; if several rows share the Id the others are ignored, and with
      // no row the branch below returns null.
      if(_cursor.moveToFirst()) {
        _result = new FormAnswer();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _result.setApplicationId(_tmpApplicationId);
        final Integer _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _result.setVariantId(_tmpVariantId);
        final String _tmpSubmission_id;
        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
          _tmpSubmission_id = null;
        } else {
          _tmpSubmission_id = _cursor.getString(_cursorIndexOfSubmissionId);
        }
        _result.setSubmission_id(_tmpSubmission_id);
        final Integer _tmpFormRemoteId;
        if (_cursor.isNull(_cursorIndexOfFormRemoteId)) {
          _tmpFormRemoteId = null;
        } else {
          _tmpFormRemoteId = _cursor.getInt(_cursorIndexOfFormRemoteId);
        }
        _result.setFormRemoteId(_tmpFormRemoteId);
        final String _tmpJsonFormAnswer;
        if (_cursor.isNull(_cursorIndexOfJsonFormAnswer)) {
          _tmpJsonFormAnswer = null;
        } else {
          _tmpJsonFormAnswer = _cursor.getString(_cursorIndexOfJsonFormAnswer);
        }
        _result.setJsonFormAnswer(_tmpJsonFormAnswer);
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _result.setUserToken(_tmpUserToken);
      } else {
        // Callers must handle null when no row has the given Id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to Integer or String without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
