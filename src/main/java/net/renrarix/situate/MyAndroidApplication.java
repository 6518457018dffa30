/*
 * Sets up process-wide state when the app starts and then acts as a shared analytics logger.
 * onCreate builds one Room database, either empty with migrations or seeded from a bundled asset
 * followed by copying the bundled assets to storage. It then publishes the instance statically,
 * reads an installation id, configures the beacon parsers and the rate prompt, sends pending form
 * answers on a background thread, and finally obtains Firebase Analytics. Each track method fills
 * a Bundle with a timestamp, the app id and the installation id and logs one named event. Because
 * of that order, calling any track method before onCreate has finished hits a null
 * mFirebaseAnalytics and throws NullPointerException.
 */
package net.renrarix.situate;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.renrarix.situate.CustomForm.FormAnswerPost;
import net.renrarix.situate.RoomDb.migration.MyDatabase;
import net.renrarix.situate.utils.AssetsBundledFileCopier;
import net.renrarix.situate.utils.RateApp.RateThisApp;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;

public class MyAndroidApplication extends Application {

    /**
     * AltBeacon layout expression: a matcher on bytes 2–3, three identifiers spanning bytes 4–19,
     * 20–21 and 22–23, and the power byte at 24.
     */
    public static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Same identifier and power positions as the layout above, with a different matcher value and
     * one extra data field at byte 25.
     */
    public static final String ALTBEACON_LAYOUT = "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25";

    /**
     * Event names passed to logEvent, one for each track method below.
     */
    private static final String BEACON_WINNER = "beacon_winner";
    private static final String GPS_WINNER = "gps_winner";
    private static final String SECTION_SCREEN_VIEW = "section_screen_view";
    private static final String CONTENT_SCREEN_VIEW = "content_screen_view";
    private static final String PAGE_SCREEN_VIEW = "page_screen_view";
    private static final String SHARE_CONTENT = "share_content";
    private static final String AUTO_DETECTION_ON = "auto_detection_on";
    private static final String AUTO_DETECTION_OFF = "auto_detection_off";
    private static final String BOOKMARK = "bookmark";
    private static final String REMOVE_BOOKMARK = "remove_bookmark";
    private static final String GPS_OFF = "gps_off";
    private static final String GPS_ON = "gps_on";
    private static final String BLUETOOTH_ON = "bluetooth_on";
    private static final String BLUETOOTH_OFF = "bluetooth_off";
    private static final String UNINSTALL_VARIANT = "uninstall_variant";
    private static final String INSTALL_VARIANT = "install_variant";


    /**
     * Parameter keys placed in every event Bundle; an event only carries the keys its method puts.
     */
    private static final String ITEM_NAME = "item_name";
    private static final String GPS_ID = "gps_id";
    private static final String BEACON_ID = "beacon_id";
    private static final String SECTION_ID = "section_id";
    private static final String APP_ID = "app_id";
    private static final String PAGE_ID = "page_id";
    private static final String CONTENT_ID = "content_id";
    private static final String SHARE_CONTENT_APP = "sharing_content_app";
    private static final String OTHERS_ID = "others_id";
    private static final String VARIANT_ID = "variant_id";
    /**
     * Compared with the type argument of the two bookmark methods using case-sensitive equals.
     */
    private static final String SECTION = "Section";
    private static final String CONTENT = "Content";
    private static final String UU_ID = "uuid";
    private static final String START_DATE = "start_date";
    /**
     * Used only in the bundled branch; the other branch repeats the same literal, so both branches
     * open the same database file.
     */
    private static final String DATABASE_NAME = "situate.db";


