/*
 * Drives automatic location end to end on variant 11 of app 1 under Robolectric, playing the
 * device by feeding readings straight into the app's own listeners. Before each test a local
 * content server starts and the device gets location permission, GPS, Bluetooth LE and an
 * accelerometer. range() hands beacons to every registered AltBeacon range notifier, moveTo()
 * simulates a GPS position, tag() builds an NFC dispatch intent and a sensor event plays a shake.
 * Results are read back from the activities the app starts, drained through AppRun.nextStarted,
 * and from the bottom bar icon, Settings, posted notifications and the FirebaseAnalytics log tag.
 * Tests that expect a beacon or GPS reading to open a screen first click the bottom bar's centre
 * button to turn automatic location on; with it off, a GPS point in range posts a notification
 * once local notifications are allowed.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.os.SystemClock;
import android.widget.ImageView;

import contentserver.ContentServer;

import net.renrarix.situate.FcmNotification.FcmNotification;
import net.renrarix.situate.utils.Settings;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

/** Automatic location on an installed variant (11 of app 1): the device's part is played by feeding the app's own
 *  listeners (AltBeacon's range notifier, LocationManager, the NFC dispatch, the accelerometer). */
@RunWith(RobolectricTestRunner.class)
public class LocationDetectionTest {
    /**
     * Proximity uuid given to every beacon range() builds, so the beacons a test ranges differ
     * only in their major.
     */
    private static final String APP_UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    /**
     * Started before each test and stopped after it; tests that need extra records add them with
     * server.add before installing the variant.
     */
    private ContentServer server;
    private Application app;

    @Before
    public void startServerAndDevice() throws Exception {
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Without this registered accelerometer, getDefaultSensor in the shake test would find no
        // sensor to send the event from.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Otherwise notifiers registered by an earlier test's app would also receive this test's
        // range() cycles.
        BeaconManager.getInstanceForApplication(app).removeAllRangeNotifiers(); // the library's singleton outlives a test
    }

