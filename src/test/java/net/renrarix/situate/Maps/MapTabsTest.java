/*
 * Drives the maps screen of an installed variant under Robolectric, with a content server started
 * before each test and stopped after it. openMaps installs variant 11, taps the Maps item in the
 * section screen's bottom bar and follows to MapTabsActivity. outdoorMap, shown and indoorPlan
 * wait for the outdoor GoogleMap, the fragment in the tab container and the indoor floor plan's
 * markers before the tests read them. The tests check tab switching, the drawn markers, overlay
 * and paths, routing from a fixed device location, a map shared by two variants, and beacon
 * ranging that makes an indoor marker blink.
 */
package net.renrarix.situate.Maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.tabs.TabLayout;

import com.nhaarman.supertooltips.ToolTipView;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.VariantActivity;
import net.renrarix.situate.utils.Settings;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The variant's map tabs (bottom bar Maps item): the outdoor map on the Play services stand-in, directions from the
 *  content server stand-in, and the indoor floor plan with its beacon markers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabsTest {
    /**
     * Tests change this server's records with put or add before opening the screens that read
     * them.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the bottom bar item with this title, or the centre button for null. */
    private static void tapBar(Activity a, String title) {
        // The bar's plain child views are taken as the centre button. Groups are taken as titled
        // items, with the label at child index 1.
        ViewGroup bar = a.findViewById(R.id.space);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            boolean isItem = item instanceof ViewGroup;
            // The ternary binds looser than &&, so the casts run only on groups. With a null
            // title, the first child that is not a group is clicked. Otherwise the first group
            // whose second child reads exactly the title is clicked.
            if (title == null ? !isItem : isItem && ((TextView) ((ViewGroup) item).getChildAt(1)).getText().toString().equals(title)) {
                item.performClick();
                return;
            }
        }
        // Reached only when no child matches; the message reads "no bar item null" for a missing
        // centre button.
        throw new AssertionError("no bar item " + title);
    }

    /** Installs variant 11 and opens its maps from the bottom bar, as a person would. */
    private static MapTabsActivity openMaps() {
        // Variant 11 of app 1, the same ids the maps and debug intents carry in these tests.
        NodeActivity node = AppRun.installVariant(1, 11);
        tapBar(node, "Maps");
        return AppRun.follow(MapTabsActivity.class, 5000);
    }

    private static GoogleMap outdoorMap(MapTabsActivity maps) {
        MapView view = maps.findViewById(R.id.maps_gps_fragment_map);
        // getMapAsync hands the map to a callback, and a lambda can only capture effectively final
        // locals, so a one-element array carries it out.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        // The wait needs both the callback and one ground overlay plus one polyline, so every test
        // reads the map only after the garden overlay and path are drawn.
        AppRun.waitFor(() -> map[0] != null && map[0].getGroundOverlays().size() == 1 && map[0].getPolylines().size() == 1, 5000);
        return map[0];
    }

    private static Fragment shown(MapTabsActivity maps) {
        // The fragment currently in the tab container; tests check its type after selecting a tab.
        return maps.getSupportFragmentManager().findFragmentById(R.id.maps_frame_container);
    }

    private static Marker marker(GoogleMap map, String title) {
        // The first marker whose title equals this one exactly; calling equals on the argument
        // tolerates markers with no title.
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void tabsShowEachMapAndTheBottomBarWorks() {
        MapTabsActivity maps = openMaps();
        TabLayout tabs = maps.findViewById(R.id.maps_tab_layout);
        // Variant 11 has two maps: the outdoor one in tab 0 and the floor plan in tab 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Garden map", tabs.getTabAt(0).getText().toString());
        assertEquals("Ground floor plan", tabs.getTabAt(1).getText().toString());
        assertTrue(shown(maps) instanceof MapsGpsFragment);
        tabs.getTabAt(1).select();
        // The fragment swap lands after the tab is selected, so the test waits up to 2000 ms
        // before asserting.
        AppRun.waitFor(() -> shown(maps) instanceof MapsBeaconFragment, 2000);
        assertTrue(shown(maps) instanceof MapsBeaconFragment);
        indoorPlan(maps); // the floor plan's markers and beacon listener are set up before leaving the tab
        tabs.getTabAt(0).select();
        AppRun.waitFor(() -> shown(maps) instanceof MapsGpsFragment, 2000);
        assertTrue(shown(maps) instanceof MapsGpsFragment);

        // SWITCHER_STATUS is static and outlives a test, so its current value is recorded first.
        // The centre button must flip it and the stored setting, whichever way it started.
        boolean detecting = VariantActivity.SWITCHER_STATUS;
        tapBar(maps, null); // centre: automatic location
        assertEquals(!detecting, VariantActivity.SWITCHER_STATUS);
        assertEquals(!detecting, new Settings(maps).detectingLocation());

        // Maps pressed on the maps screen starts it again for the same variant.
        tapBar(maps, "Maps");
        assertEquals(11L, AppRun.started(MapTabsActivity.class).getLongExtra("VARIANT_REMOTE_ID", 0));
        // Home opens the root section, 101, and finishes the maps screen.
        tapBar(maps, "Home");
        assertEquals(101L, AppRun.started(NodeActivity.class).getLongExtra("NODE_ID", 0));
        assertTrue(maps.isFinishing());
    }

    @Test
    public void outdoorMapShowsMarkersOverlayAndPolylinesAndOpensTheirItems() {
        MapTabsActivity maps = openMaps();
        GoogleMap map = outdoorMap(maps);

        // One section marker, Garden, and one content marker, Restoring the garden, as the info
        // window clicks below show.
        assertEquals(2, map.getMarkers().size());
        Marker garden = marker(map, "Garden");
        assertEquals(new LatLng(51.7524, -1.2570), garden.getPosition());
        assertTrue(garden.getOptions().getIcon().getPath().endsWith("marker_green.png"));
        // The icon path must name a file that exists on disk.
        assertTrue(new File(garden.getOptions().getIcon().getPath()).exists());
        assertNotNull(map.getCameraUpdate().getBounds()); // two markers: fit them all
        // The southwest corner lies south of Garden's 51.7524, so the fitted bounds take in the
        // other marker as well.
        assertEquals(new LatLng(51.7521, -1.2570), map.getCameraUpdate().getBounds().southwest);

        GroundOverlayOptions overlay = map.getGroundOverlays().get(0);
        assertEquals(new LatLng(51.7516, -1.2582), overlay.getBounds().southwest);
        assertEquals(new LatLng(51.7530, -1.2560), overlay.getBounds().northeast);
        // Transparency is the inverse of opacity: 0.3 here means the overlay image draws at 70
        // percent.
        assertEquals(0.3f, overlay.getTransparency(), 0.001f);
        assertNotNull(overlay.getImage().getBitmap());

        PolylineOptions path = map.getPolylines().get(0);
        assertEquals(4, path.getPoints().size());
        assertEquals(6f, path.getWidth(), 0);
        // Alpha 204 is opacity 0.8 of 255 applied to #2E7D32, the colour and opacity the server's
        // path record carries.
        assertEquals(Color.argb(204, 0x2E, 0x7D, 0x32), path.getColor());

        // clickMarker returns the custom info window view, with the marker's title and thumbnail
        // filled in.
        View window = map.clickMarker(garden);
        assertEquals("Garden", ((TextView) window.findViewById(R.id.maps_marker_info_window_title)).getText().toString());
        assertNotNull(((ImageView) window.findViewById(R.id.maps_marker_info_window_image)).getDrawable()); // its thumbnail
        // A section marker's info window opens NodeActivity for that node. A content marker's
        // opens ContentActivity with the content id and its node, 206 in 103.
        map.clickInfoWindow(garden);
        assertEquals(103L, AppRun.started(NodeActivity.class).getLongExtra("NODE_ID", 0));
        map.clickInfoWindow(marker(map, "Restoring the garden"));
        Intent content = AppRun.started(ContentActivity.class);
        assertEquals(206L, content.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(103L, content.getLongExtra("NODE_ID", 0));
    }

    /** Outdoor map: a path of two points is drawn too. */
    @Test
    public void outdoorMapDrawsATwoPointPath() throws Exception {
        // Replaces the path list of outdoor map 701 with one path of two coordinates, before the
        // variant is installed and its map is read.
        server.put("OutdoorMap", 701, "outdoor_map_polylines", new JSONArray("[{id:1101, color:'#2E7D32', opacity:0.8, thickness:6,"
                + " style:'solid', coordinates:[{latitude:51.752, longitude:-1.2577}, {latitude:51.7524, longitude:-1.257}]}]"));
        GoogleMap map = outdoorMap(openMaps());
        assertEquals(1, map.getPolylines().size());
        // The points come back in the stored order, first to last.
        assertEquals(Arrays.asList(new LatLng(51.752, -1.2577), new LatLng(51.7524, -1.257)), map.getPolylines().get(0).getPoints());
    }

    @Test
    public void navigateDrawsTheRouteFromTheDevicesPositionAndCancelStopsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Without both location permissions granted, the device position below could not be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.7500);
        here.setLongitude(-1.2600);
        here.setTime(System.currentTimeMillis());
        // The last known GPS fix, 51.75 and -1.26, is where the route must start.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapTabsActivity maps = openMaps();
        GoogleMap map = outdoorMap(maps);
        Marker garden = marker(map, "Garden");

        map.clickMarker(garden);
        View navigate = maps.findViewById(R.id.maps_gps_fragment_navigation);
        // The navigation button is visible once a marker has been selected.
        assertEquals(View.VISIBLE, navigate.getVisibility());
        navigate.performClick();
        // The route is drawn asynchronously as a second polyline, after the garden path at index
        // 0.
        AppRun.waitFor(() -> map.getPolylines().size() == 2, 5000); // the garden path and the route
        PolylineOptions route = map.getPolylines().get(1);
        assertEquals(Color.BLUE, route.getColor());
        assertEquals(new LatLng(51.75, -1.26), route.getPoints().get(0));
        assertEquals(garden.getPosition(), last(route.getPoints()));
        // The progress dialog shown while routing is closed once the route is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The travel-mode button sets the static MODE_NAVIGATION to driving and asks for the route
        // again.
        maps.findViewById(R.id.maps_gps_fragment_navigation_type).performClick(); // driving: the route is traced again
        assertEquals(MapsGpsFragment.MODE_DRIVING, MapsGpsFragment.MODE_NAVIGATION);
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals(2, map.getPolylines().size());
        // A different PolylineOptions object at index 1 proves the route was replaced rather than
        // left as it was.
        assertNotSame(route, map.getPolylines().get(1));
        // MODE_NAVIGATION is static, so it is put back to walking to keep later tests in this JVM
        // unaffected.
        MapsGpsFragment.MODE_NAVIGATION = MapsGpsFragment.MODE_WALKING;

        map.clickMarker(marker(map, "Restoring the garden"));
        navigate.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition never holds, so the call uses its whole 1000 ms. In that time, a route
        // that cancel had not stopped would replace the drawn one.
        AppRun.waitFor(() -> false, 1000);
        assertEquals(garden.getPosition(), last(map.getPolylines().get(1).getPoints())); // still the route to the garden
    }

    /** The same garden map in the short tour too: installing it leaves the full tour's map, path and all, in place. */
    @Test
    public void aMapInTwoVariantsStaysInEach() throws Exception {
        // The first stored outdoor map record gets variant_id 12 and is added again, so variants
        // 11 and 12 both list the same garden map.
        JSONObject garden = AppRun.store().getJSONArray("OutdoorMap").getJSONObject(0);
        server.add("OutdoorMap", garden.put("variant_id", 12));
        // The full tour's intent is kept so its maps screen can be relaunched after variant 12 is
        // installed.
        Intent fullTour = openMaps().getIntent();
        AppRun.installVariant(1, 12);
        // The same intent with VARIANT_REMOTE_ID 12 opens the short tour's maps, whose first tab
        // must be the shared garden map.
        assertEquals("Garden map", firstTab(AppRun.launch(MapTabsActivity.class, new Intent(fullTour).putExtra("VARIANT_REMOTE_ID", 12L))));

        MapTabsActivity full = AppRun.launch(MapTabsActivity.class, new Intent(fullTour));
        assertEquals("Garden map", firstTab(full));
        // The full tour's map must still draw its path after variant 12's download, exactly one
        // polyline.
        assertEquals(1, outdoorMap(full).getPolylines().size());
    }

    private static String firstTab(MapTabsActivity maps) {
        // The text of tab 0, read straight from the TabLayout.
        return ((TabLayout) maps.findViewById(R.id.maps_tab_layout)).getTabAt(0).getText().toString();
    }

    /** The indoor map's floor plan once its markers are laid. */
    public static ViewGroup indoorPlan(Activity maps) {
        AppRun.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the delayed marker placement gets
            // to run within the 5000 ms limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // markers follow the floor plan by 500 ms
            ViewGroup plan = maps.findViewById(R.id.maps_beacon_fragment_linear_layout);
            // Five children are the plan image plus an icon and a tap area for each of two
            // markers.
            return plan != null && plan.getChildCount() == 5;
        }, 5000);
        // Looked up again after the wait, because the lambda's local cannot leave it.
        return maps.findViewById(R.id.maps_beacon_fragment_linear_layout);
    }

    private static LatLng last(List<LatLng> points) {
        // Throws IndexOutOfBoundsException on an empty list.
        return points.get(points.size() - 1);
    }

    @Test
    public void indoorMapPlacesBeaconMarkersThatBlinkAndOpenTheirItems() {
        MapTabsActivity maps = openMaps();
        ((TabLayout) maps.findViewById(R.id.maps_tab_layout)).getTabAt(1).select();
        ViewGroup plan = indoorPlan(maps);
        assertEquals(5, plan.getChildCount()); // the floor plan, then each marker's icon and tap area, last marker first
        // Child 3 is the Map room icon and child 1 the entrance icon, since markers are added last
        // first.
        View mapRoom = plan.getChildAt(3);
        View entrance = plan.getChildAt(1);
        int width = plan.getChildAt(0).getWidth();
        int height = plan.getChildAt(0).getHeight();
        // For a plan 1000 px wide, the Map room icon's left margin is 250 - 50 = 200.
        assertEquals((int) (0.25 * width) - 50, ((ViewGroup.MarginLayoutParams) mapRoom.getLayoutParams()).leftMargin);
        // For a plan 500 px high, the entrance icon's top margin is (int) (400 - 12) - 50 - 37 =
        // 301.
        assertEquals((int) (0.8 * height - 12) - 50 - 37, ((ViewGroup.MarginLayoutParams) entrance.getLayoutParams()).topMargin);

        // the device ranges beacon 401 (major 100) strongest over two cycles; beacon 402 (major 101) weaker
        BeaconManager manager = BeaconManager.getInstanceForApplication(maps);
        String uuid = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
        List<Beacon> seen = Arrays.asList(
                new Beacon.Builder().setId1(uuid).setId2("100").setId3("1").setRssi(-60).build(),
                new Beacon.Builder().setId1(uuid).setId2("101").setId3("1").setRssi(-75).build());
        // Both beacons go to every registered ranging notifier, twice. Major 100 at -60 dBm
        // outranks major 101 at -75 in each cycle.
        for (int cycle = 0; cycle < 2; cycle++) {
            for (RangeNotifier n : manager.getRangingNotifiers()) n.didRangeBeaconsInRegion(seen, null);
        }
        assertNotNull(mapRoom.getAnimation()); // blinking
        assertNull(entrance.getAnimation());

        // Child 4 is the Map room's tap area.
        plan.getChildAt(4).performClick(); // the Map room marker
        AppRun.waitFor(() -> maps.findViewById(R.id.text_tool_tip) != null, 2000);
        TextView tipText = maps.findViewById(R.id.text_tool_tip);
        assertEquals("Map room", tipText.getText().toString());
        View tip = tipText;
        while (!(tip instanceof ToolTipView)) tip = (View) tip.getParent();
        tip.performClick();
        Intent content = AppRun.started(ContentActivity.class);
        // The tip opens content 203 in section 102, the ground floor.
        assertEquals(203L, content.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(102L, content.getLongExtra("NODE_ID", 0));
    }
}
