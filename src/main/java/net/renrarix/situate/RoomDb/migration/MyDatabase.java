/*
 * Declares the app's Room database as a set of abstract DAO accessors, together with the raw-SQL
 * migrations that take an installed schema from version 25 up to 41. Most migrations add nullable
 * columns or create tables. Several also set public static flags instead of changing rows:
 * needDataReset, needAdminPagesDataReset and the two marker-icon flags. The flags record which
 * follow-up work an upgrade calls for; they are set only inside migrate and are never read or
 * cleared in this class. The follow-up methods (resetDbData, resetAdminPagesData,
 * updateOutDoorMapMarker, updateInDoorMapMarker) work on the opened database through
 * MyAndroidApplication.get().getDB() or entity helpers, not on the SupportSQLiteDatabase that
 * migrations receive.
 */
package net.renrarix.situate.RoomDb.migration;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.dao.AdminPageDao;
import net.renrarix.situate.RoomDb.dao.BeaconDao;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao;
import net.renrarix.situate.RoomDb.dao.ContainerDao;
import net.renrarix.situate.RoomDb.dao.ContentDao;
import net.renrarix.situate.RoomDb.dao.FieldDao;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao;
import net.renrarix.situate.RoomDb.dao.FormDao;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao;
import net.renrarix.situate.RoomDb.dao.GpsPointDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.NfcDao;
import net.renrarix.situate.RoomDb.dao.NodeDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao;
import net.renrarix.situate.RoomDb.dao.PageDao;
import net.renrarix.situate.RoomDb.dao.UpdateDao;
import net.renrarix.situate.RoomDb.dao.VariantDao;
import net.renrarix.situate.RoomDb.dao.applicationsDao;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

/**
 * Room generates the concrete subclass and the bodies of the abstract DAO accessors below; the
 * static Migration constants are the steps handed to Room so it can walk an old schema forward one
 * version at a time.
 */
public abstract class MyDatabase extends RoomDatabase {

    /**
     * Step 40 to 41 adds NFC support: a flag column on variants and a new nfc table keyed by an
     * autoincrement Id with remote_id and variant_id links.
     */
    public static final Migration MIGRATION_40_41  = new Migration(40, 41) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // SQLite's ADD COLUMN fails if the column already exists, so this step expects a true
            // version-40 schema; the column has no default, so every existing variant row gets
            // NULL for hasNfc.
            database.execSQL("ALTER TABLE  variants ADD COLUMN  hasNfc INTEGER ");