    @After
    public void stopServer() {
        // Each test gets its own server from setUp, so the one started for this test is stopped
        // here.
        server.stop();
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One ranging cycle per call, as AltBeacon reports it, with the variant's uuid and the given major. */
    private void range(int major, int rssi, int cycles) {
        // One beacon is built and reported once per cycle to each notifier, with a null region;
        // RSSI -90 falls below the -80 threshold noted in the beacon test and -60 lies above it.
        Beacon beacon = new Beacon.Builder().setId1(APP_UUID).setId2(String.valueOf(major)).setId3("1").setRssi(rssi).setTxPower(-59).build();
        for (int i = 0; i < cycles; i++) {
            for (RangeNotifier notifier : BeaconManager.getInstanceForApplication(app).getRangingNotifiers()) {
                notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), null);
            }
        }
        // The condition never holds, so this waits out the 100 ms timeout, giving the app time to
        // act on the cycles before the caller reads started intents.
        AppRun.waitFor(() -> false, 100);
    }

    private void moveTo(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // the app asks for a position a second
        // Both timestamps are taken after the clock has moved, so each position is two seconds
        // newer than the one before, as in the tests that send two nearby positions in a row.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager passes the position to the listeners registered for the
        // enabled GPS provider.
        shadowOf(locationManager()).simulateLocation(location);
        AppRun.waitFor(() -> false, 100);
    }

    private static void clickCentre(VariantActivity screen) {
        // The bottom bar's child at index 1 is the centre button, the automatic location toggle; a
        // 100 ms pause lets the app react to the click.
        screen.spaceNavigationView.getChildAt(1).performClick();
        AppRun.waitFor(() -> false, 100);
    }

    private static int centreIcon(VariantActivity screen) {
        // The resource id the drawable was created from tells the on icon from the off icon when
        // compared with R.drawable ids.
        return shadowOf(((ImageView) screen.spaceNavigationView.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    private static boolean analytics(String event) {
        // Matches any line logged under the tag whose message starts with the event name, so an
        // event logged earlier in the same test still counts.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    private static Intent startedWithExtra(String key) {
        Intent i;
        // Drains started intents in order until one carries the key; intents passed over are
        // consumed, and null means none was left, which tests use to assert that nothing opened.
        while ((i = AppRun.nextStarted()) != null) {
            if (i.hasExtra(key)) return i;
        }
        return null;
    }

    @Test
    public void bottomBarTurnsAutomaticLocationOnAndOffAndExplainsWhenGpsIsOff() {
        // Two clicks check each state through the bar text, the icon, the analytics event and the
        // stored detectingLocation setting.
        NodeActivity root = AppRun.installVariant(1, 11);
        clickCentre(root);
        assertTrue(AppRun.screenTexts(root).contains("Automatic location is on"));
        assertEquals(R.drawable.ic_automatic_location_on_light, centreIcon(root));
        assertTrue(analytics("auto_detection_on") && new Settings(root).detectingLocation());
        clickCentre(root);
        assertTrue(AppRun.screenTexts(root).contains("Automatic location is off"));
        assertEquals(R.drawable.ic_automatic_location_off_light, centreIcon(root));
        assertTrue(analytics("auto_detection_off") && !new Settings(root).detectingLocation());

        // With GPS off, the same click opens the explanatory dialog instead of turning detection
        // on, and the icon stays off.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        clickCentre(root);
        AlertDialogAutomaticLocation dialog = AppRun.follow(AlertDialogAutomaticLocation.class, 2000);
        assertEquals("Off", ((android.widget.TextView) dialog.findViewById(R.id.alert_dialog_automatic_location_gps_status)).getText().toString());
        // The dialog's enable button leads to the system location source settings screen.
        dialog.findViewById(R.id.alert_dialog_enable_gps).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.nextStarted().getAction());
        assertEquals(R.drawable.ic_automatic_location_off_light, centreIcon(root));
    }

    @Test
    public void strongestVariantBeaconOverTwoCyclesOpensItsNodeOnce() {
        NodeActivity root = AppRun.installVariant(1, 11);
        clickCentre(root);
        range(101, -90, 2); // Entrance hall, below the -80 threshold
        // Weak readings alone open nothing.
        assertNull(startedWithExtra("NODE_ID"));
        range(101, -60, 2);
        // Two strong cycles make major 101 the winner: node 102 opens and the root screen
        // finishes.
        Intent opened = startedWithExtra("NODE_ID");
        assertEquals(102L, opened.getLongExtra("NODE_ID", 0));
        assertTrue(root.isFinishing());

        // With the opened node in front, more cycles of the same beacon open nothing further, so
        // the winner opens its node once.
        AppRun.launch(NodeActivity.class, opened);
        range(101, -60, 3);
        assertNull(startedWithExtra("NODE_ID"));
    }

    @Test
    public void positionInsideAGpsPointOpensItsContentButNotSoonAfterABeacon() {
        NodeActivity root = AppRun.installVariant(1, 11);
        clickCentre(root);
        moveTo(51.7520, -1.2577); // Museum entrance (and inside the Old town square)
        // One intent carries both the point's content, 201, and its node, 101.
        Intent opened = startedWithExtra("CONTENT_REMOTE_ID");
        assertEquals(201L, opened.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(101L, opened.getLongExtra("NODE_ID", 0));

        AppRun.launch(ContentActivity.class, opened);
        // After the content screen, a beacon opens its node; the GPS point entered next must not
        // open another node.
        range(101, -60, 2);
        AppRun.launch(NodeActivity.class, startedWithExtra("NODE_ID"));
        moveTo(51.7524, -1.2570); // Garden gate, within five minutes of the beacon
        assertNull(startedWithExtra("NODE_ID"));
    }

    @Test
    public void nfcTagOfTheVariantOpensItsContent() {
        // NFC hardware, the feature and the adapter are enabled before install, so the dispatch
        // intent the app gives the adapter can be read back and used as the base of each tag.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        NodeActivity root = AppRun.installVariant(1, 11);
        Intent dispatch = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(app)).getIntent()).getSavedIntent();

        // The first tag text opens no content; the second opens content 205, without automatic
        // location being turned on.
        root.onNewIntent(tag(dispatch, "OTM-NFC-9999"));
        assertNull(startedWithExtra("CONTENT_REMOTE_ID"));
        root.onNewIntent(tag(dispatch, "OTM-NFC-0601"));
        Intent opened = startedWithExtra("CONTENT_REMOTE_ID");
        assertEquals(205L, opened.getLongExtra("CONTENT_REMOTE_ID", 0));
    }

    private static Intent tag(Intent dispatch, String text) {
        // Copies the dispatch intent and makes it an NDEF discovery with one message holding a
        // single English text record.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", text));
        return new Intent(dispatch).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
    }

    @Test
    public void shakeClearsTheBeaconStackAndTheLastDetectedItem() {
        NodeActivity root = AppRun.installVariant(1, 11);
        clickCentre(root);
        range(101, -60, 1); // one cycle: no clear winner yet

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Acceleration of 30 on x with gravity on z plays the shake; the shadow SensorManager
        // passes it to the app's accelerometer listeners.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30f, 0f, 9.8f}).build());
        AppRun.waitFor(() -> false, 100);
        assertTrue(AppRun.screenTexts(root).contains("Beacon detection has been reset"));
        // After the reset, lastIDDetected reads -1.
        assertEquals(-1L, (long) new Settings(root).lastIDDetected());
        range(101, -60, 1); // the cleared stack needs two cycles again
        assertNull(startedWithExtra("NODE_ID"));
        range(101, -60, 1);
        // The second cycle after the reset makes 101 the clear winner again and opens node 102.
        assertEquals(102L, startedWithExtra("NODE_ID").getLongExtra("NODE_ID", 0));
    }

    @Test
    public void gpsPointInRangeWithAutomaticLocationOffPostsANotificationThatOpensItsNode() {
        NodeActivity root = AppRun.installVariant(1, 11);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        moveTo(51.7524, -1.2570); // Garden gate, nearby notifications still off
        // Nothing is posted while local notifications are off.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Automatic location stays off in this test; only local notifications are turned on.
        new Settings(root).updateSettingForKey(Settings.RECEIVE_LOCAL_NOTIFICATION, true);
        moveTo(51.75208, -1.25728); // in the Old town square, outside the nearer Garden gate and Museum entrance
        // After a second position a few metres on, still inside the square, exactly one
        // notification is posted and one analytics line names gps_id=503.
        moveTo(51.75209, -1.25729);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.contains("gps_id=503")).count());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Old town square", shadowOf(notification).getContentText().toString());

        range(100, -60, 3); // the scan that follows the GPS point ranges the variant's beacons: 401, the Map room
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        // The beacon notification is read under FcmNotification.notificationId; its intent marks
        // the source as a beacon and, launched on the app list, leads to content 203.
        Intent beacon = shadowOf(shadowOf(notifications).getNotification(FcmNotification.notificationId).contentIntent).getSavedIntent();
        assertEquals("SOURCE_BEACON", beacon.getStringExtra("SOURCE"));
        AppRun.launch(AppListActivity.class, beacon);
        assertEquals(203L, AppRun.follow(ContentActivity.class, 5000).getIntent().getLongExtra("CONTENT_REMOTE_ID", 0));

        // The GPS notification's own intent, launched the same way, leads to node 104.
        AppRun.launch(AppListActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        NodeActivity node = AppRun.follow(NodeActivity.class, 5000);
        assertEquals(104L, node.getIntent().getLongExtra("NODE_ID", 0));
    }

    /** A second variant opened in the same run detects its own GPS points, not the first variant's. */
    @Test
    public void secondVariantOpenedInTheSameRunDetectsItsOwnGpsPoint() throws Exception {
        // Adds a GPS point of variant 12 to the server before either variant is installed.
        server.add("GpsPoint", new JSONObject("{id:504, variant_id:12, trigger:{class:'Content', id:220},"
                + " data:{name:'Broad Street corner', lat:'51.7546', lon:'-1.2555', radius:30}}"));
        clickCentre(AppRun.installVariant(1, 11)); // the Full tour's GPS points are read
        AppRun.installVariant(1, 12); // automatic location is still on in the Short tour
        moveTo(51.7546, -1.2555); // at the Short tour's point, far from the Full tour's
        // Content 220 opening shows that variant 12's points are used after switching, not those
        // read for variant 11.
        Intent opened = startedWithExtra("CONTENT_REMOTE_ID");
        assertEquals(220L, opened.getLongExtra("CONTENT_REMOTE_ID", 0));
    }

    /** A GPS point and a beacon with the same remote id each keep their own nearby notification. */
    @Test
    public void gpsPointAndBeaconWithTheSameRemoteIdBothStayNotified() throws Exception {
        server.add("Beacon", new JSONObject("{id:503, variant_id:11, trigger:{class:'Content', id:212},"
                + " data:{name:'Clock case', comment:'By the clocks', major:102}}")); // the Old town square GPS point is 503 too
        NodeActivity root = AppRun.installVariant(1, 11);
        new Settings(root).updateSettingForKey(Settings.RECEIVE_LOCAL_NOTIFICATION, true);
        moveTo(51.75208, -1.25728); // in the Old town square only
        moveTo(51.75209, -1.25729);
        range(102, -60, 3); // the scan that follows ranges the Clock case
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Content texts are sorted before comparing, so the check does not depend on the order in
        // which the notifications were posted; both must remain despite the shared id 503.
        assertEquals(Arrays.asList("Clock case", "Old town square"), shadowOf(notifications).getAllNotifications().stream()
                .map(n -> shadowOf(n).getContentText().toString()).sorted().collect(Collectors.toList()));
    }
}