    /**
     * Installation id read in onCreate and added to every event; it is null until that step runs.
     */
    private String uuid;
    private FirebaseAnalytics mFirebaseAnalytics;
    private BeaconManager beaconManager;
    /**
     * Static base context assigned at the very start of onCreate, before anything else here reads
     * it.
     */
    public static Context context;
    public static MyAndroidApplication INSTANCE;
    /**
     * Built once in onCreate and handed out through getDB; either branch produces it.
     */
    private MyDatabase database;


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        MyAndroidApplication.context = getBaseContext();
        // This boolean resource picks between a plain database and one seeded from a bundled
        // asset.
        if (!context.getResources().getBoolean(R.bool.app_local_bundled_content)) {
            // Room finds a path between versions by each migration's start and end, so the listing
            // order does not matter. Any stored version from 25 up to 41 is stepped forward one
            // version at a time, and a version outside that chain has no path.
            // allowMainThreadQueries lets callers query from the UI thread.
            database = Room.databaseBuilder(getApplicationContext(), MyDatabase.class, "situate.db")
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .addMigrations(MyDatabase.MIGRATION_40_41, MyDatabase.MIGRATION_39_40, MyDatabase.MIGRATION_38_39, MyDatabase.MIGRATION_37_38, MyDatabase.MIGRATION_36_37, MyDatabase.MIGRATION_35_36, MyDatabase.MIGRATION_34_35, MyDatabase.MIGRATION_33_34, MyDatabase.MIGRATION_32_33, MyDatabase.MIGRATION_31_32, MyDatabase.MIGRATION_30_31, MyDatabase.MIGRATION_29_30, MyDatabase.MIGRATION_28_29, MyDatabase.MIGRATION_27_28, MyDatabase.MIGRATION_26_27, MyDatabase.MIGRATION_25_26)
                    .allowMainThreadQueries()
                    .build();
        } else {
            // Asset path built from the app id resource; for an id of 42 this gives
            // bundled_db/42_bundled.db.
            String newDBlocation = "bundled_db/" + context.getResources().getString(R.string.only_app_id) + "_bundled.db";
            // Room copies the asset only when no database file exists yet. Later launches reuse
            // the existing file and apply the same migrations to it.
            database = Room.databaseBuilder(getApplicationContext(), MyDatabase.class, DATABASE_NAME)
                    .createFromAsset(newDBlocation)
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .addMigrations(MyDatabase.MIGRATION_40_41, MyDatabase.MIGRATION_39_40, MyDatabase.MIGRATION_38_39, MyDatabase.MIGRATION_37_38, MyDatabase.MIGRATION_36_37, MyDatabase.MIGRATION_35_36, MyDatabase.MIGRATION_34_35, MyDatabase.MIGRATION_33_34, MyDatabase.MIGRATION_32_33, MyDatabase.MIGRATION_31_32, MyDatabase.MIGRATION_30_31, MyDatabase.MIGRATION_29_30, MyDatabase.MIGRATION_28_29, MyDatabase.MIGRATION_27_28, MyDatabase.MIGRATION_26_27, MyDatabase.MIGRATION_25_26)
                    .allowMainThreadQueries().build();
            // Runs synchronously on the main thread, so the copy adds to startup time.
            moveBundledDataToLoBaseStorageDir();
        }

        // Set only after the database is assigned, so get().getDB() returns a database once
        // onCreate has passed this line.
        MyAndroidApplication.INSTANCE = this;
        // Must come before any track call, since every event Bundle reads uuid.
        uuid = Installation.id(MyAndroidApplication.this);

        // Start the beacon manager
        startBeaconManager();

        // Start app rate
        startAppRateCounter();

        // Send form answer if any are pending
        sendFormAnswer();

