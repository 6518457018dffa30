/*
 * Tests the beacon and GPS debug screens with Robolectric. Setup grants location permissions,
 * reports a GPS feature, enables the GPS provider and clears BeaconManager's range notifiers.
 * openDebugScreen taps the section screen's action bar three times, picks a screen with the
 * dialog's positive (beacon) or negative (GPS) button and taps bottom-bar item 1. Input is then
 * fed in: a built Beacon goes to every registered range notifier, or a location goes through the
 * shadow LocationManager. The tests read the screen's TextViews and, for GPS, the map's circles
 * and markers. Two tests first drive the screen through a full pause-to-resume round trip.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;

import contentserver.ContentServer;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The debug screens, opened by three taps on the section screen's action bar. */
@RunWith(RobolectricTestRunner.class)
public class LocationDebugScreensTest {
    private ContentServer server;
    /**
     * The Robolectric application is reused to reach BeaconManager and LocationManager in the
     * helpers.
     */
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BeaconManager.getInstanceForApplication(app).removeAllRangeNotifiers(); // the library's singleton outlives a test
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T openDebugScreen(int button, Class<T> screen) {
        NodeActivity root = AppRun.installVariant(1, 11);
        // Each click goes to the action bar's custom view, and three clicks bring up the chooser
        // dialog.
        for (int i = 0; i < 3; i++) root.getSupportActionBar().getCustomView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        T debug = AppRun.follow(screen, 2000);
        ((com.luseen.spacenavigation.SpaceNavigationView) debug.findViewById(screen == BeaconDebugFragment.class
                ? R.id.beacon_debug_bottom_bar : R.id.location_debug_bottom_bar)).getChildAt(1).performClick();
        AppRun.waitFor(() -> false, 100);
        return debug;
    }

    /** The person leaves the screen (settings, bookmarks) and comes back to it. */
    private static void leaveAndComeBack(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // The calls follow Android's order for leaving a screen and returning to it: pause, stop,
        // restart, start, resume.
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        AppRun.waitFor(() -> false, 100);
    }

    /** The entrance hall's beacon (101) is ranged twice, enough to make it the winner. */
    private void rangeTheEntranceTwice() {
        // The beacon's id2 is 101 and its id3 is 1, and it is ranged with rssi -60. The raw buffer
        // shows -60, while the winner and signal lines show -64.
        Beacon entrance = new Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2("101").setId3("1")
                .setRssi(-60).setTxPower(-59).build();
        for (int i = 0; i < 2; i++) {
            // Only notifiers registered when this runs receive the beacon, so the screen must
            // already be ranging, and the region passed is null.
            for (RangeNotifier n : BeaconManager.getInstanceForApplication(app).getRangingNotifiers()) {
                n.didRangeBeaconsInRegion(Collections.singletonList(entrance), null);
            }
        }
        AppRun.waitFor(() -> false, 100);
    }

    /** The device's position moves to the garden gate's GPS point. */
    private void standAtTheGardenGate() {
        Location garden = new Location(LocationManager.GPS_PROVIDER);
        garden.setLatitude(51.7524);
        garden.setLongitude(-1.2570);
        // The location's elapsed-realtime stamp is set to the current clock, so the fix carries
        // the time at which it is fed in.
        garden.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(garden);
        AppRun.waitFor(() -> false, 100);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void beaconDebugShowsTheWinningBeaconItsItemAndTheLogs() {
        BeaconDebugFragment debug = openDebugScreen(DialogInterface.BUTTON_POSITIVE, BeaconDebugFragment.class);
        rangeTheEntranceTwice();

        assertEquals("Ground floor", text(debug, R.id.beacon_debug_item_triggered_title));
        assertEquals("Entrance hall", text(debug, R.id.beacon_debug_item_triggered_beacon_name));
        assertEquals("101", text(debug, R.id.beacon_debug_item_triggered_beacon_major_manor));
        assertTrue(text(debug, R.id.beacon_debug_winner_buffer).startsWith("101 -64 Entrance hall Ground floor"));
        assertTrue(text(debug, R.id.beacon_debug_received_beacon_signal).startsWith("101  -64"));
        assertTrue(text(debug, R.id.beacon_debug_beacons_buffer).startsWith("101 -60 "));
    }

    @Test
    public void gpsDebugShowsThePositionTheVariantsPointsAndTheTriggeredItem() {
        GPSDebugFragment debug = openDebugScreen(DialogInterface.BUTTON_NEGATIVE, GPSDebugFragment.class);
        standAtTheGardenGate();

        // Double.toString drops the trailing zero, so -1.2570 is shown as -1.257.
        assertEquals("51.7524 , -1.257", text(debug, R.id.location_debug_gps_buffer));
        assertEquals("Garden", text(debug, R.id.location_debug_item_triggered_title));
        assertEquals("Garden gate", text(debug, R.id.location_debug_item_triggered_gps_name));
        // A one-element array lets the getMapAsync callback hand the map out of the lambda. The
        // test then waits up to 1000 for it to arrive.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) debug.findViewById(R.id.debug_location_maps)).getMapAsync(m -> map[0] = m);
        AppRun.waitFor(() -> map[0] != null, 1000);
        List<Double> radii = map[0].getCircles().stream().map(CircleOptions::getRadius).collect(Collectors.toList());
        // The circles come back in the order they were added, with radii 30, 25 and 80.
        assertEquals(Arrays.asList(30.0, 25.0, 80.0), radii);
        List<String> titles = new ArrayList<>();
        for (Marker m : map[0].getMarkers()) titles.add(m.getTitle());
        assertEquals(Arrays.asList("Garden gate", "Museum entrance", "Old town square", null), titles); // null: the position
    }

    /** Detection switched on, the person leaves the screen and comes back: the switch still shows on, so beacons are still read. */
    @Test
    public void beaconDebugStillDetectsAfterLeavingAndComingBack() {
        BeaconDebugFragment debug = openDebugScreen(DialogInterface.BUTTON_POSITIVE, BeaconDebugFragment.class);
        // The lifecycle round trip comes before any input, so these results show detection still
        // running after resume.
        leaveAndComeBack(debug);
        rangeTheEntranceTwice();

        assertEquals("Ground floor", text(debug, R.id.beacon_debug_item_triggered_title));
    }

    /** Detection switched on, the person leaves the screen and comes back: the switch still shows on, so positions are still read. */
    @Test
    public void gpsDebugStillDetectsAfterLeavingAndComingBack() {
        GPSDebugFragment debug = openDebugScreen(DialogInterface.BUTTON_NEGATIVE, GPSDebugFragment.class);
        leaveAndComeBack(debug);
        // The same garden location as in the first GPS test must still fill in the position and
        // the triggered item after resume.
        standAtTheGardenGate();

        assertEquals("51.7524 , -1.257", text(debug, R.id.location_debug_gps_buffer));
        assertEquals("Garden", text(debug, R.id.location_debug_item_triggered_title));
    }
}
