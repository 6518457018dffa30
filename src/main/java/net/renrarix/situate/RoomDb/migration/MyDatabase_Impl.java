/*
 * Builds and checks the app's SQLite schema of 27 tables and hands out the DAO implementations
 * that work on it. createOpenHelper wraps a RoomOpenHelper delegate whose hooks create every table
 * on a new file, drop them all on a destructive migration, switch on foreign-key enforcement and
 * change tracking at each open, and compare the live schema with the expected one after
 * migrations. The same table list, in the same order, appears in the CREATE, DROP, validation,
 * invalidation-tracker and DELETE steps, so a table added, renamed or altered must be changed in
 * all of them and in the identity hash. clearAllTables empties the tables in one transaction, and
 * each DAO accessor builds its implementation once, bound to this database.
 */
package net.renrarix.situate.RoomDb.migration;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renrarix.situate.RoomDb.dao.AdminPageDao;
import net.renrarix.situate.RoomDb.dao.AdminPageDao_Impl;
import net.renrarix.situate.RoomDb.dao.BeaconDao;
import net.renrarix.situate.RoomDb.dao.BeaconDao_Impl;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao_Impl;
import net.renrarix.situate.RoomDb.dao.ContainerDao;
import net.renrarix.situate.RoomDb.dao.ContainerDao_Impl;
import net.renrarix.situate.RoomDb.dao.ContentDao;
import net.renrarix.situate.RoomDb.dao.ContentDao_Impl;
import net.renrarix.situate.RoomDb.dao.FieldDao;
import net.renrarix.situate.RoomDb.dao.FieldDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormDao;
import net.renrarix.situate.RoomDb.dao.FormDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao_Impl;
import net.renrarix.situate.RoomDb.dao.GpsPointDao;
import net.renrarix.situate.RoomDb.dao.GpsPointDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao_Impl;
import net.renrarix.situate.RoomDb.dao.NfcDao;
import net.renrarix.situate.RoomDb.dao.NfcDao_Impl;
import net.renrarix.situate.RoomDb.dao.NodeDao;
import net.renrarix.situate.RoomDb.dao.NodeDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao_Impl;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao_Impl;
import net.renrarix.situate.RoomDb.dao.PageDao;
import net.renrarix.situate.RoomDb.dao.PageDao_Impl;
import net.renrarix.situate.RoomDb.dao.UpdateDao;
import net.renrarix.situate.RoomDb.dao.UpdateDao_Impl;
import net.renrarix.situate.RoomDb.dao.VariantDao;
import net.renrarix.situate.RoomDb.dao.VariantDao_Impl;
import net.renrarix.situate.RoomDb.dao.applicationsDao;
import net.renrarix.situate.RoomDb.dao.applicationsDao_Impl;