            // IF NOT EXISTS makes the create a no-op when an nfc table is already there, so only
            // the ALTER above can make this step throw on a repeated run.
            database.execSQL("CREATE TABLE IF NOT EXISTS `nfc` (" +
                    "`Id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`remote_id` INTEGER, " +
                    "`name` TEXT, " +
                    "`identifier` TEXT, " +
                    "`comment` TEXT, " +
                    "`variant_id` INTEGER)");

        }
    };

        /**
         * Both flags are raised together by MIGRATION_34_35, when the icon_id columns are added to
         * the two marker tables.
         */
        public static boolean needDataInDoorMapMarkerIconMigration = false;
        public static boolean needDataOutDoorMapMarkerIconMigration = false;

        /**
         * Walks every outdoor marker, looks up its icon through
         * OutDoorMapMarkerIcon.getMapMarkerIcon, and when one is found copies the icon's remote id
         * into the marker's icon field and saves that marker. Markers without an icon are skipped
         * and keep their current value, and an empty findAll result means nothing is saved.
         */
        public static void updateOutDoorMapMarker(){
            List<OutDoorMapMarker> outDoorMapMarkers = OutDoorMapMarker.findAll();

            for (int i = 0 ; i < outDoorMapMarkers.size() ; i++) {

                OutDoorMapMarker outDoorMapMarker = outDoorMapMarkers.get(i);
                OutDoorMapMarkerIcon icon = OutDoorMapMarkerIcon.getMapMarkerIcon(outDoorMapMarker);

                if (icon != null){
                    // The remote id is turned into text and parsed back into an int, so a remote
                    // id of 17 becomes "17" and then 17. A null remote id becomes the string
                    // "null", and a value outside int range also fails to parse; either one throws
                    // NumberFormatException out of the loop, and markers saved earlier in the loop
                    // stay saved.
                    outDoorMapMarker.icon = Integer.parseInt(icon.getRemote_id()+"");
                    OutDoorMapMarker.save(outDoorMapMarker);
                }
            }
        }

        /**
         * Indoor counterpart of updateOutDoorMapMarker, with the same skip-on-null and parse
         * rules, using IndoorMapMarkerIcon.getIndoorMarkerIcon to find each marker's icon.
         */
        public static void updateInDoorMapMarker(){
            List<IndoorMapMarker> indoorMapMarkers = IndoorMapMarker.findAll();

            for (int i = 0 ; i < indoorMapMarkers.size() ; i++) {

                IndoorMapMarker indoorMapMarker = indoorMapMarkers.get(i);
                IndoorMapMarkerIcon icon = IndoorMapMarkerIcon.getIndoorMarkerIcon(indoorMapMarker);

                if (icon != null){
                    indoorMapMarker.icon = Integer.parseInt(icon.getRemote_id()+"");
                    IndoorMapMarker.save(indoorMapMarker);
                }
            }
        }

        /**
         * An empty step only moves the version number; Room still checks the resulting tables
         * against the schema it expects for 40, so version 40 must have the same table layout as
         * 39.
         */
        public static final Migration MIGRATION_39_40  = new Migration(39, 40) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
            }
        };


        /**
         * Adds publishing, title-visibility and body columns to the Container table, which
         * MIGRATION_33_34 creates; all three start as NULL on existing rows.
         */
        public static final Migration MIGRATION_38_39  = new Migration(38, 39) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {

                database.execSQL("ALTER TABLE  Container ADD COLUMN  published INTEGER ");
                database.execSQL("ALTER TABLE  Container ADD COLUMN  show_title INTEGER ");
                database.execSQL("ALTER TABLE  Container ADD COLUMN  body TEXT ");

            }
    };

    /**
     * Adds file_size to variants; it is declared INTEGER and, like every column added in these
     * steps, is nullable.
     */
    public static final Migration MIGRATION_37_38  = new Migration(37, 38) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE  variants ADD COLUMN  file_size INTEGER ");

        }
    };

    /**
     * Adds three font columns to applications, next to the colour columns added by
     * MIGRATION_29_30.
     */
    public static final Migration MIGRATION_36_37  = new Migration(36, 37) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE  applications ADD COLUMN  font_navigation TEXT");
            database.execSQL("ALTER TABLE  applications ADD COLUMN  font_list_title TEXT");
            database.execSQL("ALTER TABLE  applications ADD COLUMN  font_list_summary TEXT");

        }
    };

    /**
     * Adds three share-related INTEGER columns to contents, used as nullable values on rows that
     * already exist.
     */
    public static final Migration MIGRATION_35_36  = new Migration(35, 36) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE  contents ADD COLUMN  share_details INTEGER ");
            database.execSQL("ALTER TABLE  contents ADD COLUMN  details_share_confirmation INTEGER ");
            database.execSQL("ALTER TABLE  contents ADD COLUMN  details_shared INTEGER ");

        }
    };

    /**
     * Raises both marker-icon flags and then adds icon_id to both marker tables. Because the flags
     * are set before the ALTER statements run, they stay true even if one of the statements
     * throws.
     */
    public static final Migration MIGRATION_34_35  = new Migration(34, 35) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            needDataOutDoorMapMarkerIconMigration = true;
            needDataInDoorMapMarkerIconMigration = true;

            database.execSQL("ALTER TABLE  OutDoorMapMarker ADD COLUMN  icon_id INTEGER ");
            database.execSQL("ALTER TABLE  IndoorMapMarker ADD COLUMN  icon_id INTEGER ");

        }
    };

    /**
     * Set only by MIGRATION_33_34 and matched by resetAdminPagesData, which empties admin_pages
     * alone.
     */
    public static boolean needAdminPagesDataReset = false;
    /**
     * Adds show_title to admin_pages and creates the Container table and the five form tables.
     * FormField rows point at Form, and FormFieldOption and FormFieldValidations rows point at
     * FormField, all with ON DELETE CASCADE. When SQLite foreign-key enforcement is on, deleting a
     * form therefore removes its fields and, in turn, their options and validations.
     */
    public static final Migration MIGRATION_33_34  = new Migration(33, 34) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needAdminPagesDataReset = true;
            database.execSQL("ALTER TABLE  admin_pages ADD COLUMN  show_title INTEGER");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Container` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT, `secondary_colour` TEXT, `button_colour` TEXT, `background_colour` TEXT, `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT, `title_colour` TEXT, `font_text` TEXT, `text_colour` TEXT, `font_list_title` TEXT, `list_title_colour` TEXT, `font_list_summary` TEXT, `list_summary_colour` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `variant_id` INTEGER, `submission_id` TEXT, `name` TEXT, `submit_text` TEXT)");
            // FormAnswer has no foreign key: it holds the application, variant and form remote ids
            // as plain columns, and the answers as a single JSON text column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswer` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `applicationId` INTEGER, `variantId` INTEGER, `submission_id` TEXT, `formRemoteId` INTEGER, `jsonFormAnswer` TEXT, `userToken` TEXT)");
            // The foreign-key column is named `Form` after the parent table; ON UPDATE CASCADE
            // rewrites it if a Form Id changes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormField` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `label` TEXT, `help_label` TEXT, `type` TEXT, `position` INTEGER, `required` INTEGER, `placeholder` TEXT, `Form` INTEGER, FOREIGN KEY(`Form`) REFERENCES `Form`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldOption` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT, `value` TEXT, `checked` INTEGER, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldValidations` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `value` TEXT, `message` TEXT, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };

    /**
     * Adds a position column to IndoorMap and a form_id link to contents, ahead of the Form tables
     * that the next step creates.
     */
    public static final Migration MIGRATION_32_33  = new Migration(32, 33) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE  IndoorMap ADD COLUMN  position INTEGER");
            database.execSQL("ALTER TABLE  contents ADD COLUMN  form_id INTEGER");

        }
    };

    /**
     * Adds url, offline_warning and cache_page to contents; the two text columns and the integer
     * start out NULL on existing rows.
     */
    public static final Migration MIGRATION_31_32  = new Migration(31, 32) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE  contents ADD COLUMN  url TEXT");
            database.execSQL("ALTER TABLE  contents ADD COLUMN  offline_warning TEXT");
            database.execSQL("ALTER TABLE  contents ADD COLUMN  cache_page INTEGER");

        }
    };

    /**
     * Another version-only step with no SQL; the schema for 31 must match 30.
     */
    public static final Migration MIGRATION_30_31  = new Migration(30, 31) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Raised by every step from 25_26 through 29_30. For an upgrade that spans several of them,
     * for example 26 to 41, it is set once per step, but the result is the same single true value.
     */
    public static boolean needDataReset = false;

    /**
     * Adds four text colour columns to applications and requests a full data reset.
     */
    public static final Migration MIGRATION_29_30  = new Migration(29, 30) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needDataReset = true;

            database.execSQL("ALTER TABLE  applications ADD COLUMN  title_colour TEXT");
            database.execSQL("ALTER TABLE  applications ADD COLUMN  text_colour TEXT");
            database.execSQL("ALTER TABLE  applications ADD COLUMN  list_title_colour TEXT");
            database.execSQL("ALTER TABLE  applications ADD COLUMN  list_summary_colour TEXT");

        }
    };


    /**
     * Adds custom_css to applications and requests a full data reset.
     */
    public static final Migration MIGRATION_28_29  = new Migration(28, 29) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needDataReset = true;

            database.execSQL("ALTER TABLE  applications ADD COLUMN  custom_css TEXT");

        }
    };

    /**
     * Adds a thumbnail to outdoor markers, matching the indoor thumbnail added in the previous
     * step.
     */
    public static final Migration MIGRATION_27_28  = new Migration(27, 28) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needDataReset = true;

            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN  thumbnail TEXT");

        }
    };

    /**
     * Adds tab_display to IndoorMap and gives indoor markers the same associated item, type and
     * parent-node columns that outdoor markers got in 25_26, plus a thumbnail.
     */
    public static final Migration MIGRATION_26_27  = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needDataReset = true;

            database.execSQL("ALTER TABLE IndoorMap ADD COLUMN  tab_display INTEGER");

            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN  associated_parent_node_id INTEGER");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN  associated_item_id INTEGER");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN  associated_item_type TEXT");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN  thumbnail TEXT");

        }
    };

    /**
     * Lowest step defined here: links outdoor markers to an associated item, its type and its
     * parent node, and links contents to an indoor and an outdoor map.
     */
    public static final Migration MIGRATION_25_26  = new Migration(25, 26) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            needDataReset = true;

            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN  associated_item_type TEXT");
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN  associated_item_id INTEGER");
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN  associated_parent_node_id INTEGER");

            database.execSQL("ALTER TABLE contents ADD COLUMN  indoor_map_id INTEGER");
            database.execSQL("ALTER TABLE contents ADD COLUMN  outdoor_map_id INTEGER");

        }
    };

    /**
     * Loads every admin page and passes that list to deleteAll; all() is called twice, once for
     * the null check and once for the argument. Any exception is swallowed, so a failure leaves
     * the table as it was with no signal to the caller.
     */
    public static void resetAdminPagesData(){
        try {
            if (MyAndroidApplication.get().getDB().adminPageDao().all() != null) {
                MyAndroidApplication.get().getDB().adminPageDao().deleteAll(MyAndroidApplication.get().getDB().adminPageDao().all());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the tables one by one through the application's database handle, each inside its own
     * try/catch, so a failure on one table does not stop the ones after it. Only a null list skips
     * a delete; an empty list is still passed to deleteAll. The Container and form tables have no
     * block here and keep their rows.
     */
    public static void resetDbData(){
        try {
            if (MyAndroidApplication.get().getDB().adminPageDao().all() != null) {
                MyAndroidApplication.get().getDB().adminPageDao().deleteAll(MyAndroidApplication.get().getDB().adminPageDao().all());
            }
        } catch (Exception e) {
        }
        // Applications use getAll() and admin pages and updates use all(), while the rest use
        // findAll(), following each DAO's own method names.
        try {
            if (MyAndroidApplication.get().getDB().applicationDao().getAll() != null) {
                MyAndroidApplication.get().getDB().applicationDao().deleteAll(MyAndroidApplication.get().getDB().applicationDao().getAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().beaconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().beaconDao().deleteAll(MyAndroidApplication.get().getDB().beaconDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll() != null) {
                MyAndroidApplication.get().getDB().bookmarkedItemDao().deleteAll(MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().contentDao().findAll() != null) {
                MyAndroidApplication.get().getDB().contentDao().deleteAll(MyAndroidApplication.get().getDB().contentDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().gpsPointDao().findAll() != null) {
                MyAndroidApplication.get().getDB().gpsPointDao().deleteAll(MyAndroidApplication.get().getDB().gpsPointDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().indoorMapDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapMarkerDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll());
            }
        } catch (Exception e) {
        }

        try {
            if (MyAndroidApplication.get().getDB().nodeDao().findAll() != null) {
                MyAndroidApplication.get().getDB().nodeDao().deleteAll(MyAndroidApplication.get().getDB().nodeDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().outDoorMapDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapMarkerDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll());
            }
        } catch (Exception e) {
        }
        // Polyline coordinates are cleared before the polylines themselves, and markers before
        // their icon tables, following the order in which these blocks run.
        try {
            if (MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().overlayImageDao().findAll() != null) {
                MyAndroidApplication.get().getDB().overlayImageDao().deleteAll(MyAndroidApplication.get().getDB().overlayImageDao().findAll());
            }
        } catch (Exception e) {
        }

        try {
            if (MyAndroidApplication.get().getDB().pageDao().findAll() != null) {
                MyAndroidApplication.get().getDB().pageDao().deleteAll(MyAndroidApplication.get().getDB().pageDao().findAll());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().updateDao().all() != null) {
                MyAndroidApplication.get().getDB().updateDao().deleteAll(MyAndroidApplication.get().getDB().updateDao().all());
            }
        } catch (Exception e) {
        }
        try {
            if (MyAndroidApplication.get().getDB().variantDao().findAll() != null) {
                MyAndroidApplication.get().getDB().variantDao().deleteAll(MyAndroidApplication.get().getDB().variantDao().findAll());
            }
        } catch (Exception e) {
        }
        // Last block: clears the nfc table created by MIGRATION_40_41 with the same
        // null-check-then-delete pattern.
        try {
            if (MyAndroidApplication.get().getDB().nfcDao().findAll() != null) {
                MyAndroidApplication.get().getDB().nfcDao().deleteAll(MyAndroidApplication.get().getDB().nfcDao().findAll());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each accessor returns the Room-generated DAO for one table; resetDbData reaches them through
     * MyAndroidApplication.get().getDB() rather than through this instance directly.
     */
    public abstract applicationsDao applicationDao();

    public abstract VariantDao variantDao();

    public abstract PageDao pageDao();

    public abstract ContentDao contentDao();

    public abstract ContainerDao containerDao();

    public abstract UpdateDao updateDao();

    public abstract NodeDao nodeDao();

    public abstract AdminPageDao adminPageDao();

    public abstract BookmarkedItemDao bookmarkedItemDao();

    public abstract GpsPointDao gpsPointDao();

    public abstract OverlayImageDao overlayImageDao();

    /**
     * The form-related accessors from here to formFieldValidationDao serve the tables created in
     * MIGRATION_33_34, and resetDbData clears none of them.
     */
    public abstract FormDao formDao();

    public abstract FormAnswerDao formAnswerDao();

    public abstract FieldDao fieldDao();

    /**
     * This accessor is named formFieldOptions without the Dao suffix; callers must use that exact
     * name.
     */
    public abstract FormFieldOptionDao formFieldOptions();

    public abstract FormFieldValidationsDao formFieldValidationDao();

    public abstract OutDoorMapDao outDoorMapDao();

    public abstract OutDoorMapMarkerDao outDoorMapMarkerDao();

    public abstract OutDoorMapPolylinesDao outDoorMapPolylinesDao();

    public abstract OutDoorMapPolylinesCoordinatesDao outDoorMapPolylinesCoordinatesDao();

    public abstract IndoorMapDao indoorMapDao();

    public abstract IndoorMapMarkerDao indoorMapMarkerDao();

    public abstract BeaconDao beaconDao();

    /**
     * The two icon DAOs serve the tables that the marker update methods read through the icon
     * entity helpers, and resetDbData empties both.
     */
    public abstract OutDoorMapMarkerIconDao outDoorMapMarkerIconDao();

    public abstract IndoorMapMarkerIconDao indoorMapMarkerIconDao();

    /**
     * DAO for the nfc table added in the 40 to 41 step.
     */
    public abstract NfcDao nfcDao();

}
