/*
 * Stores and reads Container records in a SQLite table through Room. The constructor builds three
 * statement adapters that hold the insert, delete and update SQL and copy each Container field
 * into a numbered parameter. The write methods each run one adapter call inside its own
 * transaction. The two read methods run a plain SELECT, look up every column index by name, and
 * rebuild Container objects field by field, turning nullable integer columns back into Boolean
 * flags. In every adapter the bind order must match the column order of its SQL string, so a
 * column added to one must be added to the other at the same position.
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

import net.renrarix.situate.RoomDb.entity.Container;

@SuppressWarnings("unchecked")
public final class ContainerDao_Impl implements ContainerDao {
  /**
   * The database that every method runs against. It supplies the transactions for writes and the
   * query execution for reads.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its bind logic. insert() passes one Container through it.
   */
  private final EntityInsertionAdapter<Container> __insertionAdapterOfContainer;

  /**
   * Holds the DELETE statement, which binds only the Id. delete() and deleteAll() both use it.
   */
  private final EntityDeletionOrUpdateAdapter<Container> __deletionAdapterOfContainer;

  /**
   * Holds the UPDATE statement, which binds all twenty columns and then the Id a second time for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Container> __updateAdapterOfContainer;

  /**
   * Only builds the three adapters from __db; no statement is run here. Each adapter's createQuery
   * and bind must agree on the parameter count and order.
   */
  public ContainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContainer = new EntityInsertionAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a conflict such as a second row with an existing Id stops the statement
        // and raises a constraint error rather than replacing the row. The twenty placeholders are
        // filled by bind below as parameters 1 to 20, in the same order as the column list.
        return "INSERT OR ABORT INTO `Container` (`Id`,`published`,`name`,`show_title`,`body`,`primary_colour`,`primary_colour_dark`,`secondary_colour`,`button_colour`,`background_colour`,`link_colour`,`font_colour_theme`,`font_title`,`title_colour`,`font_text`,`text_colour`,`font_list_title`,`list_title_colour`,`font_list_summary`,`list_summary_colour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // A null Id is written as NULL, which leaves the stored value to the table's own column
        // rules.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // null. All three states survive a round trip, because the read methods map the value back
        // with "!= 0" and keep NULL as null.
        final Integer _tmp;
        if (value.getPublished() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPublished() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The show-title flag uses the same three-state Boolean-to-integer mapping, going into
        // parameter 4.
        final Integer _tmp_1;
        if (value.getShowTitle() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowTitle() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        // Parameters 5 through 20 are all text fields. Each is bound the same way: NULL when the
        // getter returns null, otherwise the string unchanged.
        if (value.getPrimary_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimary_colour());
        }
        if (value.getPrimary_colour_dark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimary_colour_dark());
        }
        if (value.getSecondary_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondary_colour());
        }
        if (value.getButton_colour() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getButton_colour());
        }
        if (value.getBackground_colour() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackground_colour());
        }
        if (value.getLink_colour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink_colour());
        }
        if (value.getFont_colour_theme() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFont_colour_theme());
        }
        if (value.getFont_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFont_title());
        }
        if (value.getTitle_colour() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle_colour());
        }
        if (value.getFont_text() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFont_text());
        }
        if (value.getText_colour() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getText_colour());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFont_list_title());
        }
        if (value.getList_title_colour() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getList_title_colour());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFont_list_summary());
        }
        if (value.getList_summary_colour() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getList_summary_colour());
        }
      }
    };
    // Deletes by Id alone, so the other fields of the passed Container are ignored. A Container
    // whose Id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfContainer = new EntityDeletionOrUpdateAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Container` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // If the Id is null, the clause "Id = NULL" is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose Id matches. The key is both set and matched from the
    // same getter, so the Id itself never changes through this path.
    this.__updateAdapterOfContainer = new EntityDeletionOrUpdateAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 20 set the columns and parameter 21 selects the row. If no row has that
        // Id, nothing is updated and no error is raised. OR ABORT turns a constraint conflict into
        // an exception.
        return "UPDATE OR ABORT `Container` SET `Id` = ?,`published` = ?,`name` = ?,`show_title` = ?,`body` = ?,`primary_colour` = ?,`primary_colour_dark` = ?,`secondary_colour` = ?,`button_colour` = ?,`background_colour` = ?,`link_colour` = ?,`font_colour_theme` = ?,`font_title` = ?,`title_colour` = ?,`font_text` = ?,`text_colour` = ?,`font_list_title` = ?,`list_title_colour` = ?,`font_list_summary` = ?,`list_summary_colour` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // Parameters 1 to 20 are bound exactly as in the insertion adapter. A column change must
        // be made in both places, or values will land in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        if (value.getPublished() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPublished() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp_1;
        if (value.getShowTitle() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowTitle() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getPrimary_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimary_colour());
        }
        if (value.getPrimary_colour_dark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimary_colour_dark());
        }
        if (value.getSecondary_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondary_colour());
        }
        if (value.getButton_colour() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getButton_colour());
        }
        if (value.getBackground_colour() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackground_colour());
        }
        if (value.getLink_colour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink_colour());
        }
        if (value.getFont_colour_theme() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFont_colour_theme());
        }
        if (value.getFont_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFont_title());
        }
        if (value.getTitle_colour() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle_colour());
        }
        if (value.getFont_text() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFont_text());
        }
        if (value.getText_colour() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getText_colour());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFont_list_title());
        }
        if (value.getList_title_colour() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getList_title_colour());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFont_list_summary());
        }
        if (value.getList_summary_colour() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getList_summary_colour());
        }
        // Parameter 21 is the WHERE key, bound from the same Id as parameter 1. A null Id matches
        // no row, so the update then changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Container container) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContainer.insert(container);
      // Must come after the write and before endTransaction. Without this call, endTransaction
      // would discard the insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether the write succeeded or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Container container) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContainer.handle(container);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Container> containerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContainer.handleMultiple(containerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Container container) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContainer.handle(container);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Container> findAll() {
    final String _sql = "SELECT * FROM Container";
    // The statement takes zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, instead of assuming the
      // order of SELECT *. The lookup throws if any named column is missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      // The list is pre-sized to the cursor's row count, so it does not grow while the loop adds
      // items.
      final List<Container> _result = new ArrayList<Container>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Container _item;
        _item = new Container();
        final Integer _tmpId;
        // isNull is checked before getInt, so a NULL Id becomes null rather than whatever getInt
        // would return for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPublished;
        if (_cursor.isNull(_cursorIndexOfPublished)) {
          _tmpPublished = null;
        } else {
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        }
        // Integer back to Boolean: 1 gives true, 0 gives false, NULL gives null. Any other
        // non-zero value, such as 2, also gives true.
        _item.setPublished(_tmpPublished == null ? null : _tmpPublished != 0);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Same three-state mapping for the show-title flag.
        _item.setShowTitle(_tmpShowTitle == null ? null : _tmpShowTitle != 0);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        // The remaining text columns follow one pattern: NULL becomes null, otherwise the stored
        // string is set as is.
        final String _tmpPrimary_colour;
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _tmpPrimary_colour = null;
        } else {
          _tmpPrimary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        _item.setPrimary_colour(_tmpPrimary_colour);
        final String _tmpPrimary_colour_dark;
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _tmpPrimary_colour_dark = null;
        } else {
          _tmpPrimary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        _item.setPrimary_colour_dark(_tmpPrimary_colour_dark);
        final String _tmpSecondary_colour;
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _tmpSecondary_colour = null;
        } else {
          _tmpSecondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        _item.setSecondary_colour(_tmpSecondary_colour);
        final String _tmpButton_colour;
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _tmpButton_colour = null;
        } else {
          _tmpButton_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        _item.setButton_colour(_tmpButton_colour);
        final String _tmpBackground_colour;
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _tmpBackground_colour = null;
        } else {
          _tmpBackground_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        _item.setBackground_colour(_tmpBackground_colour);
        final String _tmpLink_colour;
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _tmpLink_colour = null;
        } else {
          _tmpLink_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        _item.setLink_colour(_tmpLink_colour);
        final String _tmpFont_colour_theme;
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _tmpFont_colour_theme = null;
        } else {
          _tmpFont_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        _item.setFont_colour_theme(_tmpFont_colour_theme);
        final String _tmpFont_title;
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _tmpFont_title = null;
        } else {
          _tmpFont_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        _item.setFont_title(_tmpFont_title);
        final String _tmpTitle_colour;
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _tmpTitle_colour = null;
        } else {
          _tmpTitle_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        _item.setTitle_colour(_tmpTitle_colour);
        final String _tmpFont_text;
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _tmpFont_text = null;
        } else {
          _tmpFont_text = _cursor.getString(_cursorIndexOfFontText);
        }
        _item.setFont_text(_tmpFont_text);
        final String _tmpText_colour;
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _tmpText_colour = null;
        } else {
          _tmpText_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        _item.setText_colour(_tmpText_colour);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _item.setFont_list_title(_tmpFont_list_title);
        final String _tmpList_title_colour;
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _tmpList_title_colour = null;
        } else {
          _tmpList_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        _item.setList_title_colour(_tmpList_title_colour);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _item.setFont_list_summary(_tmpFont_list_summary);
        final String _tmpList_summary_colour;
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _tmpList_summary_colour = null;
        } else {
          _tmpList_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        _item.setList_summary_colour(_tmpList_summary_colour);
        // Each row yields a fresh Container, so the items in the list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and then releases the statement, even when a column
      // lookup throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Container findById(final int id) {
    final String _sql = "SELECT * FROM Container WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so every int value passes unchanged.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPrimaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour");
      final int _cursorIndexOfPrimaryColourDark = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_colour");
      final int _cursorIndexOfButtonColour = CursorUtil.getColumnIndexOrThrow(_cursor, "button_colour");
      final int _cursorIndexOfBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "background_colour");
      final int _cursorIndexOfLinkColour = CursorUtil.getColumnIndexOrThrow(_cursor, "link_colour");
      final int _cursorIndexOfFontColourTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "font_colour_theme");
      final int _cursorIndexOfFontTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_title");
      final int _cursorIndexOfTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "title_colour");
      final int _cursorIndexOfFontText = CursorUtil.getColumnIndexOrThrow(_cursor, "font_text");
      final int _cursorIndexOfTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "text_colour");
      final int _cursorIndexOfFontListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_title");
      final int _cursorIndexOfListTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title_colour");
      final int _cursorIndexOfFontListSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "font_list_summary");
      final int _cursorIndexOfListSummaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "list_summary_colour");
      final Container _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Any rows
      // after the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new Container();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpPublished;
        if (_cursor.isNull(_cursorIndexOfPublished)) {
          _tmpPublished = null;
        } else {
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        }
        // Uses the same NULL/0/non-zero to null/false/true mapping as findAll.
        _result.setPublished(_tmpPublished == null ? null : _tmpPublished != 0);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        _result.setShowTitle(_tmpShowTitle == null ? null : _tmpShowTitle != 0);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          // The text columns are copied exactly as in findAll. Changes to the column mapping must
          // be made in both methods.
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmpBody);
        final String _tmpPrimary_colour;
        if (_cursor.isNull(_cursorIndexOfPrimaryColour)) {
          _tmpPrimary_colour = null;
        } else {
          _tmpPrimary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        }
        _result.setPrimary_colour(_tmpPrimary_colour);
        final String _tmpPrimary_colour_dark;
        if (_cursor.isNull(_cursorIndexOfPrimaryColourDark)) {
          _tmpPrimary_colour_dark = null;
        } else {
          _tmpPrimary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        }
        _result.setPrimary_colour_dark(_tmpPrimary_colour_dark);
        final String _tmpSecondary_colour;
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _tmpSecondary_colour = null;
        } else {
          _tmpSecondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        _result.setSecondary_colour(_tmpSecondary_colour);
        final String _tmpButton_colour;
        if (_cursor.isNull(_cursorIndexOfButtonColour)) {
          _tmpButton_colour = null;
        } else {
          _tmpButton_colour = _cursor.getString(_cursorIndexOfButtonColour);
        }
        _result.setButton_colour(_tmpButton_colour);
        final String _tmpBackground_colour;
        if (_cursor.isNull(_cursorIndexOfBackgroundColour)) {
          _tmpBackground_colour = null;
        } else {
          _tmpBackground_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        }
        _result.setBackground_colour(_tmpBackground_colour);
        final String _tmpLink_colour;
        if (_cursor.isNull(_cursorIndexOfLinkColour)) {
          _tmpLink_colour = null;
        } else {
          _tmpLink_colour = _cursor.getString(_cursorIndexOfLinkColour);
        }
        _result.setLink_colour(_tmpLink_colour);
        final String _tmpFont_colour_theme;
        if (_cursor.isNull(_cursorIndexOfFontColourTheme)) {
          _tmpFont_colour_theme = null;
        } else {
          _tmpFont_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        }
        _result.setFont_colour_theme(_tmpFont_colour_theme);
        final String _tmpFont_title;
        if (_cursor.isNull(_cursorIndexOfFontTitle)) {
          _tmpFont_title = null;
        } else {
          _tmpFont_title = _cursor.getString(_cursorIndexOfFontTitle);
        }
        _result.setFont_title(_tmpFont_title);
        final String _tmpTitle_colour;
        if (_cursor.isNull(_cursorIndexOfTitleColour)) {
          _tmpTitle_colour = null;
        } else {
          _tmpTitle_colour = _cursor.getString(_cursorIndexOfTitleColour);
        }
        _result.setTitle_colour(_tmpTitle_colour);
        final String _tmpFont_text;
        if (_cursor.isNull(_cursorIndexOfFontText)) {
          _tmpFont_text = null;
        } else {
          _tmpFont_text = _cursor.getString(_cursorIndexOfFontText);
        }
        _result.setFont_text(_tmpFont_text);
        final String _tmpText_colour;
        if (_cursor.isNull(_cursorIndexOfTextColour)) {
          _tmpText_colour = null;
        } else {
          _tmpText_colour = _cursor.getString(_cursorIndexOfTextColour);
        }
        _result.setText_colour(_tmpText_colour);
        final String _tmpFont_list_title;
        if (_cursor.isNull(_cursorIndexOfFontListTitle)) {
          _tmpFont_list_title = null;
        } else {
          _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        }
        _result.setFont_list_title(_tmpFont_list_title);
        final String _tmpList_title_colour;
        if (_cursor.isNull(_cursorIndexOfListTitleColour)) {
          _tmpList_title_colour = null;
        } else {
          _tmpList_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        }
        _result.setList_title_colour(_tmpList_title_colour);
        final String _tmpFont_list_summary;
        if (_cursor.isNull(_cursorIndexOfFontListSummary)) {
          _tmpFont_list_summary = null;
        } else {
          _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        }
        _result.setFont_list_summary(_tmpFont_list_summary);
        final String _tmpList_summary_colour;
        if (_cursor.isNull(_cursorIndexOfListSummaryColour)) {
          _tmpList_summary_colour = null;
        } else {
          _tmpList_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        }
        _result.setList_summary_colour(_tmpList_summary_colour);
      } else {
        // No row had the requested Id.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement whether a row was found, none was found, or a
      // lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning no type converters are needed. Every Container field maps
   * directly to an integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