/**
 * Concrete MyDatabase that supplies what RoomDatabase asks a subclass for: the open helper with
 * its schema callbacks, the invalidation tracker, table clearing, the type-converter map and one
 * instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Each of the 26 volatile DAO fields below stays null until its accessor first runs and then
  // holds the one implementation for this database; volatile lets a thread that reads a non-null
  // value without the lock also see the fully built object.
  private volatile applicationsDao _applicationsDao;

  private volatile VariantDao _variantDao;

  private volatile AdminPageDao _adminPageDao;

  private volatile UpdateDao _updateDao;

  private volatile ContentDao _contentDao;

  private volatile NodeDao _nodeDao;

  private volatile PageDao _pageDao;

  private volatile BeaconDao _beaconDao;

  private volatile GpsPointDao _gpsPointDao;

  private volatile OutDoorMapDao _outDoorMapDao;

  private volatile OutDoorMapMarkerDao _outDoorMapMarkerDao;

  private volatile OutDoorMapMarkerIconDao _outDoorMapMarkerIconDao;

  private volatile OutDoorMapPolylinesDao _outDoorMapPolylinesDao;

  private volatile OutDoorMapPolylinesCoordinatesDao _outDoorMapPolylinesCoordinatesDao;

  private volatile OverlayImageDao _overlayImageDao;

  private volatile BookmarkedItemDao _bookmarkedItemDao;

  private volatile IndoorMapDao _indoorMapDao;

  private volatile IndoorMapMarkerDao _indoorMapMarkerDao;

  private volatile IndoorMapMarkerIconDao _indoorMapMarkerIconDao;

  private volatile FieldDao _fieldDao;

  private volatile FormDao _formDao;

  private volatile FormAnswerDao _formAnswerDao;

  private volatile FormFieldOptionDao _formFieldOptionDao;

  private volatile FormFieldValidationsDao _formFieldValidationsDao;

  private volatile ContainerDao _containerDao;

  private volatile NfcDao _nfcDao;

  // RoomDatabase calls this while initialising, with the builder's configuration, and keeps the
  // helper it returns; every create, upgrade and open of the file then passes through the delegate
  // defined inline here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 41, the version RoomOpenHelper compares with the file's
    // stored version to decide between create, migrate or plain open; the two strings passed after
    // the delegate are the identity hash and its legacy form, and the first must equal the value
    // written into room_master_table in createAllTables or Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Runs when RoomOpenHelper sets up a new database and again right after dropAllTables in a
      // destructive migration; IF NOT EXISTS lets each statement succeed even when a table of that
      // name is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table declares Id INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out
        // ever-increasing ids and does not reuse one after its row is deleted; every other column
        // is nullable with no default, which is exactly what the validation step below expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_pages` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `show_title` INTEGER, `name` TEXT, `body` TEXT, `position` INTEGER)");
        // The widest table, with 36 columns; bookmarkedItem.Application points at its Id with NO
        // ACTION, so while enforcement is on, an applications row still named by a bookmark cannot
        // be deleted or have its Id changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applications` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `location_name` TEXT, `city` TEXT, `postcode` TEXT, `latitude` REAL, `longitude` REAL, `summary` TEXT, `uuid` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT, `secondary_colour` TEXT, `background_colour` TEXT, `button_colour` TEXT, `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT, `font_text` TEXT, `font_navigation` TEXT, `font_list_title` TEXT, `font_list_summary` TEXT, `title_colour` TEXT, `text_colour` TEXT, `list_title_colour` TEXT, `list_summary_colour` TEXT, `custom_css` TEXT, `allow_login` INTEGER, `require_login` INTEGER, `title_login` TEXT, `body_login` TEXT, `button_login` TEXT, `user_is_login` INTEGER, `user_user_name` TEXT, `user_token` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appSectionHighlight` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beacons` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `comment` TEXT, `major` INTEGER, `variant_id` INTEGER)");
        // The only table whose keys use NO ACTION: deleting or re-keying a variants or
        // applications row that a bookmark still names fails at the end of that statement instead
        // of cascading. A null Variant or Application passes, since SQLite skips the check for
        // null child values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedItem` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `item_remote_id` INTEGER, `item_type` TEXT, `parent_remote_id` INTEGER, `Variant` INTEGER, `Application` INTEGER, FOREIGN KEY(`Variant`) REFERENCES `variants`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`Application`) REFERENCES `applications`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `overview` TEXT, `body` TEXT, `type` TEXT, `start_time` TEXT, `end_time` TEXT, `share_url` TEXT, `twitter` TEXT, `indoor_map_id` INTEGER, `outdoor_map_id` INTEGER, `form_id` INTEGER, `url` TEXT, `cache_page` INTEGER, `offline_warning` TEXT, `share_details` INTEGER, `details_share_confirmation` INTEGER, `details_shared` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gpsPoints` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `latitude` REAL, `longitude` REAL, `radius` INTEGER, `name` TEXT, `variant_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMap` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `title` TEXT, `variant_id` INTEGER, `tab_display` INTEGER, `image_path_url_on_disk` TEXT, `position` INTEGER)");
        // Markers belong to an IndoorMap row through the IndoorMap column with ON DELETE CASCADE,
        // and IndoorMapMarkerIcon hangs off this table the same way; deleting IndoorMap Id 3
        // removes its markers and then those markers' icons in one statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMapMarker` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `beacon_id` INTEGER, `position_x` REAL, `position_y` REAL, `associated_parent_node_id` INTEGER, `associated_item_id` INTEGER, `associated_item_type` TEXT, `thumbnail` TEXT, `IndoorMap` INTEGER, `icon_id` INTEGER, FOREIGN KEY(`IndoorMap`) REFERENCES `IndoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMapMarkerIcon` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `image_path_url_on_disk` TEXT, `IndoorMapMarker` INTEGER, FOREIGN KEY(`IndoorMapMarker`) REFERENCES `IndoorMapMarker`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nodes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `overview` TEXT, `main_content` TEXT, `parent_id` INTEGER, `start_time` TEXT, `end_time` TEXT)");
        // Parent of three cascading tables, OutDoorMapMarker, OutDoorMapPolylines and
        // overlayImage, with mapMarkerIcon and OutDoorMapPolylinesCoordinates one level further
        // down; deleting OutDoorMap Id 5 removes every marker, polyline and overlay with
        // OutDoorMap 5, then the icons and coordinates of those markers and polylines.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMap` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `title` TEXT, `zoom` INTEGER, `variant_id` INTEGER, `centre_coordinate_lat` REAL, `centre_coordinate_lon` REAL, `order_map` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapMarker` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `coordinateLat` REAL, `coordinateLon` REAL, `associated_parent_node_id` INTEGER, `associated_item_id` INTEGER, `associated_item_type` TEXT, `thumbnail` TEXT, `OutDoorMap` INTEGER, `icon_id` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The table is named mapMarkerIcon and its parent column outDoorMapMarker (lower-case o)
        // points at OutDoorMapMarker.Id; variantId beside it carries no key, so the database does
        // not check it against variants.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mapMarkerIcon` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `variantId` INTEGER, `image_path_url_on_disk` TEXT, `outDoorMapMarker` INTEGER, FOREIGN KEY(`outDoorMapMarker`) REFERENCES `OutDoorMapMarker`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapPolylines` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `color` TEXT, `opacity` REAL, `thickness` INTEGER, `style` TEXT, `OutDoorMap` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Grandchild of OutDoorMap: a coordinate row goes when its OutDoorMapPolylines row is
        // deleted, and ON UPDATE CASCADE rewrites the OutDoorMapPolylines column if that parent's
        // Id changes, e.g. from 7 to 9.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapPolylinesCoordinates` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL, `longitude` REAL, `OutDoorMapPolylines` INTEGER, FOREIGN KEY(`OutDoorMapPolylines`) REFERENCES `OutDoorMapPolylines`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `overlayImage` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `south_west_coordinates_lat` REAL, `south_west_coordinates_lon` REAL, `north_east_coordinates_lat` REAL, `north_east_coordinates_lon` REAL, `opacity` REAL, `overlay_path_url_on_disk` TEXT, `OutDoorMap` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `body` TEXT, `position` INTEGER)");
        // Holds no foreign keys, so variant_id is not checked against variants; the backtick
        // quoting lets a keyword such as full serve as a column name, here as in every other
        // statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `klass` TEXT, `remote_id` INTEGER, `change` TEXT, `full` INTEGER, `url` TEXT, `variant_id` INTEGER, `failed_download_count` INTEGER)");
        // Parent of bookmarkedItem.Variant with NO ACTION; the variant_id columns of other tables
        // carry no key and are not tied to this table by the database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variants` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `json` TEXT, `position` INTEGER, `installed` INTEGER, `application_id` INTEGER, `last_update` TEXT, `hasGps` INTEGER, `hasBeacons` INTEGER, `hasNfc` INTEGER, `file_size` INTEGER)");
        // Created before Form even though its Form column references Form(Id); SQLite resolves a
        // key's parent only when rows are written, so this order is accepted. FormFieldOption and
        // FormFieldValidations cascade from this table, so deleting a Form removes its fields and
        // then their options and validations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormField` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `label` TEXT, `help_label` TEXT, `type` TEXT, `position` INTEGER, `required` INTEGER, `placeholder` TEXT, `Form` INTEGER, FOREIGN KEY(`Form`) REFERENCES `Form`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `variant_id` INTEGER, `submission_id` TEXT, `name` TEXT, `submit_text` TEXT)");
        // applicationId, variantId and formRemoteId are plain integers with no keys, so rows here
        // stay in place when the rows those values name are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswer` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `applicationId` INTEGER, `variantId` INTEGER, `submission_id` TEXT, `formRemoteId` INTEGER, `jsonFormAnswer` TEXT, `userToken` TEXT)");
        // A standalone table: no key leads into or out of it, so its rows are only ever removed by
        // direct deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Container` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `published` INTEGER, `name` TEXT, `show_title` INTEGER, `body` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT, `secondary_colour` TEXT, `button_colour` TEXT, `background_colour` TEXT, `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT, `title_colour` TEXT, `font_text` TEXT, `text_colour` TEXT, `font_list_title` TEXT, `list_title_colour` TEXT, `font_list_summary` TEXT, `list_summary_colour` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldOption` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT, `value` TEXT, `checked` INTEGER, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldValidations` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `value` TEXT, `message` TEXT, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Like beacons, nfc keeps variant_id as an unchecked integer, and its identifier is free
        // TEXT with no uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nfc` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `identifier` TEXT, `comment` TEXT, `variant_id` INTEGER)");
        // Room's own bookkeeping table, outside the entity list: dropAllTables, clearAllTables and
        // the invalidation tracker leave it alone, so the identity row survives and is rewritten
        // each time createAllTables runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites the existing row instead of adding a
        // second one; the stored hash must match the identity hash given to RoomOpenHelper, so
        // editing either string alone makes opens fail Room's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6a6b8a00e1e8d8e72425c4d42ff12a5')");
      }

      // RoomOpenHelper calls this when it falls back to a destructive migration, then calls
      // createAllTables to rebuild; all 27 entity tables are dropped, so every stored row is lost
      // before the callbacks are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps a drop from failing on a file that lacks some of these tables, as an
        // older schema may.
        _db.execSQL("DROP TABLE IF EXISTS `admin_pages`");
        _db.execSQL("DROP TABLE IF EXISTS `applications`");
        _db.execSQL("DROP TABLE IF EXISTS `appSectionHighlight`");
        _db.execSQL("DROP TABLE IF EXISTS `beacons`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarkedItem`");
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `gpsPoints`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMap`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMapMarker`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMapMarkerIcon`");
        _db.execSQL("DROP TABLE IF EXISTS `nodes`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMap`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapMarker`");
        _db.execSQL("DROP TABLE IF EXISTS `mapMarkerIcon`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapPolylines`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapPolylinesCoordinates`");
        _db.execSQL("DROP TABLE IF EXISTS `overlayImage`");
        _db.execSQL("DROP TABLE IF EXISTS `pages`");
        _db.execSQL("DROP TABLE IF EXISTS `updates`");
        _db.execSQL("DROP TABLE IF EXISTS `variants`");
        _db.execSQL("DROP TABLE IF EXISTS `FormField`");
        _db.execSQL("DROP TABLE IF EXISTS `Form`");
        _db.execSQL("DROP TABLE IF EXISTS `FormAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Container`");
        _db.execSQL("DROP TABLE IF EXISTS `FormFieldOption`");
        _db.execSQL("DROP TABLE IF EXISTS `FormFieldValidations`");
        _db.execSQL("DROP TABLE IF EXISTS `nfc`");
        // mCallbacks holds the RoomDatabase callbacks registered on the builder and is null when
        // none were added, hence the guard; the index loop with a cached size calls them in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback hears of the destructive migration after every table is gone and
            // before createAllTables rebuilds them.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper runs this after createAllTables on a newly created file, so each callback's
      // onCreate receives a database whose tables already exist but hold no entity rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration, and sets up the connection in an order
      // the later steps rely on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is RoomDatabase's handle to the open connection; it is set first so it is in
        // place before tracking starts and the callbacks run.
        mDatabase = _db;
        // SQLite starts each connection with foreign-key enforcement off, so it is switched on at
        // every open; without it no CASCADE or NO ACTION clause above takes effect, and deleting
        // an OutDoorMap row would leave its markers, polylines and overlays behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs change tracking on this connection for the tables named in
        // createInvalidationTracker; it needs the opened database, which is why it runs here and
        // not during construction.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, so their onOpen sees a connection with enforcement on and
            // tracking in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the configured migrations; dropFtsSyncTriggers removes any full-text-search
      // sync triggers Room keeps, so migration statements do not fire them. No table in this
      // schema is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: the schema defines no triggers, views or full-text tables whose state would
      // need rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each of the 27 tables in turn by building the expected TableInfo and comparing it
      // with TableInfo.read, which reads the live table's columns, foreign keys and indices. The
      // first mismatch returns an invalid result naming the table, its entity class and both
      // descriptions; RoomOpenHelper turns that into a failed open, so a migration that leaves any
      // column, type or key different from the CREATE statements stops the app at startup.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull, primary-key position, default value
        // and origin; Id has position 1 as the sole key column, and every other column has 0,
        // false and no default, matching the admin_pages CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdminPages = new HashMap<String, TableInfo.Column>(6);
        _columnsAdminPages.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminPages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminPages.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminPages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminPages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminPages.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // admin_pages declares no foreign keys or indices, so both expected sets are empty; a live
        // table that gained an index would no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminPages = new TableInfo("admin_pages", _columnsAdminPages, _foreignKeysAdminPages, _indicesAdminPages);
        final TableInfo _existingAdminPages = TableInfo.read(_db, "admin_pages");
        if (! _infoAdminPages.equals(_existingAdminPages)) {
          // The message embeds the entity class name and both descriptions so the exact mismatch
          // can be read from the resulting error text.
          return new RoomOpenHelper.ValidationResult(false, "admin_pages(net.renrarix.situate.RoomDb.entity.AdminPage).\n"
                  + " Expected:\n" + _infoAdminPages + "\n"
                  + " Found:\n" + _existingAdminPages);
        }
        // 36 columns, matching the map's initial capacity; the login flags allow_login,
        // require_login and user_is_login are INTEGER while user_user_name and user_token are
        // TEXT, and each affinity must match the live table.
        final HashMap<String, TableInfo.Column> _columnsApplications = new HashMap<String, TableInfo.Column>(36);
        _columnsApplications.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("primary_colour", new TableInfo.Column("primary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("primary_colour_dark", new TableInfo.Column("primary_colour_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("secondary_colour", new TableInfo.Column("secondary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("background_colour", new TableInfo.Column("background_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("button_colour", new TableInfo.Column("button_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("link_colour", new TableInfo.Column("link_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_colour_theme", new TableInfo.Column("font_colour_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_title", new TableInfo.Column("font_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_text", new TableInfo.Column("font_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_navigation", new TableInfo.Column("font_navigation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_list_title", new TableInfo.Column("font_list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("font_list_summary", new TableInfo.Column("font_list_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("title_colour", new TableInfo.Column("title_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("text_colour", new TableInfo.Column("text_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("list_title_colour", new TableInfo.Column("list_title_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("list_summary_colour", new TableInfo.Column("list_summary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("custom_css", new TableInfo.Column("custom_css", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("allow_login", new TableInfo.Column("allow_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("require_login", new TableInfo.Column("require_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("title_login", new TableInfo.Column("title_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("body_login", new TableInfo.Column("body_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("button_login", new TableInfo.Column("button_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("user_is_login", new TableInfo.Column("user_is_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("user_user_name", new TableInfo.Column("user_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplications.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A TableInfo lists only keys going out of its own table, so the key from bookmarkedItem
        // into applications is checked in bookmarkedItem's block, not here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplications = new TableInfo("applications", _columnsApplications, _foreignKeysApplications, _indicesApplications);
        final TableInfo _existingApplications = TableInfo.read(_db, "applications");
        if (! _infoApplications.equals(_existingApplications)) {
          return new RoomOpenHelper.ValidationResult(false, "applications(net.renrarix.situate.RoomDb.entity.applications).\n"
                  + " Expected:\n" + _infoApplications + "\n"
                  + " Found:\n" + _existingApplications);
        }
        // The smallest table, with only Id and remote_id; dropping either column or adding a third
        // in a migration would fail this check.
        final HashMap<String, TableInfo.Column> _columnsAppSectionHighlight = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSectionHighlight.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSectionHighlight.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSectionHighlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSectionHighlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSectionHighlight = new TableInfo("appSectionHighlight", _columnsAppSectionHighlight, _foreignKeysAppSectionHighlight, _indicesAppSectionHighlight);
        final TableInfo _existingAppSectionHighlight = TableInfo.read(_db, "appSectionHighlight");
        if (! _infoAppSectionHighlight.equals(_existingAppSectionHighlight)) {
          return new RoomOpenHelper.ValidationResult(false, "appSectionHighlight(net.renrarix.situate.RoomDb.entity.AppSectionHighlight).\n"
                  + " Expected:\n" + _infoAppSectionHighlight + "\n"
                  + " Found:\n" + _existingAppSectionHighlight);
        }
        // variant_id is an ordinary INTEGER column here; the empty key set means a live foreign
        // key from beacons to variants would also fail validation.
        final HashMap<String, TableInfo.Column> _columnsBeacons = new HashMap<String, TableInfo.Column>(6);
        _columnsBeacons.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("major", new TableInfo.Column("major", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeacons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeacons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeacons = new TableInfo("beacons", _columnsBeacons, _foreignKeysBeacons, _indicesBeacons);
        final TableInfo _existingBeacons = TableInfo.read(_db, "beacons");
        if (! _infoBeacons.equals(_existingBeacons)) {
          return new RoomOpenHelper.ValidationResult(false, "beacons(net.renrarix.situate.RoomDb.entity.Beacon).\n"
                  + " Expected:\n" + _infoBeacons + "\n"
                  + " Found:\n" + _existingBeacons);
        }
        // Variant and Application are compared as plain INTEGER columns; their links to variants
        // and applications are checked separately in the key set that follows.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedItem = new HashMap<String, TableInfo.Column>(6);
        _columnsBookmarkedItem.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedItem.put("item_remote_id", new TableInfo.Column("item_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedItem.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedItem.put("parent_remote_id", new TableInfo.Column("parent_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedItem.put("Variant", new TableInfo.Column("Variant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedItem.put("Application", new TableInfo.Column("Application", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two keys, both NO ACTION; ForeignKey takes the parent table, the on-delete action, the
        // on-update action, then the child and parent column lists, and the set is compared
        // without regard to order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBookmarkedItem.add(new TableInfo.ForeignKey("variants", "NO ACTION", "NO ACTION", Arrays.asList("Variant"), Arrays.asList("Id")));
        _foreignKeysBookmarkedItem.add(new TableInfo.ForeignKey("applications", "NO ACTION", "NO ACTION", Arrays.asList("Application"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesBookmarkedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedItem = new TableInfo("bookmarkedItem", _columnsBookmarkedItem, _foreignKeysBookmarkedItem, _indicesBookmarkedItem);
        final TableInfo _existingBookmarkedItem = TableInfo.read(_db, "bookmarkedItem");
        if (! _infoBookmarkedItem.equals(_existingBookmarkedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarkedItem(net.renrarix.situate.RoomDb.entity.BookmarkedItem).\n"
                  + " Expected:\n" + _infoBookmarkedItem + "\n"
                  + " Found:\n" + _existingBookmarkedItem);
        }
        // 20 columns; indoor_map_id, outdoor_map_id and form_id carry no key, so the database
        // neither checks them nor cascades deletes into contents.
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(20);
        _columnsContents.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("indoor_map_id", new TableInfo.Column("indoor_map_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("outdoor_map_id", new TableInfo.Column("outdoor_map_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("form_id", new TableInfo.Column("form_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("cache_page", new TableInfo.Column("cache_page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("offline_warning", new TableInfo.Column("offline_warning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("share_details", new TableInfo.Column("share_details", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("details_share_confirmation", new TableInfo.Column("details_share_confirmation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("details_shared", new TableInfo.Column("details_shared", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        if (! _infoContents.equals(_existingContents)) {
          return new RoomOpenHelper.ValidationResult(false, "contents(net.renrarix.situate.RoomDb.entity.Content).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        // latitude and longitude are REAL and radius INTEGER; a migration that stored radius as
        // REAL would fail here on affinity even though SQLite would accept the data.
        final HashMap<String, TableInfo.Column> _columnsGpsPoints = new HashMap<String, TableInfo.Column>(7);
        _columnsGpsPoints.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsPoints.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsPoints = new TableInfo("gpsPoints", _columnsGpsPoints, _foreignKeysGpsPoints, _indicesGpsPoints);
        final TableInfo _existingGpsPoints = TableInfo.read(_db, "gpsPoints");
        if (! _infoGpsPoints.equals(_existingGpsPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "gpsPoints(net.renrarix.situate.RoomDb.entity.GpsPoint).\n"
                  + " Expected:\n" + _infoGpsPoints + "\n"
                  + " Found:\n" + _existingGpsPoints);
        }
        // IndoorMap has no outgoing keys; its link to markers is verified from the child side in
        // IndoorMapMarker's block.
        final HashMap<String, TableInfo.Column> _columnsIndoorMap = new HashMap<String, TableInfo.Column>(7);
        _columnsIndoorMap.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("tab_display", new TableInfo.Column("tab_display", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMap.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndoorMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMap = new TableInfo("IndoorMap", _columnsIndoorMap, _foreignKeysIndoorMap, _indicesIndoorMap);
        final TableInfo _existingIndoorMap = TableInfo.read(_db, "IndoorMap");
        if (! _infoIndoorMap.equals(_existingIndoorMap)) {
          return new RoomOpenHelper.ValidationResult(false, "IndoorMap(net.renrarix.situate.RoomDb.entity.IndoorMap).\n"
                  + " Expected:\n" + _infoIndoorMap + "\n"
                  + " Found:\n" + _existingIndoorMap);
        }
        // Eleven columns; beacon_id and icon_id are plain integers, and only the IndoorMap column
        // carries a key.
        final HashMap<String, TableInfo.Column> _columnsIndoorMapMarker = new HashMap<String, TableInfo.Column>(11);
        _columnsIndoorMapMarker.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("beacon_id", new TableInfo.Column("beacon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("position_x", new TableInfo.Column("position_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("position_y", new TableInfo.Column("position_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("associated_parent_node_id", new TableInfo.Column("associated_parent_node_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("associated_item_id", new TableInfo.Column("associated_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("associated_item_type", new TableInfo.Column("associated_item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("IndoorMap", new TableInfo.Column("IndoorMap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarker.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMapMarker = new HashSet<TableInfo.ForeignKey>(1);
        // One CASCADE/CASCADE key from IndoorMap to IndoorMap.Id; a live key with any other
        // action, e.g. NO ACTION, would not compare equal.
        _foreignKeysIndoorMapMarker.add(new TableInfo.ForeignKey("IndoorMap", "CASCADE", "CASCADE", Arrays.asList("IndoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesIndoorMapMarker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMapMarker = new TableInfo("IndoorMapMarker", _columnsIndoorMapMarker, _foreignKeysIndoorMapMarker, _indicesIndoorMapMarker);
        final TableInfo _existingIndoorMapMarker = TableInfo.read(_db, "IndoorMapMarker");
        if (! _infoIndoorMapMarker.equals(_existingIndoorMapMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "IndoorMapMarker(net.renrarix.situate.RoomDb.entity.IndoorMapMarker).\n"
                  + " Expected:\n" + _infoIndoorMapMarker + "\n"
                  + " Found:\n" + _existingIndoorMapMarker);
        }
        // Five columns, with IndoorMapMarker as the link column that cascades from markers.
        final HashMap<String, TableInfo.Column> _columnsIndoorMapMarkerIcon = new HashMap<String, TableInfo.Column>(5);
        _columnsIndoorMapMarkerIcon.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarkerIcon.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarkerIcon.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarkerIcon.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorMapMarkerIcon.put("IndoorMapMarker", new TableInfo.Column("IndoorMapMarker", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMapMarkerIcon = new HashSet<TableInfo.ForeignKey>(1);
        // Same CASCADE pattern one level down: icons depend on markers, which depend on IndoorMap.
        _foreignKeysIndoorMapMarkerIcon.add(new TableInfo.ForeignKey("IndoorMapMarker", "CASCADE", "CASCADE", Arrays.asList("IndoorMapMarker"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesIndoorMapMarkerIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMapMarkerIcon = new TableInfo("IndoorMapMarkerIcon", _columnsIndoorMapMarkerIcon, _foreignKeysIndoorMapMarkerIcon, _indicesIndoorMapMarkerIcon);
        final TableInfo _existingIndoorMapMarkerIcon = TableInfo.read(_db, "IndoorMapMarkerIcon");
        if (! _infoIndoorMapMarkerIcon.equals(_existingIndoorMapMarkerIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "IndoorMapMarkerIcon(net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon).\n"
                  + " Expected:\n" + _infoIndoorMapMarkerIcon + "\n"
                  + " Found:\n" + _existingIndoorMapMarkerIcon);
        }
        // parent_id is an unchecked INTEGER with no key, so the database does not enforce that it
        // names an existing row in nodes.
        final HashMap<String, TableInfo.Column> _columnsNodes = new HashMap<String, TableInfo.Column>(9);
        _columnsNodes.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("main_content", new TableInfo.Column("main_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodes.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodes = new TableInfo("nodes", _columnsNodes, _foreignKeysNodes, _indicesNodes);
        final TableInfo _existingNodes = TableInfo.read(_db, "nodes");
        if (! _infoNodes.equals(_existingNodes)) {
          return new RoomOpenHelper.ValidationResult(false, "nodes(net.renrarix.situate.RoomDb.entity.Node).\n"
                  + " Expected:\n" + _infoNodes + "\n"
                  + " Found:\n" + _existingNodes);
        }
        // Eight columns and no outgoing keys; the three tables that cascade from it are checked
        // after this one.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMap = new HashMap<String, TableInfo.Column>(8);
        _columnsOutDoorMap.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("zoom", new TableInfo.Column("zoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("centre_coordinate_lat", new TableInfo.Column("centre_coordinate_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("centre_coordinate_lon", new TableInfo.Column("centre_coordinate_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMap.put("order_map", new TableInfo.Column("order_map", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutDoorMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMap = new TableInfo("OutDoorMap", _columnsOutDoorMap, _foreignKeysOutDoorMap, _indicesOutDoorMap);
        final TableInfo _existingOutDoorMap = TableInfo.read(_db, "OutDoorMap");
        if (! _infoOutDoorMap.equals(_existingOutDoorMap)) {
          return new RoomOpenHelper.ValidationResult(false, "OutDoorMap(net.renrarix.situate.RoomDb.entity.OutDoorMap).\n"
                  + " Expected:\n" + _infoOutDoorMap + "\n"
                  + " Found:\n" + _existingOutDoorMap);
        }
        // Ten columns; coordinateLat and coordinateLon are camel case unlike most columns, and
        // names are compared exactly as written.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapMarker = new HashMap<String, TableInfo.Column>(10);
        _columnsOutDoorMapMarker.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("coordinateLat", new TableInfo.Column("coordinateLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("coordinateLon", new TableInfo.Column("coordinateLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("associated_parent_node_id", new TableInfo.Column("associated_parent_node_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("associated_item_id", new TableInfo.Column("associated_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("associated_item_type", new TableInfo.Column("associated_item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapMarker.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapMarker = new HashSet<TableInfo.ForeignKey>(1);
        // The marker's key to OutDoorMap must be CASCADE in both directions to match.
        _foreignKeysOutDoorMapMarker.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapMarker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapMarker = new TableInfo("OutDoorMapMarker", _columnsOutDoorMapMarker, _foreignKeysOutDoorMapMarker, _indicesOutDoorMapMarker);
        final TableInfo _existingOutDoorMapMarker = TableInfo.read(_db, "OutDoorMapMarker");
        if (! _infoOutDoorMapMarker.equals(_existingOutDoorMapMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "OutDoorMapMarker(net.renrarix.situate.RoomDb.entity.OutDoorMapMarker).\n"
                  + " Expected:\n" + _infoOutDoorMapMarker + "\n"
                  + " Found:\n" + _existingOutDoorMapMarker);
        }
        // Checked under the table name mapMarkerIcon while the error names the entity
        // OutDoorMapMarkerIcon, so a mismatch reported for one means the other.
        final HashMap<String, TableInfo.Column> _columnsMapMarkerIcon = new HashMap<String, TableInfo.Column>(6);
        _columnsMapMarkerIcon.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapMarkerIcon.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapMarkerIcon.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapMarkerIcon.put("variantId", new TableInfo.Column("variantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapMarkerIcon.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapMarkerIcon.put("outDoorMapMarker", new TableInfo.Column("outDoorMapMarker", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapMarkerIcon = new HashSet<TableInfo.ForeignKey>(1);
        // The child column outDoorMapMarker and the parent table OutDoorMapMarker differ only in
        // case; each string must match the live schema as spelled.
        _foreignKeysMapMarkerIcon.add(new TableInfo.ForeignKey("OutDoorMapMarker", "CASCADE", "CASCADE", Arrays.asList("outDoorMapMarker"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesMapMarkerIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapMarkerIcon = new TableInfo("mapMarkerIcon", _columnsMapMarkerIcon, _foreignKeysMapMarkerIcon, _indicesMapMarkerIcon);
        final TableInfo _existingMapMarkerIcon = TableInfo.read(_db, "mapMarkerIcon");
        if (! _infoMapMarkerIcon.equals(_existingMapMarkerIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "mapMarkerIcon(net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon).\n"
                  + " Expected:\n" + _infoMapMarkerIcon + "\n"
                  + " Found:\n" + _existingMapMarkerIcon);
        }
        // opacity is REAL and thickness INTEGER; color and style are TEXT with no constraint on
        // their contents.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapPolylines = new HashMap<String, TableInfo.Column>(7);
        _columnsOutDoorMapPolylines.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("opacity", new TableInfo.Column("opacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("thickness", new TableInfo.Column("thickness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylines.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapPolylines = new HashSet<TableInfo.ForeignKey>(1);
        // Polylines cascade from OutDoorMap like markers and overlays.
        _foreignKeysOutDoorMapPolylines.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapPolylines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapPolylines = new TableInfo("OutDoorMapPolylines", _columnsOutDoorMapPolylines, _foreignKeysOutDoorMapPolylines, _indicesOutDoorMapPolylines);
        final TableInfo _existingOutDoorMapPolylines = TableInfo.read(_db, "OutDoorMapPolylines");
        if (! _infoOutDoorMapPolylines.equals(_existingOutDoorMapPolylines)) {
          return new RoomOpenHelper.ValidationResult(false, "OutDoorMapPolylines(net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines).\n"
                  + " Expected:\n" + _infoOutDoorMapPolylines + "\n"
                  + " Found:\n" + _existingOutDoorMapPolylines);
        }
        // Only four columns and, unlike most tables, no remote_id; rows are tied to their polyline
        // by the OutDoorMapPolylines column alone.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapPolylinesCoordinates = new HashMap<String, TableInfo.Column>(4);
        _columnsOutDoorMapPolylinesCoordinates.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylinesCoordinates.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylinesCoordinates.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutDoorMapPolylinesCoordinates.put("OutDoorMapPolylines", new TableInfo.Column("OutDoorMapPolylines", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapPolylinesCoordinates = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade key to OutDoorMapPolylines, completing the chain OutDoorMap to polylines to
        // coordinates.
        _foreignKeysOutDoorMapPolylinesCoordinates.add(new TableInfo.ForeignKey("OutDoorMapPolylines", "CASCADE", "CASCADE", Arrays.asList("OutDoorMapPolylines"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapPolylinesCoordinates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapPolylinesCoordinates = new TableInfo("OutDoorMapPolylinesCoordinates", _columnsOutDoorMapPolylinesCoordinates, _foreignKeysOutDoorMapPolylinesCoordinates, _indicesOutDoorMapPolylinesCoordinates);
        final TableInfo _existingOutDoorMapPolylinesCoordinates = TableInfo.read(_db, "OutDoorMapPolylinesCoordinates");
        if (! _infoOutDoorMapPolylinesCoordinates.equals(_existingOutDoorMapPolylinesCoordinates)) {
          return new RoomOpenHelper.ValidationResult(false, "OutDoorMapPolylinesCoordinates(net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates).\n"
                  + " Expected:\n" + _infoOutDoorMapPolylinesCoordinates + "\n"
                  + " Found:\n" + _existingOutDoorMapPolylinesCoordinates);
        }
        // Ten columns, with the overlay's south-west and north-east corners as four REAL columns
        // and opacity as REAL.
        final HashMap<String, TableInfo.Column> _columnsOverlayImage = new HashMap<String, TableInfo.Column>(10);
        _columnsOverlayImage.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("south_west_coordinates_lat", new TableInfo.Column("south_west_coordinates_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("south_west_coordinates_lon", new TableInfo.Column("south_west_coordinates_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("north_east_coordinates_lat", new TableInfo.Column("north_east_coordinates_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("north_east_coordinates_lon", new TableInfo.Column("north_east_coordinates_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("opacity", new TableInfo.Column("opacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("overlay_path_url_on_disk", new TableInfo.Column("overlay_path_url_on_disk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlayImage.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverlayImage = new HashSet<TableInfo.ForeignKey>(1);
        // Overlays are the third table cascading directly from OutDoorMap.
        _foreignKeysOverlayImage.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOverlayImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverlayImage = new TableInfo("overlayImage", _columnsOverlayImage, _foreignKeysOverlayImage, _indicesOverlayImage);
        final TableInfo _existingOverlayImage = TableInfo.read(_db, "overlayImage");
        if (! _infoOverlayImage.equals(_existingOverlayImage)) {
          return new RoomOpenHelper.ValidationResult(false, "overlayImage(net.renrarix.situate.RoomDb.entity.OverlayImage).\n"
                  + " Expected:\n" + _infoOverlayImage + "\n"
                  + " Found:\n" + _existingOverlayImage);
        }
        // Same six columns as admin_pages, yet checked as its own table with the Page entity named
        // in the message.
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(6);
        _columnsPages.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
        final TableInfo _existingPages = TableInfo.read(_db, "pages");
        if (! _infoPages.equals(_existingPages)) {
          return new RoomOpenHelper.ValidationResult(false, "pages(net.renrarix.situate.RoomDb.entity.Page).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        // Eight columns with no keys; variant_id is not checked against variants, and
        // failed_download_count is a plain INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUpdates = new HashMap<String, TableInfo.Column>(8);
        _columnsUpdates.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("klass", new TableInfo.Column("klass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("change", new TableInfo.Column("change", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("full", new TableInfo.Column("full", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("failed_download_count", new TableInfo.Column("failed_download_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdates = new TableInfo("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final TableInfo _existingUpdates = TableInfo.read(_db, "updates");
        if (! _infoUpdates.equals(_existingUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "updates(net.renrarix.situate.RoomDb.entity.Update).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        // Twelve columns, the parent of bookmarkedItem.Variant; hasGps, hasBeacons, hasNfc and
        // installed are INTEGER flags and file_size is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsVariants = new HashMap<String, TableInfo.Column>(12);
        _columnsVariants.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("installed", new TableInfo.Column("installed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("application_id", new TableInfo.Column("application_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("hasGps", new TableInfo.Column("hasGps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("hasBeacons", new TableInfo.Column("hasBeacons", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("hasNfc", new TableInfo.Column("hasNfc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariants.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVariants = new TableInfo("variants", _columnsVariants, _foreignKeysVariants, _indicesVariants);
        final TableInfo _existingVariants = TableInfo.read(_db, "variants");
        if (! _infoVariants.equals(_existingVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "variants(net.renrarix.situate.RoomDb.entity.Variant).\n"
                  + " Expected:\n" + _infoVariants + "\n"
                  + " Found:\n" + _existingVariants);
        }
        // Nine columns including Form, the link column whose CASCADE key to Form.Id is checked
        // just below.
        final HashMap<String, TableInfo.Column> _columnsFormField = new HashMap<String, TableInfo.Column>(9);
        _columnsFormField.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("help_label", new TableInfo.Column("help_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormField.put("Form", new TableInfo.Column("Form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormField = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormField.add(new TableInfo.ForeignKey("Form", "CASCADE", "CASCADE", Arrays.asList("Form"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormField = new TableInfo("FormField", _columnsFormField, _foreignKeysFormField, _indicesFormField);
        final TableInfo _existingFormField = TableInfo.read(_db, "FormField");
        if (! _infoFormField.equals(_existingFormField)) {
          return new RoomOpenHelper.ValidationResult(false, "FormField(net.renrarix.situate.RoomDb.entity.FormField).\n"
                  + " Expected:\n" + _infoFormField + "\n"
                  + " Found:\n" + _existingFormField);
        }
        // Six columns and no keys; Form is the root of the Form, FormField, option and validation
        // cascade chain.
        final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(6);
        _columnsForm.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("submission_id", new TableInfo.Column("submission_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("submit_text", new TableInfo.Column("submit_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForm = new TableInfo("Form", _columnsForm, _foreignKeysForm, _indicesForm);
        final TableInfo _existingForm = TableInfo.read(_db, "Form");
        if (! _infoForm.equals(_existingForm)) {
          return new RoomOpenHelper.ValidationResult(false, "Form(net.renrarix.situate.RoomDb.entity.Form).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        // Seven columns, none linked by a key; answers are not removed when the Form or variants
        // rows they name are deleted.
        final HashMap<String, TableInfo.Column> _columnsFormAnswer = new HashMap<String, TableInfo.Column>(7);
        _columnsFormAnswer.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("variantId", new TableInfo.Column("variantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("submission_id", new TableInfo.Column("submission_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("formRemoteId", new TableInfo.Column("formRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("jsonFormAnswer", new TableInfo.Column("jsonFormAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormAnswer.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormAnswer = new TableInfo("FormAnswer", _columnsFormAnswer, _foreignKeysFormAnswer, _indicesFormAnswer);
        final TableInfo _existingFormAnswer = TableInfo.read(_db, "FormAnswer");
        if (! _infoFormAnswer.equals(_existingFormAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "FormAnswer(net.renrarix.situate.RoomDb.entity.FormAnswer).\n"
                  + " Expected:\n" + _infoFormAnswer + "\n"
                  + " Found:\n" + _existingFormAnswer);
        }
        // 20 columns of styling text plus published and show_title INTEGER flags; the empty key
        // set reflects that nothing links it to other tables.
        final HashMap<String, TableInfo.Column> _columnsContainer = new HashMap<String, TableInfo.Column>(20);
        _columnsContainer.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("primary_colour", new TableInfo.Column("primary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("primary_colour_dark", new TableInfo.Column("primary_colour_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("secondary_colour", new TableInfo.Column("secondary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("button_colour", new TableInfo.Column("button_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("background_colour", new TableInfo.Column("background_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("link_colour", new TableInfo.Column("link_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("font_colour_theme", new TableInfo.Column("font_colour_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("font_title", new TableInfo.Column("font_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("title_colour", new TableInfo.Column("title_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("font_text", new TableInfo.Column("font_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("text_colour", new TableInfo.Column("text_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("font_list_title", new TableInfo.Column("font_list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("list_title_colour", new TableInfo.Column("list_title_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("font_list_summary", new TableInfo.Column("font_list_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContainer.put("list_summary_colour", new TableInfo.Column("list_summary_colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContainer = new TableInfo("Container", _columnsContainer, _foreignKeysContainer, _indicesContainer);
        final TableInfo _existingContainer = TableInfo.read(_db, "Container");
        if (! _infoContainer.equals(_existingContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "Container(net.renrarix.situate.RoomDb.entity.Container).\n"
                  + " Expected:\n" + _infoContainer + "\n"
                  + " Found:\n" + _existingContainer);
        }
        // Five columns; checked is an INTEGER flag and FormField the link column.
        final HashMap<String, TableInfo.Column> _columnsFormFieldOption = new HashMap<String, TableInfo.Column>(5);
        _columnsFormFieldOption.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldOption.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldOption.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldOption.put("checked", new TableInfo.Column("checked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldOption.put("FormField", new TableInfo.Column("FormField", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormFieldOption = new HashSet<TableInfo.ForeignKey>(1);
        // Options cascade from FormField, so they disappear with their field or its Form.
        _foreignKeysFormFieldOption.add(new TableInfo.ForeignKey("FormField", "CASCADE", "CASCADE", Arrays.asList("FormField"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormFieldOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormFieldOption = new TableInfo("FormFieldOption", _columnsFormFieldOption, _foreignKeysFormFieldOption, _indicesFormFieldOption);
        final TableInfo _existingFormFieldOption = TableInfo.read(_db, "FormFieldOption");
        if (! _infoFormFieldOption.equals(_existingFormFieldOption)) {
          return new RoomOpenHelper.ValidationResult(false, "FormFieldOption(net.renrarix.situate.RoomDb.entity.FormFieldOption).\n"
                  + " Expected:\n" + _infoFormFieldOption + "\n"
                  + " Found:\n" + _existingFormFieldOption);
        }
        // Five columns; type, value and message are TEXT, and FormField links each row to its
        // field.
        final HashMap<String, TableInfo.Column> _columnsFormFieldValidations = new HashMap<String, TableInfo.Column>(5);
        _columnsFormFieldValidations.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldValidations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldValidations.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldValidations.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldValidations.put("FormField", new TableInfo.Column("FormField", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormFieldValidations = new HashSet<TableInfo.ForeignKey>(1);
        // Validations share the CASCADE key to FormField with options.
        _foreignKeysFormFieldValidations.add(new TableInfo.ForeignKey("FormField", "CASCADE", "CASCADE", Arrays.asList("FormField"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormFieldValidations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormFieldValidations = new TableInfo("FormFieldValidations", _columnsFormFieldValidations, _foreignKeysFormFieldValidations, _indicesFormFieldValidations);
        final TableInfo _existingFormFieldValidations = TableInfo.read(_db, "FormFieldValidations");
        if (! _infoFormFieldValidations.equals(_existingFormFieldValidations)) {
          return new RoomOpenHelper.ValidationResult(false, "FormFieldValidations(net.renrarix.situate.RoomDb.entity.FormFieldValidations).\n"
                  + " Expected:\n" + _infoFormFieldValidations + "\n"
                  + " Found:\n" + _existingFormFieldValidations);
        }
        // The last of the 27 checks; nfc has six columns and no keys.
        final HashMap<String, TableInfo.Column> _columnsNfc = new HashMap<String, TableInfo.Column>(6);
        _columnsNfc.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfc.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfc.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfc.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfc.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfc.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNfc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNfc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNfc = new TableInfo("nfc", _columnsNfc, _foreignKeysNfc, _indicesNfc);
        final TableInfo _existingNfc = TableInfo.read(_db, "nfc");
        if (! _infoNfc.equals(_existingNfc)) {
          return new RoomOpenHelper.ValidationResult(false, "nfc(net.renrarix.situate.RoomDb.entity.Nfc).\n"
                  + " Expected:\n" + _infoNfc + "\n"
                  + " Found:\n" + _existingNfc);
        }
        // Reached only when all 27 tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6a6b8a00e1e8d8e72425c4d42ff12a5", "a8d5a642cb6853bacda9a297299c5879");
    // The configuration carries the context, the builder's file name and the RoomOpenHelper
    // callback, which ties every create, upgrade and open of the file to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one given to the builder, or Room's default framework-backed one; the
    // returned helper opens the file lazily, on the first request for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the same 27 tables, in the same order as the CREATE list, so observers of a table
  // hear of changes to it; the shadow-table and view maps are empty because the schema has no
  // full-text tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "admin_pages","applications","appSectionHighlight","beacons","bookmarkedItem","contents","gpsPoints","IndoorMap","IndoorMapMarker","IndoorMapMarkerIcon","nodes","OutDoorMap","OutDoorMapMarker","mapMarkerIcon","OutDoorMapPolylines","OutDoorMapPolylinesCoordinates","overlayImage","pages","updates","variants","FormField","Form","FormAnswer","Container","FormFieldOption","FormFieldValidations","nfc");
  }

  // Deletes every row from all 27 tables inside one transaction, keeping the schema and
  // room_master_table, then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread unless the builder allowed main-thread
    // queries; clearing 27 tables and vacuuming is blocking work.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs onOpen and so turns
    // foreign-key enforcement on before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses how foreign keys are kept from blocking the deletes: below LOLLIPOP enforcement is
    // switched off for the duration; from LOLLIPOP on, checks are deferred to commit.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a change to foreign_keys inside a transaction, so on this path it is
        // switched off before beginTransaction and back on only after endTransaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets when a transaction ends, so it is set after beginTransaction;
        // key violations are then checked only at commit, when every table is empty and none can
        // remain.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes follow the table list, not the key tree: applications is emptied before
      // bookmarkedItem, which under immediate NO ACTION checks would fail whenever a bookmark
      // still named an application, so deferred or disabled enforcement is what lets this order
      // run.
      _db.execSQL("DELETE FROM `admin_pages`");
      _db.execSQL("DELETE FROM `applications`");
      _db.execSQL("DELETE FROM `appSectionHighlight`");
      _db.execSQL("DELETE FROM `beacons`");
      _db.execSQL("DELETE FROM `bookmarkedItem`");
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `gpsPoints`");
      // With enforcement on, this delete cascades into IndoorMapMarker and on into
      // IndoorMapMarkerIcon for markers that point at a deleted IndoorMap row; the next two
      // statements clear whatever rows remain, such as markers with a null IndoorMap.
      _db.execSQL("DELETE FROM `IndoorMap`");
      _db.execSQL("DELETE FROM `IndoorMapMarker`");
      _db.execSQL("DELETE FROM `IndoorMapMarkerIcon`");
      _db.execSQL("DELETE FROM `nodes`");
      // Likewise cascades into markers, polylines and overlays and then into icons and
      // coordinates; on the pre-LOLLIPOP path nothing cascades and each table is emptied only by
      // its own DELETE.
      _db.execSQL("DELETE FROM `OutDoorMap`");
      _db.execSQL("DELETE FROM `OutDoorMapMarker`");
      _db.execSQL("DELETE FROM `mapMarkerIcon`");
      _db.execSQL("DELETE FROM `OutDoorMapPolylines`");
      _db.execSQL("DELETE FROM `OutDoorMapPolylinesCoordinates`");
      _db.execSQL("DELETE FROM `overlayImage`");
      _db.execSQL("DELETE FROM `pages`");
      _db.execSQL("DELETE FROM `updates`");
      // variants is emptied after bookmarkedItem, so its NO ACTION key finds no referencing rows
      // by the time it is deleted.
      _db.execSQL("DELETE FROM `variants`");
      _db.execSQL("DELETE FROM `FormField`");
      _db.execSQL("DELETE FROM `Form`");
      _db.execSQL("DELETE FROM `FormAnswer`");
      _db.execSQL("DELETE FROM `Container`");
      _db.execSQL("DELETE FROM `FormFieldOption`");
      _db.execSQL("DELETE FROM `FormFieldValidations`");
      _db.execSQL("DELETE FROM `nfc`");
      // Marks the transaction for commit; if any DELETE throws, this line is skipped and
      // endTransaction in the finally block rolls back every delete, leaving all tables as they
      // were.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; with deferred checks, a remaining key violation would be reported
      // at this commit, but every child table is empty by then.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on the pre-LOLLIPOP path; being in finally, it runs even when a
        // delete failed.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after endTransaction; otherwise it rebuilds the file and gives back the
      // space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 26 DAO interfaces to the type-converter classes its implementation lists as
  // required; Room checks this at initialisation against the converter instances given to the
  // builder, so a DAO that needs a converter supplied from outside fails early if none was given.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map on each call; its 26 entries pair each DAO interface with its own implementation's
    // list and match the 26 accessors below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(applicationsDao.class, applicationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VariantDao.class, VariantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdminPageDao.class, AdminPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateDao.class, UpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NodeDao.class, NodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDao.class, BeaconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GpsPointDao.class, GpsPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutDoorMapDao.class, OutDoorMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutDoorMapMarkerDao.class, OutDoorMapMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutDoorMapMarkerIconDao.class, OutDoorMapMarkerIconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutDoorMapPolylinesDao.class, OutDoorMapPolylinesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutDoorMapPolylinesCoordinatesDao.class, OutDoorMapPolylinesCoordinatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OverlayImageDao.class, OverlayImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkedItemDao.class, BookmarkedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndoorMapDao.class, IndoorMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndoorMapMarkerDao.class, IndoorMapMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndoorMapMarkerIconDao.class, IndoorMapMarkerIconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldDao.class, FieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormAnswerDao.class, FormAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormFieldOptionDao.class, FormFieldOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormFieldValidationsDao.class, FormFieldValidationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContainerDao.class, ContainerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NfcDao.class, NfcDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the one applicationsDao_Impl for this database, built on first use with double-checked
  // locking; the method name applicationDao differs from the applicationsDao type and field it
  // serves.
  @Override
  public applicationsDao applicationDao() {
    // Fast path: once the volatile field is set, callers return it without taking the lock.
    if (_applicationsDao != null) {
      return _applicationsDao;
    } else {
      // Locks on the database object itself, the monitor every accessor here shares, so first
      // calls to two different DAOs briefly wait on each other.
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the instance between the
        // first check and gaining the monitor; without it two implementations could be created and
        // callers would hold different objects.
        if(_applicationsDao == null) {
          // The implementation gets this database, so its queries run through the open helper and
          // invalidation tracker set up above.
          _applicationsDao = new applicationsDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets either the instance just built
        // or the one another thread stored first.
        return _applicationsDao;
      }
    }
  }

  // Same single-instance pattern: concurrent first callers all receive the VariantDao_Impl built
  // by whichever thread entered the lock first.
  @Override
  public VariantDao variantDao() {
    if (_variantDao != null) {
      return _variantDao;
    } else {
      synchronized(this) {
        if(_variantDao == null) {
          _variantDao = new VariantDao_Impl(this);
        }
        return _variantDao;
      }
    }
  }

  // Lazily builds AdminPageDao_Impl once; later calls take only the volatile read.
  @Override
  public AdminPageDao adminPageDao() {
    if (_adminPageDao != null) {
      return _adminPageDao;
    } else {
      synchronized(this) {
        if(_adminPageDao == null) {
          _adminPageDao = new AdminPageDao_Impl(this);
        }
        return _adminPageDao;
      }
    }
  }

  // UpdateDao_Impl is built on first request and cached in _updateDao for the life of this
  // database object.
  @Override
  public UpdateDao updateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }

  // Lazily creates ContentDao_Impl with the same two null checks, the second guarding against a
  // race inside the lock.
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public NodeDao nodeDao() {
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      synchronized(this) {
        if(_nodeDao == null) {
          _nodeDao = new NodeDao_Impl(this);
        }
        return _nodeDao;
      }
    }
  }

  // PageDao_Impl is created once and shared by every caller of pageDao.
  @Override
  public PageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  @Override
  public BeaconDao beaconDao() {
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }

  @Override
  public GpsPointDao gpsPointDao() {
    if (_gpsPointDao != null) {
      return _gpsPointDao;
    } else {
      synchronized(this) {
        if(_gpsPointDao == null) {
          _gpsPointDao = new GpsPointDao_Impl(this);
        }
        return _gpsPointDao;
      }
    }
  }

  // OutDoorMapDao_Impl is created once on first use; like the others, it is handed this database.
  @Override
  public OutDoorMapDao outDoorMapDao() {
    if (_outDoorMapDao != null) {
      return _outDoorMapDao;
    } else {
      synchronized(this) {
        if(_outDoorMapDao == null) {
          _outDoorMapDao = new OutDoorMapDao_Impl(this);
        }
        return _outDoorMapDao;
      }
    }
  }

  @Override
  public OutDoorMapMarkerDao outDoorMapMarkerDao() {
    if (_outDoorMapMarkerDao != null) {
      return _outDoorMapMarkerDao;
    } else {
      synchronized(this) {
        if(_outDoorMapMarkerDao == null) {
          _outDoorMapMarkerDao = new OutDoorMapMarkerDao_Impl(this);
        }
        return _outDoorMapMarkerDao;
      }
    }
  }

  @Override
  public OutDoorMapMarkerIconDao outDoorMapMarkerIconDao() {
    if (_outDoorMapMarkerIconDao != null) {
      return _outDoorMapMarkerIconDao;
    } else {
      synchronized(this) {
        if(_outDoorMapMarkerIconDao == null) {
          _outDoorMapMarkerIconDao = new OutDoorMapMarkerIconDao_Impl(this);
        }
        return _outDoorMapMarkerIconDao;
      }
    }
  }

  @Override
  public OutDoorMapPolylinesDao outDoorMapPolylinesDao() {
    if (_outDoorMapPolylinesDao != null) {
      return _outDoorMapPolylinesDao;
    } else {
      synchronized(this) {
        if(_outDoorMapPolylinesDao == null) {
          _outDoorMapPolylinesDao = new OutDoorMapPolylinesDao_Impl(this);
        }
        return _outDoorMapPolylinesDao;
      }
    }
  }

  // The longest-named accessor follows the same pattern: one
  // OutDoorMapPolylinesCoordinatesDao_Impl per database, cached after the first call.
  @Override
  public OutDoorMapPolylinesCoordinatesDao outDoorMapPolylinesCoordinatesDao() {
    if (_outDoorMapPolylinesCoordinatesDao != null) {
      return _outDoorMapPolylinesCoordinatesDao;
    } else {
      synchronized(this) {
        if(_outDoorMapPolylinesCoordinatesDao == null) {
          _outDoorMapPolylinesCoordinatesDao = new OutDoorMapPolylinesCoordinatesDao_Impl(this);
        }
        return _outDoorMapPolylinesCoordinatesDao;
      }
    }
  }

  @Override
  public OverlayImageDao overlayImageDao() {
    if (_overlayImageDao != null) {
      return _overlayImageDao;
    } else {
      synchronized(this) {
        if(_overlayImageDao == null) {
          _overlayImageDao = new OverlayImageDao_Impl(this);
        }
        return _overlayImageDao;
      }
    }
  }

  // BookmarkedItemDao_Impl is built on first use and cached; later calls skip the lock entirely.
  @Override
  public BookmarkedItemDao bookmarkedItemDao() {
    if (_bookmarkedItemDao != null) {
      return _bookmarkedItemDao;
    } else {
      synchronized(this) {
        if(_bookmarkedItemDao == null) {
          _bookmarkedItemDao = new BookmarkedItemDao_Impl(this);
        }
        return _bookmarkedItemDao;
      }
    }
  }

  @Override
  public IndoorMapDao indoorMapDao() {
    if (_indoorMapDao != null) {
      return _indoorMapDao;
    } else {
      synchronized(this) {
        if(_indoorMapDao == null) {
          _indoorMapDao = new IndoorMapDao_Impl(this);
        }
        return _indoorMapDao;
      }
    }
  }

  @Override
  public IndoorMapMarkerDao indoorMapMarkerDao() {
    if (_indoorMapMarkerDao != null) {
      return _indoorMapMarkerDao;
    } else {
      synchronized(this) {
        if(_indoorMapMarkerDao == null) {
          _indoorMapMarkerDao = new IndoorMapMarkerDao_Impl(this);
        }
        return _indoorMapMarkerDao;
      }
    }
  }

  @Override
  public IndoorMapMarkerIconDao indoorMapMarkerIconDao() {
    if (_indoorMapMarkerIconDao != null) {
      return _indoorMapMarkerIconDao;
    } else {
      synchronized(this) {
        if(_indoorMapMarkerIconDao == null) {
          _indoorMapMarkerIconDao = new IndoorMapMarkerIconDao_Impl(this);
        }
        return _indoorMapMarkerIconDao;
      }
    }
  }

  // fieldDao returns a FieldDao_Impl created once under the shared lock.
  @Override
  public FieldDao fieldDao() {
    if (_fieldDao != null) {
      return _fieldDao;
    } else {
      synchronized(this) {
        if(_fieldDao == null) {
          _fieldDao = new FieldDao_Impl(this);
        }
        return _fieldDao;
      }
    }
  }

  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  @Override
  public FormAnswerDao formAnswerDao() {
    if (_formAnswerDao != null) {
      return _formAnswerDao;
    } else {
      synchronized(this) {
        if(_formAnswerDao == null) {
          _formAnswerDao = new FormAnswerDao_Impl(this);
        }
        return _formAnswerDao;
      }
    }
  }

  // formFieldOptions, unlike the other accessors, has no Dao suffix in its name; it still returns
  // the single FormFieldOptionDao_Impl cached in _formFieldOptionDao.
  @Override
  public FormFieldOptionDao formFieldOptions() {
    if (_formFieldOptionDao != null) {
      return _formFieldOptionDao;
    } else {
      synchronized(this) {
        if(_formFieldOptionDao == null) {
          _formFieldOptionDao = new FormFieldOptionDao_Impl(this);
        }
        return _formFieldOptionDao;
      }
    }
  }

  // formFieldValidationDao serves the field _formFieldValidationsDao, whose name has the plural
  // form the method lacks; the lazy pattern is unchanged.
  @Override
  public FormFieldValidationsDao formFieldValidationDao() {
    if (_formFieldValidationsDao != null) {
      return _formFieldValidationsDao;
    } else {
      synchronized(this) {
        if(_formFieldValidationsDao == null) {
          _formFieldValidationsDao = new FormFieldValidationsDao_Impl(this);
        }
        return _formFieldValidationsDao;
      }
    }
  }

  // ContainerDao_Impl is built once on first use and reused afterwards.
  @Override
  public ContainerDao containerDao() {
    if (_containerDao != null) {
      return _containerDao;
    } else {
      synchronized(this) {
        if(_containerDao == null) {
          _containerDao = new ContainerDao_Impl(this);
        }
        return _containerDao;
      }
    }
  }

  // The last accessor: NfcDao_Impl is created on first request under the database-wide lock and
  // returned directly on every later call.
  @Override
  public NfcDao nfcDao() {
    if (_nfcDao != null) {
      return _nfcDao;
    } else {
      synchronized(this) {
        if(_nfcDao == null) {
          _nfcDao = new NfcDao_Impl(this);
        }
        return _nfcDao;
      }
    }
  }
}
