/*
 * Stores applications objects in the applications table and reads them back, using Room's
 * RoomDatabase together with SupportSQLite statements. The constructor builds three reusable
 * statement adapters: an insert over all 36 columns, a delete keyed on Id, and an update that
 * rewrites all 36 columns of the row whose Id matches. Each write method wraps one adapter in a
 * database transaction. Each read method binds its arguments into a pooled RoomSQLiteQuery, looks
 * up every column index once, then copies cursor rows field by field into new applications
 * objects, turning SQL NULL into Java null and 0/1 integers into Booleans. Every cursor is closed
 * and every pooled query released in a finally block, so each result is fully built before the
 * method returns.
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

import net.renrarix.situate.RoomDb.entity.applications;

/**
 * Implements applicationsDao with synchronous calls that run on the caller's thread; Room's own
 * checks reject main-thread use unless the database was built to allow it. Binding is purely
 * positional, so the bind order in every adapter must stay in step with the column list in its SQL
 * text.
 */
public final class applicationsDao_Impl implements applicationsDao {
  /**
   * Shared database handle. Every adapter below is built against it, so all reads, writes and
   * transactions in this class go through the same RoomDatabase and its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds one INSERT statement that is compiled once and reused on every call; it binds all 36
   * columns of an applications object by position.
   */
  private final EntityInsertionAdapter<applications> __insertionAdapterOfapplications;

