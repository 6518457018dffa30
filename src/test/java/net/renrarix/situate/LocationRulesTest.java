package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.location.Location;

import contentserver.ContentServer;

import net.renrarix.situate.Location.BeaconUtils;
import net.renrarix.situate.Location.IntentFromLocationBuilder;
import net.renrarix.situate.RoomDb.entity.Variant;

import org.altbeacon.beacon.Beacon;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules automatic location rests on, on variant 11 as the app installs it: beacons 401 (major 100) and 402
 *  (major 101); GPS points 501 (Garden gate, r 30), 502 (Museum entrance, r 25), 503 (Old town square, r 80). */
@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** One ranging cycle: pairs of major and RSSI. */
    private static List<Beacon> cycle(int... majorAndRssi) {
        List<Beacon> beacons = new ArrayList<>();
        for (int i = 0; i < majorAndRssi.length; i += 2) {
            beacons.add(new Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2(String.valueOf(majorAndRssi[i]))
                    .setId3("1").setRssi(majorAndRssi[i + 1]).setTxPower(-59).build());
        }
        return beacons;
    }

    @Test
    public void beaconWinnerIsTheStrongestWeightedStackTwiceInARowAndOutlastsShortGaps() {
        NodeActivity root = AppRun.installVariant(1, 11);
        BeaconUtils utils = new BeaconUtils(root, root, Variant.find(11L));

        utils.processDetectedBeacons(cycle(100, -75, 101, -60, 999, -40)); // 999 is not a beacon of the variant
        assertEquals("one cycle is no clear winner", 0, utils.getClearBeaconWinner());
        utils.processDetectedBeacons(cycle(100, -75, 101, -60, 999, -40));
        assertEquals(101, utils.getClearBeaconWinner());
        assertEquals("weighted mean of -60 x1.1 and x1.05", -64, utils.getClearBeaconWinnerRSSI(101));

        for (int i = 0; i < 4; i++) { // 101 goes missing: its -150 entries don't count, its last readings still win
            utils.processDetectedBeacons(cycle(100, -75));
            assertEquals(101, utils.getClearBeaconWinner());
        }
        utils.processDetectedBeacons(cycle(100, -75)); // a stack of missing readings only is dropped
        assertEquals("winner changed, not yet clear", 0, utils.getClearBeaconWinner());
        utils.processDetectedBeacons(cycle(100, -75));
        assertEquals(100, utils.getClearBeaconWinner());
    }

    private static Location at(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void gpsOpensTheNearestPointWhoseRadiusHoldsThePosition() {
        NodeActivity root = AppRun.installVariant(1, 11);
        IntentFromLocationBuilder builder = new IntentFromLocationBuilder(root, Variant.find(11L), root);

        Intent entrance = builder.getIntentForGpsLocation(at(51.7520, -1.2577)); // in 502 (0 m) and 503 (44 m)
        assertEquals(201L, entrance.getLongExtra("CONTENT_REMOTE_ID", 0));
        // in 503 only (61 m), nearer to 501 (40 m) and 502 (30 m) but outside their radii
        Intent square = builder.getIntentForGpsLocation(at(51.75208, -1.25728));
        assertEquals(104L, square.getLongExtra("NODE_ID", 0));
        assertNull(builder.getIntentForGpsLocation(at(51.7540, -1.2600))); // outside every radius
    }
}