        // Done last; until this runs mFirebaseAnalytics is null.
        initFirebaseAnalytics();
    }

    private void moveBundledDataToLoBaseStorageDir() {
        AssetsBundledFileCopier.copyFileOrDir(this, "");
    }

    private void sendFormAnswer() {
        // The poster is created on the main thread, but sendAllFormAnswer runs on a new unnamed
        // thread so startup does not wait on it. The thread is neither kept nor joined.
        final FormAnswerPost formAnswerPost = new FormAnswerPost(getBaseContext());
        new Thread(() -> formAnswerPost.sendAllFormAnswer()).start();
    }

    private void startBeaconManager() {
        // Clearing the parsers first means only the two layouts above are recognised. This method
        // only configures parsing and starts no ranging or monitoring.
        beaconManager = BeaconManager.getInstanceForApplication(this);

        beaconManager.getBeaconParsers().clear();

        beaconManager.getBeaconParsers().add(new BeaconParser()
                .setBeaconLayout(IBEACON_LAYOUT));

        beaconManager.getBeaconParsers().add(new BeaconParser()
                .setBeaconLayout(ALTBEACON_LAYOUT));
    }

    private void startAppRateCounter() {
        int promptEvery = 3;
        int daysGap = 50;
        // Both values are fixed here and handed to the rate library's config before any screen can
        // query it.
        RateThisApp.init(new RateThisApp.Config(promptEvery, daysGap));
    }

    private void initFirebaseAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * synchronized on the application instance, so track calls from several threads run one at a
     * time. A null id or appId throws NullPointerException at toString.
     */
    public synchronized void trackBeaconDetect(Long beaconId, Long appId, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(BEACON_ID, beaconId.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(BEACON_WINNER, bundle);
    }

    /**
     * Same shape as the beacon event, keyed by gps_id.
     */
    public synchronized void trackGPSDetect(Long gpsId, Long appId, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(GPS_ID, gpsId.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(GPS_WINNER, bundle);
    }

    /**
     * Logs section_screen_view with the section id under section_id.
     */
    public synchronized void trackGoToSection(Long sectionId, Long appId, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(SECTION_ID, sectionId.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(SECTION_SCREEN_VIEW, bundle);
    }

    /**
     * Logs content_screen_view with the content id under content_id.
     */
    public synchronized void trackGoToContent(Long contentId, Long appId, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(CONTENT_ID, contentId.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(CONTENT_SCREEN_VIEW, bundle);
    }

    /**
     * Logs page_screen_view with the page id under page_id.
     */
    public synchronized void trackGoToPage(Long pageId, Long appId, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(PAGE_ID, pageId.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(PAGE_SCREEN_VIEW, bundle);
    }

    /**
     * The only event that carries the sharing app, under sharing_content_app, next to the content
     * id.
     */
    public synchronized void trackShareContent(Long contentId, Long appId, String item_name, String sharing_app) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(CONTENT_ID, contentId.toString());
        bundle.putString(SHARE_CONTENT_APP, sharing_app);
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(SHARE_CONTENT, bundle);
    }

    /**
     * Carries no item name, only the timestamp, app id and installation id.
     */
    public synchronized void trackTurnOnDetection(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(AUTO_DETECTION_ON, bundle);
    }

    public synchronized void trackTurnOffDetection(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(AUTO_DETECTION_OFF, bundle);
    }

    /**
     * The type picks the key for id: "Section" gives section_id, "Content" gives content_id, and
     * anything else gives others_id. For example, "section" in lower case lands under others_id. A
     * null type throws at equals.
     */
    public synchronized void trackBookmark(Long id, String type, Long appId, String item_name) {
        String id_name = "";
        if (type.equals(SECTION)) {
            id_name = SECTION_ID;
        } else if (type.equals(CONTENT)) {
            id_name = CONTENT_ID;
        } else {
            id_name = OTHERS_ID;
        }
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(id_name, id.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(BOOKMARK, bundle);
    }

    /**
     * Uses the same type-to-key mapping as trackBookmark but logs remove_bookmark.
     */
    public synchronized void trackRemoveBookmark(Long id, String type, Long appId, String item_name) {
        String id_name = "";
        if (type.equals(SECTION)) {
            id_name = SECTION_ID;
        } else if (type.equals(CONTENT)) {
            id_name = CONTENT_ID;
        } else {
            id_name = OTHERS_ID;
        }
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(ITEM_NAME, item_name);
        bundle.putString(id_name, id.toString());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(REMOVE_BOOKMARK, bundle);
    }

    /**
     * Like the detection toggles, these four events carry only the timestamp, app id and
     * installation id.
     */
    public synchronized void GPSOff(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(GPS_OFF, bundle);
    }

    public synchronized void GPSOn(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(GPS_ON, bundle);
    }

    public synchronized void BluetoothOn(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(BLUETOOTH_ON, bundle);
    }

    public synchronized void BluetoothOff(Long appId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(BLUETOOTH_OFF, bundle);
    }

    /**
     * Adds the variant id under variant_id; a null variantId throws NullPointerException at
     * toString.
     */
    public synchronized void uninstallVariant(Long appId, Long variantId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(VARIANT_ID, variantId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(UNINSTALL_VARIANT, bundle);
    }

    public synchronized void installVariant(Long appId, Long variantId) {
        Bundle bundle = new Bundle();
        bundle.putString(START_DATE, getDateTimeZone());
        bundle.putString(APP_ID, appId.toString());
        bundle.putString(VARIANT_ID, variantId.toString());
        bundle.putString(UU_ID, uuid);

        mFirebaseAnalytics.logEvent(INSTALL_VARIANT, bundle);
    }

    /**
     * Builds a fresh formatter on each call, so the synchronized callers never share a
     * SimpleDateFormat. ZZZZZ writes the zone offset with a colon, giving a string shaped like
     * yyyy-MM-ddTHH:mm:ss+hh:mm in device local time.
     */
    private String getDateTimeZone() {
        Calendar calendar = Calendar.getInstance();
        // ISO 8601 local time with the zone offset
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return df.format(calendar.getTime()).toString();
    }

    /**
     * Returns null if called before onCreate has set INSTANCE.
     */
    public static MyAndroidApplication get() {
        return MyAndroidApplication.INSTANCE;
    }

    /**
     * Returns null when called before onCreate has built the database.
     */
    public MyDatabase getDB() {
        return database;
    }
}