  /**
   * Runs DELETE by Id. Only the Id of the passed object is read; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<applications> __deletionAdapterOfapplications;

  /**
   * Rewrites every column of the row whose Id equals the object's Id, binding 37 parameters: the
   * 36 SET values, then the Id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<applications> __updateAdapterOfapplications;

  /**
   * Only creates the adapters; no SQL runs here. Each adapter compiles its statement the first
   * time it is used, so an error in the SQL text shows up on the first insert, delete or update,
   * not when this object is built.
   */
  public applicationsDao_Impl(RoomDatabase __db) {
    // Assigned before the adapters are created. Each adapter also receives the same database,
    // which it uses to acquire and compile its shared statement.
    this.__db = __db;
    this.__insertionAdapterOfapplications = new EntityInsertionAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: if a row breaks a table constraint, SQLite aborts this statement and an
        // exception is thrown. Every caller runs inside a transaction that is then never marked
        // successful, so rows inserted earlier in the same call are rolled back as well. The 36
        // names here map one for one to bind positions 1 to 36 below, so reordering either side
        // silently writes values into the wrong columns.
        return "INSERT OR ABORT INTO `applications` (`Id`,`remote_id`,`name`,`show_title`,`location_name`,`city`,`postcode`,`latitude`,`longitude`,`summary`,`uuid`,`primary_colour`,`primary_colour_dark`,`secondary_colour`,`background_colour`,`button_colour`,`link_colour`,`font_colour_theme`,`font_title`,`font_text`,`font_navigation`,`font_list_title`,`font_list_summary`,`title_colour`,`text_colour`,`list_title_colour`,`list_summary_colour`,`custom_css`,`allow_login`,`require_login`,`title_login`,`body_login`,`button_login`,`user_is_login`,`user_user_name`,`user_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity after it acquires the shared statement. Positions
      // are 1-based, as SQLite requires, and each one is rebound on every call, so values from the
      // previous entity never carry over.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // Id goes to position 1, and a null Id binds SQL NULL. The delete and update statements
        // match rows with Id = ?, and a comparison with NULL is never true. A delete or update on
        // an object whose Id is still null therefore affects no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // remote_id is widened from Integer to long for binding. A null remote_id is stored as
        // NULL, and such a row can never be returned by find or application, because remote_id = ?
        // never matches NULL.
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        // Text columns bind with bindString. A null field binds NULL instead of text, so the read
        // methods give back null for it and not a string.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Encodes a nullable Boolean as a three-state integer: true binds 1, false binds 0, null
        // binds NULL. The read methods reverse this with != 0, so an object saved with showTitle =
        // false reads back as false, and one saved with null reads back as null.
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
        if (value.location_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location_name);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.postcode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.postcode);
        }
        // Latitude and longitude bind with bindDouble. A missing coordinate is stored as NULL, not
        // as 0, so a reader can tell the two cases apart.
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.uuid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uuid);
        }
        // Positions 12 to 28 hold colour, font and text settings, all plain nullable strings bound
        // exactly as held. Their format is not checked here, so whatever the object carries is
        // what gets stored.
        if (value.primary_colour == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.primary_colour);
        }
        if (value.primary_colour_dark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.primary_colour_dark);
        }
        if (value.secondary_colour == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.secondary_colour);
        }
        if (value.background_colour == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.background_colour);
        }
        if (value.button_colour == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.button_colour);
        }
        if (value.link_colour == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.link_colour);
        }
        if (value.font_colour_theme == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.font_colour_theme);
        }
        if (value.font_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.font_title);
        }
        if (value.font_text == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.font_text);
        }
        // The three font fields at positions 21 to 23 are read through getters, unlike the public
        // fields around them, so the stored value is whatever those getters return.
        if (value.getFont_navigation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFont_navigation());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFont_list_title());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFont_list_summary());
        }
        if (value.title_colour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.title_colour);
        }
        if (value.text_colour == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.text_colour);
        }
        if (value.list_title_colour == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.list_title_colour);
        }
        if (value.list_summary_colour == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.list_summary_colour);
        }
        // custom_css goes in as a bound parameter like every other value, so its content is never
        // parsed as part of the SQL, whatever characters it holds.
        if (value.custom_css == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.custom_css);
        }
        // allow_login, require_login and user_is_login use the same 1, 0 or NULL encoding as
        // show_title, at positions 29, 30 and 34.
        final Integer _tmp_1;
        if (value.allow_login == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.allow_login ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.require_login == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.require_login ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        if (value.title_login == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.title_login);
        }
        if (value.body_login == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.body_login);
        }
        if (value.button_login == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.button_login);
        }
        // Third Boolean conversion. Each uses its own temporary (_tmp, _tmp_1, _tmp_2, _tmp_3), so
        // no value can leak from one column into the next.
        final Integer _tmp_3;
        if (value.user_is_login == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.user_is_login ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_3);
        }
        if (value.user_user_name == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.user_user_name);
        }
        // user_token is the last column, at position 36. A new column needs the SQL column list,
        // the VALUES placeholder count and this bind sequence all extended in the same order.
        if (value.user_token == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.user_token);
        }
      }
    };
    // Delete adapter with a single placeholder. Deleting an Id that no longer exists changes
    // nothing and raises no error.
    this.__deletionAdapterOfapplications = new EntityDeletionOrUpdateAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `applications` WHERE `Id` = ?";
      }

      // Binds only position 1, the statement's one placeholder. A null Id binds NULL, which
      // matches no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // Reads the key through getId, the same accessor the insert and update binders use, so all
        // three statements agree on which value is the key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter. Its statement is compiled once and reused for every update call on this DAO
    // object.
    this.__updateAdapterOfapplications = new EntityDeletionOrUpdateAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT puts SET Id = ? first and WHERE Id = ? last, and both get the object's
        // own Id, so the key is rewritten to the value it already has. For example, an object with
        // Id 7 binds 7 at position 1 and at position 37 and rewrites row 7 in place. An Id that
        // matches no row updates nothing and throws nothing. A constraint failure on another
        // column aborts the statement.
        return "UPDATE OR ABORT `applications` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`location_name` = ?,`city` = ?,`postcode` = ?,`latitude` = ?,`longitude` = ?,`summary` = ?,`uuid` = ?,`primary_colour` = ?,`primary_colour_dark` = ?,`secondary_colour` = ?,`background_colour` = ?,`button_colour` = ?,`link_colour` = ?,`font_colour_theme` = ?,`font_title` = ?,`font_text` = ?,`font_navigation` = ?,`font_list_title` = ?,`font_list_summary` = ?,`title_colour` = ?,`text_colour` = ?,`list_title_colour` = ?,`list_summary_colour` = ?,`custom_css` = ?,`allow_login` = ?,`require_login` = ?,`title_login` = ?,`body_login` = ?,`button_login` = ?,`user_is_login` = ?,`user_user_name` = ?,`user_token` = ? WHERE `Id` = ?";
      }

      // Positions 1 to 36 use exactly the same order and null handling as the insert binder, so a
      // change to one binder must be made in the other too.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // The key is bound here as the first SET value and bound again at position 37 for the
        // WHERE clause.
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
        // Same Boolean encoding as in the insert binder: true becomes 1, false becomes 0, null
        // becomes NULL.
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
        if (value.location_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location_name);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.postcode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.postcode);
        }
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.uuid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uuid);
        }
        if (value.primary_colour == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.primary_colour);
        }
        if (value.primary_colour_dark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.primary_colour_dark);
        }
        if (value.secondary_colour == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.secondary_colour);
        }
        if (value.background_colour == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.background_colour);
        }
        if (value.button_colour == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.button_colour);
        }
        if (value.link_colour == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.link_colour);
        }
        if (value.font_colour_theme == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.font_colour_theme);
        }
        if (value.font_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.font_title);
        }
        if (value.font_text == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.font_text);
        }
        if (value.getFont_navigation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFont_navigation());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFont_list_title());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFont_list_summary());
        }
        if (value.title_colour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.title_colour);
        }
        if (value.text_colour == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.text_colour);
        }
        if (value.list_title_colour == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.list_title_colour);
        }
        if (value.list_summary_colour == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.list_summary_colour);
        }
        // Every field is written even when null. An object that was only partly filled in
        // therefore overwrites the stored values of the columns it leaves null with NULL.
        if (value.custom_css == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.custom_css);
        }
        final Integer _tmp_1;
        if (value.allow_login == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.allow_login ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.require_login == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.require_login ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        if (value.title_login == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.title_login);
        }
        if (value.body_login == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.body_login);
        }
        if (value.button_login == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.button_login);
        }
        final Integer _tmp_3;
        if (value.user_is_login == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.user_is_login ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_3);
        }
        if (value.user_user_name == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.user_user_name);
        }
        if (value.user_token == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.user_token);
        }
        // Position 37 feeds the WHERE clause. A null Id binds NULL here, Id = NULL matches no row,
        // and the update then affects nothing without any error.
        if (value.getId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getId());
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row commits or none does. With
   * three objects where the second breaks a constraint, the first row is rolled back when
   * endTransaction runs without setTransactionSuccessful, and the exception reaches the caller. An
   * empty list opens and commits an empty transaction.
   */
  @Override
  public void insertAll(List<applications> applications) {
    // Room throws here if the calling thread is inside a suspending coroutine transaction, where
    // this blocking transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one compiled statement once for each element, in list
      // order.
      __insertionAdapterOfapplications.insert(applications);
      // Marks the transaction for commit. This line is reached only if every insert succeeded,
      // because an exception skips straight to finally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. Being in
      // finally, it also ends the transaction when an insert throws, so the connection is never
      // left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of insertAll, with the same transaction handling. No row id comes back to
   * the caller, so the object's Id field is not filled in by this call.
   */
  @Override
  public void insert(applications applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same shared statement as insertAll, bound once for this object.
      __insertionAdapterOfapplications.insert(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose Id equals the object's Id, inside a transaction. The affected-row count
   * from handle is discarded, so the caller cannot tell a deleted row from one that was already
   * absent.
   */
  @Override
  public void delete(applications applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the Id and runs the DELETE once.
      __deletionAdapterOfapplications.handle(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per element inside one transaction. A failure on any element rolls back
   * every deletion made earlier in the same call. An empty list deletes nothing and commits.
   */
  @Override
  public void deleteAll(List<applications> applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the same compiled DELETE for each element in turn; the per-row
      // counts it adds up are not returned.
      __deletionAdapterOfapplications.handleMultiple(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all columns of the row that matches the object's Id. Since null fields overwrite
   * stored values with NULL, the object passed in should carry the full row, for example one
   * loaded through findByID and then changed.
   */
  @Override
  public void update(applications applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error: the statement affects zero rows and the transaction still
      // commits.
      __updateAdapterOfapplications.handle(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row in the order SQLite produces it. There is no ORDER BY, so that order is not
   * guaranteed between calls. Never returns null: an empty table gives an empty list.
   */
  @Override
  public List<applications> getAll() {
    final String _sql = "SELECT * FROM applications";
    // Takes a pooled query object with zero argument slots. It must be released in the finally
    // block below, or the object is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal. The live cursor is read in the loop and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException at once, and the loop then reads by index with no name lookups.
      // Because of SELECT *, the lookups do not depend on the table's physical column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      // The list is sized to the cursor's row count up front, so adding rows in the loop never has
      // to grow it.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      // The cursor starts before the first row. The first moveToNext moves to row 0, and the loop
      // ends when it returns false, so an empty result skips the body.
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        // Id goes through a temporary because it is set with setId, not through a public field.
        // isNull is checked first because getInt on NULL would give 0, not null.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // setId receives null for a NULL Id, so the loaded object has a null Id rather than 0.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // Reverses the insert encoding: NULL becomes null, 0 becomes false, and any other integer
        // becomes true, so both a stored 1 and a stored 2 read as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        if (_tmp == null) {
          _item.showTitle = null;
        } else {
          _item.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _item.location_name = null;
        } else {
          _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _item.primary_colour = null;
        } else {
          _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _item.primary_colour_dark = null;
        } else {
          _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _item.secondary_colour = null;
        } else {
          _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _item.background_colour = null;
        } else {
          _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _item.button_colour = null;
        } else {
          _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _item.link_colour = null;
        } else {
          _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _item.font_colour_theme = null;
        } else {
          _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _item.font_title = null;
        } else {
          _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _item.font_text = null;
        } else {
          _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        // The three font fields are set through setters, so anything those setters do runs once
        // for each loaded row.
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        _item.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _item.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _item.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _item.title_colour = null;
        } else {
          _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _item.text_colour = null;
        } else {
          _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _item.list_title_colour = null;
        } else {
          _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _item.list_summary_colour = null;
        } else {
          _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _item.custom_css = null;
        } else {
          _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        // allow_login, require_login and user_is_login are decoded the same way as show_title.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _item.allow_login = null;
        } else {
          _item.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _item.require_login = null;
        } else {
          _item.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _item.title_login = null;
        } else {
          _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _item.body_login = null;
        } else {
          _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _item.button_login = null;
        } else {
          _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _item.user_is_login = null;
        } else {
          _item.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _item.user_user_name = null;
        } else {
          _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _item.user_token = null;
        } else {
          _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
        // The item is added only after every column has been copied, so the list never holds a
        // half-filled object.
        _result.add(_item);
      }
      // The result is returned from inside try, but the finally block still closes the cursor and
      // releases the query before control leaves the method.
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released for reuse. Both steps run
      // even when a column lookup or conversion has thrown.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows the same way as getAll, but sorts them by name in ascending order with SQLite's
   * default BINARY collation. Comparison is by byte value, so 'Zeta' comes before 'alpha', and
   * rows whose name is NULL come first.
   */
  @Override
  public List<applications> All() {
    final String _sql = "SELECT * FROM applications ORDER BY name ASC";
    // Zero argument slots: the ORDER BY clause has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal and without copying the cursor, as in getAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so the ORDER BY clause has no effect on which index
      // belongs to which column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      // The list is filled in cursor order, which here is the sort order by name.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // A NULL Id becomes a null Id on the object, the same as in getAll.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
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
        // A NULL show_title gives null, not false, so three states survive the round trip.
        if (_tmp == null) {
          _item.showTitle = null;
        } else {
          _item.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _item.location_name = null;
        } else {
          _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _item.primary_colour = null;
        } else {
          _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _item.primary_colour_dark = null;
        } else {
          _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _item.secondary_colour = null;
        } else {
          _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _item.background_colour = null;
        } else {
          _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _item.button_colour = null;
        } else {
          _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _item.link_colour = null;
        } else {
          _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _item.font_colour_theme = null;
        } else {
          _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _item.font_title = null;
        } else {
          _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _item.font_text = null;
        } else {
          _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        // Same setter path for the font fields as in getAll.
        _item.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _item.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _item.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _item.title_colour = null;
        } else {
          _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _item.text_colour = null;
        } else {
          _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _item.list_title_colour = null;
        } else {
          _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _item.list_summary_colour = null;
        } else {
          _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _item.custom_css = null;
        } else {
          _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _item.allow_login = null;
        } else {
          _item.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _item.require_login = null;
        } else {
          _item.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _item.title_login = null;
        } else {
          _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _item.body_login = null;
        } else {
          _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _item.button_login = null;
        } else {
          _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _item.user_is_login = null;
        } else {
          _item.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _item.user_user_name = null;
        } else {
          _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _item.user_token = null;
        } else {
          _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
        // Each item is complete when added, so the list keeps the name order from the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens in the same order as in getAll: cursor first, then query release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one application by remote_id and returns null when no row matches. If several rows
   * share the remote_id, only the first row the cursor yields is mapped, and without ORDER BY
   * SQLite does not define which row that is.
   */
  @Override
  public applications find(int remoteID) {
    final String _sql = "SELECT * FROM applications WHERE remote_id = ?";
    // One argument slot for the single placeholder. The acquire count must equal the number of ?
    // marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long. For example, remoteID 42 binds 42 and matches rows
    // whose remote_id is 42; rows with a NULL remote_id never match.
    _statement.bindLong(_argIndex, remoteID);
    __db.assertNotSuspendingTransaction();
    // Column indexes are still looked up when no row matches, so a missing column throws even for
    // an empty result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      // The result is declared final and given exactly one value: a new object on a match, or
      // null.
      final applications _result;
      // moveToFirst returns false on an empty result, which leads to the else branch and a null
      // result; otherwise only this first row is read.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The Id is set through setId, as in the list methods, so a NULL Id gives a null Id.
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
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
        // Same three-state decoding as in the list methods.
        if (_tmp == null) {
          _result.showTitle = null;
        } else {
          _result.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.location_name = null;
        } else {
          _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _result.summary = null;
        } else {
          _result.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _result.primary_colour = null;
        } else {
          _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _result.primary_colour_dark = null;
        } else {
          _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _result.secondary_colour = null;
        } else {
          _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _result.background_colour = null;
        } else {
          _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _result.button_colour = null;
        } else {
          _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _result.link_colour = null;
        } else {
          _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _result.font_colour_theme = null;
        } else {
          _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _result.font_title = null;
        } else {
          _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _result.font_text = null;
        } else {
          _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        // The font fields are set through setters here too.
        _result.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _result.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _result.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _result.title_colour = null;
        } else {
          _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _result.text_colour = null;
        } else {
          _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _result.list_title_colour = null;
        } else {
          _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _result.list_summary_colour = null;
        } else {
          _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _result.custom_css = null;
        } else {
          _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _result.allow_login = null;
        } else {
          _result.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _result.require_login = null;
        } else {
          _result.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _result.title_login = null;
        } else {
          _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _result.body_login = null;
        } else {
          _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _result.button_login = null;
        } else {
          _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _result.user_is_login = null;
        } else {
          _result.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _result.user_user_name = null;
        } else {
          _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _result.user_token = null;
        } else {
          _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
      } else {
        // No match gives null rather than an exception, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by its local Id and returns null when there is none. The SQL says ID while the
   * column is Id; SQLite column names are not case-sensitive, so both name the same column.
   */
  @Override
  public applications findByID(int ID) {
    final String _sql = "SELECT * FROM applications WHERE ID = ?";
    // One argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, ID 5 binds 5 and selects the row whose Id is 5.
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    // Read the same way as find: live cursor, no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final applications _result;
      // At most one row is read. If Id is unique this is the only row; otherwise the first row
      // returned wins.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The loaded object keeps the Id that was searched for, so it can be passed straight to
        // update or delete.
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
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
        // Decoded the same way: null stays null, zero is false, non-zero is true.
        if (_tmp == null) {
          _result.showTitle = null;
        } else {
          _result.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.location_name = null;
        } else {
          _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _result.summary = null;
        } else {
          _result.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _result.primary_colour = null;
        } else {
          _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _result.primary_colour_dark = null;
        } else {
          _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _result.secondary_colour = null;
        } else {
          _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _result.background_colour = null;
        } else {
          _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _result.button_colour = null;
        } else {
          _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _result.link_colour = null;
        } else {
          _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _result.font_colour_theme = null;
        } else {
          _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _result.font_title = null;
        } else {
          _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _result.font_text = null;
        } else {
          _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        // The font fields are assigned through setters.
        _result.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _result.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _result.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _result.title_colour = null;
        } else {
          _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _result.text_colour = null;
        } else {
          _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _result.list_title_colour = null;
        } else {
          _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _result.list_summary_colour = null;
        } else {
          _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _result.custom_css = null;
        } else {
          _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _result.allow_login = null;
        } else {
          _result.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _result.require_login = null;
        } else {
          _result.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _result.title_login = null;
        } else {
          _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _result.body_login = null;
        } else {
          _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _result.button_login = null;
        } else {
          _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _result.user_is_login = null;
        } else {
          _result.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _result.user_user_name = null;
        } else {
          _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _result.user_token = null;
        } else {
          _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
      } else {
        // An absent Id gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when no row was found or a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query with the same mapping as find: select by remote_id, return an object for
   * the first row or null. Each method has its own code, so a change to one does not reach the
   * other.
   */
  @Override
  public applications application(int remoteID) {
    final String _sql = "SELECT * FROM applications WHERE remote_id = ?";
    // One argument slot for remote_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long before binding, exactly as in find.
    _statement.bindLong(_argIndex, remoteID);
    __db.assertNotSuspendingTransaction();
    // Live cursor with no cancellation signal; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final applications _result;
      // An empty cursor leads to the null branch; otherwise only the first row is used.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // A NULL Id gives null through setId.
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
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
        // Same three-state Boolean decoding as in the other readers.
        if (_tmp == null) {
          _result.showTitle = null;
        } else {
          _result.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.location_name = null;
        } else {
          _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _result.summary = null;
        } else {
          _result.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _result.primary_colour = null;
        } else {
          _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _result.primary_colour_dark = null;
        } else {
          _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _result.secondary_colour = null;
        } else {
          _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _result.background_colour = null;
        } else {
          _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _result.button_colour = null;
        } else {
          _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _result.link_colour = null;
        } else {
          _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _result.font_colour_theme = null;
        } else {
          _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _result.font_title = null;
        } else {
          _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _result.font_text = null;
        } else {
          _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        // The font fields are assigned through setters.
        _result.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _result.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _result.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _result.title_colour = null;
        } else {
          _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _result.text_colour = null;
        } else {
          _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _result.list_title_colour = null;
        } else {
          _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _result.list_summary_colour = null;
        } else {
          _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _result.custom_css = null;
        } else {
          _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _result.allow_login = null;
        } else {
          _result.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _result.require_login = null;
        } else {
          _result.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _result.title_login = null;
        } else {
          _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _result.body_login = null;
        } else {
          _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _result.button_login = null;
        } else {
          _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _result.user_is_login = null;
        } else {
          _result.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _result.user_user_name = null;
        } else {
          _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _result.user_token = null;
        } else {
          _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
      } else {
        // No row matches the given remote_id, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches filter against name, location_name, city and postcode with LIKE and returns rows where
   * any one of them matches. The filter is bound unchanged, so any wildcards must come from the
   * caller: 'lon' matches only values equal to lon, ignoring ASCII case, while '%lon%' matches any
   * value that contains lon. A null filter binds NULL, LIKE NULL is never true, and the result is
   * an empty list. There is no ORDER BY, so the order is unspecified.
   */
  @Override
  public List<applications> search(String filter) {
    final String _sql = "SELECT * FROM applications WHERE name LIKE ?  OR location_name LIKE ? OR city LIKE ? OR postcode LIKE ?";
    // Four argument slots, one per LIKE placeholder; the same filter string fills all four.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Positions 1 to 4 stand for name, location_name, city and postcode, in the order they appear
    // in the SQL. Each one is bound separately with the same null check.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Index 2 is location_name. The same string is bound again because each placeholder needs its
    // own value.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Index 3 is city.
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Index 4 is postcode, the last placeholder. Binding fewer than the four acquired slots would
    // leave one unbound.
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Checked after binding and before the query runs, as in the other readers.
    __db.assertNotSuspendingTransaction();
    // Runs the bound LIKE query and returns a live cursor, which is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, no matter how many rows matched.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfFontNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "font_navigation");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
      final int _cursorIndexOfAllowLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_login");
      final int _cursorIndexOfRequireLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "require_login");
      final int _cursorIndexOfTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "title_login");
      final int _cursorIndexOfBodyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "body_login");
      final int _cursorIndexOfButtonLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "button_login");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_user_name");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      // An empty match gives an empty list, never null.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      // Reads every matching row; a row that matches on several columns still appears only once,
      // because the conditions are joined with OR in one query.
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // A NULL Id gives a null Id, the same as in the other readers.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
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
        // Three-state Boolean decoding: NULL gives null, 0 gives false, anything else gives true.
        if (_tmp == null) {
          _item.showTitle = null;
        } else {
          _item.showTitle = _tmp != 0;
        }
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _item.location_name = null;
        } else {
          _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _item.primary_colour = null;
        } else {
          _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _item.primary_colour_dark = null;
        } else {
          _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _item.secondary_colour = null;
        } else {
          _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _item.background_colour = null;
        } else {
          _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _item.button_colour = null;
        } else {
          _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _item.link_colour = null;
        } else {
          _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _item.font_colour_theme = null;
        } else {
          _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _item.font_title = null;
        } else {
          _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _item.font_text = null;
        } else {
          _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        }
        final String _tmpFont_navigation;
        if (_cursor.isNull(_cursorIndexOfFontNavigation)) {
          _tmpFont_navigation = null;
        } else {
          _tmpFont_navigation = _cursor.getString(_cursorIndexOfFontNavigation);
        }
        // The font fields are assigned through setters.
        _item.setFont_navigation(_tmpFont_navigation);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _item.setFont_list_title(_tmpFont_list_title);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _item.setFont_list_summary(_tmpFont_list_summary);
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _item.title_colour = null;
        } else {
          _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _item.text_colour = null;
        } else {
          _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _item.list_title_colour = null;
        } else {
          _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _item.list_summary_colour = null;
        } else {
          _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        if (_cursor.isNull(_cursorIndexOfCustomCss)) {
          _item.custom_css = null;
        } else {
          _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        if (_tmp_1 == null) {
          _item.allow_login = null;
        } else {
          _item.allow_login = _tmp_1 != 0;
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        if (_tmp_2 == null) {
          _item.require_login = null;
        } else {
          _item.require_login = _tmp_2 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfTitleLogin)) {
          _item.title_login = null;
        } else {
          _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        }
        if (_cursor.isNull(_cursorIndexOfBodyLogin)) {
          _item.body_login = null;
        } else {
          _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        }
        if (_cursor.isNull(_cursorIndexOfButtonLogin)) {
          _item.button_login = null;
        } else {
          _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        if (_tmp_3 == null) {
          _item.user_is_login = null;
        } else {
          _item.user_is_login = _tmp_3 != 0;
        }
        if (_cursor.isNull(_cursorIndexOfUserUserName)) {
          _item.user_user_name = null;
        } else {
          _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        }
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _item.user_token = null;
        } else {
          _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        }
        // Each item is added only after all 36 columns have been copied.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both always run.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports which TypeConverter classes this DAO needs. The list is empty because every column is
   * converted inline above: text through getString, numbers through the cursor's numeric getters,
   * and Booleans through the 0/1 encoding.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared, unmodifiable empty list, so adding to the result
    // throws.
    return Collections.emptyList();
  }
}
