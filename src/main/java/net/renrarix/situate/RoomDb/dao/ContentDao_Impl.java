/*
 * Maps rows of the `contents` table to Content objects and back through Room's SQLite layer. The
 * constructor builds three adapters, one each for insert, delete by Id and full-row update, and
 * their bind methods copy each Content field into numbered statement parameters. The write methods
 * wrap each adapter call in a transaction, so a failure part-way through undoes every row of that
 * call. The three read methods run a SELECT, find each column's index by name and copy every row
 * into a new Content, turning SQL NULL into Java null and 0/1 integers into Booleans. All methods
 * share one RoomDatabase and check that they are not called inside a suspending transaction.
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

import net.renrarix.situate.RoomDb.entity.Content;

/**
 * Implements ContentDao against the `contents` table, holding no per-call state besides the
 * database and the three adapters built in the constructor.
 */
public final class ContentDao_Impl implements ContentDao {
  /**
   * Database that owns the connection and transactions used by every method; all three adapters
   * are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 20-column INSERT and its binding; shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  /**
   * Binds only the Id of a Content to delete its row; shared by delete and deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<Content> __deletionAdapterOfContent;

  /**
   * Binds all 20 columns and then the Id again for the WHERE clause; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<Content> __updateAdapterOfContent;

  /**
   * Builds all three adapters up front, so each statement's SQL text and parameter order stay
   * fixed for the life of this object.
   */
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies only the SQL text and the binding of one Content; the Room
    // base class prepares the statement from createQuery and runs it.
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind method below must stay in the same order: placeholder N
        // gets column N, so the fourth ? is show_title and the sixteenth is cache_page. OR ABORT
        // makes a constraint conflict fail the statement with an exception rather than replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `contents` (`Id`,`remote_id`,`name`,`show_title`,`overview`,`body`,`type`,`start_time`,`end_time`,`share_url`,`twitter`,`indoor_map_id`,`outdoor_map_id`,`form_id`,`url`,`cache_page`,`offline_warning`,`share_details`,`details_share_confirmation`,`details_shared`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Each nullable field gets bindNull when it is null rather than a default value, so a
        // missing value is stored as SQL NULL and reads back as null.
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
        // SQLite has no boolean type, so showTitle is stored as 1 for true and 0 for false, and
        // null stays NULL; the read methods reverse this mapping.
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
        if (value.body == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.body);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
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
        if (value.shareUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shareUrl);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        // Map and form ids are bound as longs here, while the read methods take them back with
        // getInt.
        if (value.indoor_map_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.indoor_map_id);
        }
        if (value.outdoor_map_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.outdoor_map_id);
        }
        if (value.form_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.form_id);
        }
        if (value.url == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.url);
        }
        // Same true/false/null to 1/0/NULL mapping as show_title, here applied to cache_page.
        final Integer _tmp_1;
        if (value.cache_page == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.cache_page ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.offline_warning == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.offline_warning);
        }
        // share_details is bound as a plain number, not through the Boolean mapping, so any
        // integer is stored as given; findSharedDetails later matches it only when it equals
        // exactly 1.
        if (value.share_details == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.share_details);
        }
        // details_share_confirmation and details_shared use the Boolean mapping; together with
        // share_details they form the filter in findSharedDetails.
        final Integer _tmp_2;
        if (value.details_share_confirmation == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.details_share_confirmation ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.details_shared == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.details_shared ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // Only the Id identifies the row, so the other fields of the passed Content do not matter.
        // A null Id binds NULL, and `Id = NULL` is never true in SQL, so nothing is deleted.
        return "DELETE FROM `contents` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Only parameter 1 exists in the DELETE, so only the Id is bound.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // Every column, Id included, is overwritten from the object, and the row is chosen by that
        // same Id, so the SET and WHERE values for Id are always equal. A Content whose Id matches
        // no row changes nothing and raises no error.
        return "UPDATE OR ABORT `contents` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`overview` = ?,`body` = ?,`type` = ?,`start_time` = ?,`end_time` = ?,`share_url` = ?,`twitter` = ?,`indoor_map_id` = ?,`outdoor_map_id` = ?,`form_id` = ?,`url` = ?,`cache_page` = ?,`offline_warning` = ?,`share_details` = ?,`details_share_confirmation` = ?,`details_shared` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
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
        if (value.body == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.body);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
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
        if (value.shareUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shareUrl);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        if (value.indoor_map_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.indoor_map_id);
        }
        if (value.outdoor_map_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.outdoor_map_id);
        }
        if (value.form_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.form_id);
        }
        if (value.url == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.url);
        }
        final Integer _tmp_1;
        if (value.cache_page == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.cache_page ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.offline_warning == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.offline_warning);
        }
        if (value.share_details == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.share_details);
        }
        final Integer _tmp_2;
        if (value.details_share_confirmation == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.details_share_confirmation ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.details_shared == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.details_shared ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // Parameter 21 feeds the WHERE clause and repeats the Id bound to parameter 1; with a null
        // Id the WHERE test is never true, so no row is updated.
        if (value.Id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.Id);
        }
      }
    };
  }

  /**
   * Inserts every model in list order inside one transaction. If any insert aborts, the exception
   * skips setTransactionSuccessful and endTransaction rolls back the rows this call already
   * inserted; an empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(List<Content> models) {
    // Throws if the calling thread is inside a suspending transaction, since this blocking call
    // cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(models);
      // Marking success before the finally block is what lets endTransaction commit; an exception
      // from the insert jumps past this line, and the transaction is rolled back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of insertAll with the same transaction and rollback rules; a constraint
   * conflict reaches the caller as an exception.
   */
  @Override
  public void insert(Content model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose Id equals model.Id; no count of removed rows is returned, so deleting a
   * row that does not exist fails silently.
   */
  @Override
  public void delete(Content model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContent.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the Id-only DELETE once per model inside one transaction; an exception on any model rolls
   * back the deletions already made by this call.
   */
  @Override
  public void deleteAll(List<Content> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContent.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with model.Id from every field of model inside a transaction; the Id must
   * already be set, since it is the only match key.
   */
  @Override
  public void update(Content model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContent.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose remote_id equals id, or null when none matches. The key is
   * remote_id, not the Id column that delete and update match on. If several rows share one
   * remote_id, only the first the cursor yields is read, and with no ORDER BY that choice is not
   * fixed.
   */
  @Override
  public Content findById(long id) {
    final String _sql = "SELECT * FROM contents WHERE remote_id = ?";
    // Takes a pooled query object sized for one argument; it must be released in the finally block
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are numbered from 1, so index 1 is the single ? in the SQL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the cursor stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so SELECT * may
      // return columns in any order; a missing column throws here instead of filling the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfIndoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_map_id");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCachePage = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_page");
      final int _cursorIndexOfOfflineWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_warning");
      final int _cursorIndexOfShareDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "share_details");
      final int _cursorIndexOfDetailsShareConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "details_share_confirmation");
      final int _cursorIndexOfDetailsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shared");
      final Content _result;
      // Only the first row becomes a Content; an empty result leaves _result null, which is what
      // the caller receives.
      if(_cursor.moveToFirst()) {
        _result = new Content();
        // Each column is checked with isNull before it is read, because a numeric getter on a NULL
        // column does not return null, and a nullable field would lose the difference between 0
        // and missing.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          // Id is read as an int, while remote_id below is read as a long.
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
        // Reverses the insert mapping: NULL stays null, 0 becomes false and any other integer
        // becomes true, so a stored 1 or 5 both read back as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        Boolean _tmpShowTitle;
        if(_tmp == null) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _tmp != 0;
        }
        _result.showTitle = _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _result.overview = null;
        } else {
          _result.overview = _cursor.getString(_cursorIndexOfOverview);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _result.body = null;
        } else {
          _result.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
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
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _result.shareUrl = null;
        } else {
          _result.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        if (_cursor.isNull(_cursorIndexOfTwitter)) {
          _result.twitter = null;
        } else {
          _result.twitter = _cursor.getString(_cursorIndexOfTwitter);
        }
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _result.indoor_map_id = null;
        } else {
          _result.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _result.outdoor_map_id = null;
        } else {
          _result.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _result.form_id = null;
        } else {
          _result.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        Boolean _tmpCache_page;
        if(_tmp_1 == null) {
          _tmpCache_page = null;
        } else {
          _tmpCache_page = _tmp_1 != 0;
        }
        _result.cache_page = _tmpCache_page;
        if (_cursor.isNull(_cursorIndexOfOfflineWarning)) {
          _result.offline_warning = null;
        } else {
          _result.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        }
        // share_details is read as a plain integer and not turned into a Boolean, so a stored 2
        // reads back as 2.
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _result.share_details = null;
        } else {
          _result.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        Boolean _tmpDetails_share_confirmation;
        if(_tmp_2 == null) {
          _tmpDetails_share_confirmation = null;
        } else {
          _tmpDetails_share_confirmation = _tmp_2 != 0;
        }
        _result.details_share_confirmation = _tmpDetails_share_confirmation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        Boolean _tmpDetails_shared;
        if(_tmp_3 == null) {
          _tmpDetails_shared = null;
        } else {
          _tmpDetails_shared = _tmp_3 != 0;
        }
        _result.details_shared = _tmpDetails_shared;
      } else {
        _result = null;
      }
      // Returning inside try still runs the finally block, so the cursor is closed before the
      // caller gets the object.
      return _result;
    } finally {
      // Closes the cursor first, then hands the query object back to its pool; both steps run even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of contents as a new list in cursor order, with no ORDER BY; an empty table
   * gives an empty list, never null.
   */
  @Override
  public List<Content> findAll() {
    final String _sql = "SELECT * FROM contents";
    // Zero bind arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same blocking query call as findById; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup happens once per call rather than once per row, so the loop only reads
      // values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfIndoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_map_id");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCachePage = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_page");
      final int _cursorIndexOfOfflineWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_warning");
      final int _cursorIndexOfShareDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "share_details");
      final int _cursorIndexOfDetailsShareConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "details_share_confirmation");
      final int _cursorIndexOfDetailsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shared");
      // getCount presizes the list to the row count; with 12 rows the list holds the 12 items
      // without growing.
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends once it moves past the last row.
      while(_cursor.moveToNext()) {
        final Content _item;
        // Each row gets its own new Content, so items in the returned list share no state.
        _item = new Content();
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
        // Same 0/1/NULL to Boolean decoding as in findById, repeated for each flag column of each
        // row.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmpShowTitle;
        if(_tmp == null) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _tmp != 0;
        }
        _item.showTitle = _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _item.overview = null;
        } else {
          _item.overview = _cursor.getString(_cursorIndexOfOverview);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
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
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _item.shareUrl = null;
        } else {
          _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        if (_cursor.isNull(_cursorIndexOfTwitter)) {
          _item.twitter = null;
        } else {
          _item.twitter = _cursor.getString(_cursorIndexOfTwitter);
        }
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _item.indoor_map_id = null;
        } else {
          _item.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _item.outdoor_map_id = null;
        } else {
          _item.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _item.form_id = null;
        } else {
          _item.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        final Boolean _tmpCache_page;
        if(_tmp_1 == null) {
          _tmpCache_page = null;
        } else {
          _tmpCache_page = _tmp_1 != 0;
        }
        _item.cache_page = _tmpCache_page;
        if (_cursor.isNull(_cursorIndexOfOfflineWarning)) {
          _item.offline_warning = null;
        } else {
          _item.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        }
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _item.share_details = null;
        } else {
          _item.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        final Boolean _tmpDetails_share_confirmation;
        if(_tmp_2 == null) {
          _tmpDetails_share_confirmation = null;
        } else {
          _tmpDetails_share_confirmation = _tmp_2 != 0;
        }
        _item.details_share_confirmation = _tmpDetails_share_confirmation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        final Boolean _tmpDetails_shared;
        if(_tmp_3 == null) {
          _tmpDetails_shared = null;
        } else {
          _tmpDetails_shared = _tmp_3 != 0;
        }
        _item.details_shared = _tmpDetails_shared;
        _result.add(_item);
      }
      // The list is returned only after every row is copied; the finally block then closes the
      // cursor.
      return _result;
    } finally {
      // Same release order as findById: cursor closed, then query object released, even on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows where share_details is 1, details_share_confirmation is 1 and details_shared is
   * 0; the per-row copy is the same as in findAll.
   */
  @Override
  public List<Content> findSharedDetails() {
    // A NULL in any of the three columns makes its comparison unknown, so that row is left out; a
    // row whose details_shared is null is not returned even when its other two flags are set.
    // Through the Boolean mapping, 1 and 0 here stand for true and false.
    final String _sql = "SELECT * FROM contents WHERE share_details= 1 AND details_share_confirmation = 1 AND details_shared=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfIndoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_map_id");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCachePage = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_page");
      final int _cursorIndexOfOfflineWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_warning");
      final int _cursorIndexOfShareDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "share_details");
      final int _cursorIndexOfDetailsShareConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "details_share_confirmation");
      final int _cursorIndexOfDetailsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "details_shared");
      // Only rows that pass the filter reach this loop, so each item has share_details 1,
      // details_share_confirmation true and details_shared false.
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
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
        final Boolean _tmpShowTitle;
        if(_tmp == null) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _tmp != 0;
        }
        _item.showTitle = _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _item.overview = null;
        } else {
          _item.overview = _cursor.getString(_cursorIndexOfOverview);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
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
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _item.shareUrl = null;
        } else {
          _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        if (_cursor.isNull(_cursorIndexOfTwitter)) {
          _item.twitter = null;
        } else {
          _item.twitter = _cursor.getString(_cursorIndexOfTwitter);
        }
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _item.indoor_map_id = null;
        } else {
          _item.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _item.outdoor_map_id = null;
        } else {
          _item.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _item.form_id = null;
        } else {
          _item.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        final Boolean _tmpCache_page;
        if(_tmp_1 == null) {
          _tmpCache_page = null;
        } else {
          _tmpCache_page = _tmp_1 != 0;
        }
        _item.cache_page = _tmpCache_page;
        if (_cursor.isNull(_cursorIndexOfOfflineWarning)) {
          _item.offline_warning = null;
        } else {
          _item.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        }
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _item.share_details = null;
        } else {
          _item.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        final Boolean _tmpDetails_share_confirmation;
        if(_tmp_2 == null) {
          _tmpDetails_share_confirmation = null;
        } else {
          _tmpDetails_share_confirmation = _tmp_2 != 0;
        }
        _item.details_share_confirmation = _tmpDetails_share_confirmation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        final Boolean _tmpDetails_shared;
        if(_tmp_3 == null) {
          _tmpDetails_shared = null;
        } else {
          _tmpDetails_shared = _tmp_3 != 0;
        }
        _item.details_shared = _tmpDetails_shared;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and then the query object, in the same order as the other read
      // methods.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps through the built-in conversions shown
   * above (numbers, strings and Boolean 0/1), so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
