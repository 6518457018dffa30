/*
 * Checks the map of all apps, opened from the app list's Map tab, under native graphics mode.
 * openGlobalMap grants location permission, clicks the map container and follows to
 * MapsGlobalGpsActivity, and mapOf waits for getMapAsync to hand over the GoogleMap. The tests
 * then inspect its markers, camera update, map type and route polylines, and click markers and
 * info windows. Some tests change app 2's record on the server with server.put before opening the
 * map, to cover an app with no thumbnail and two apps at one spot. Clicking an info window starts
 * the variant list for app 1 and LoginActivity for app 2, each with the app's id as
 * APPLICATION_REMOTE_ID.
 */
package net.renrarix.situate.Maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.LoginActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.VariantListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The map of all apps, from the app list's Map tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalMapTest {
    /**
     * Started before each test and stopped after it.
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

    private static Marker marker(GoogleMap map, String title) {
        // Fails with the missing title instead of returning null, so a wrong title shows up at
        // once.
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
        throw new AssertionError("no marker " + title);
    }

    /** Starts the app, with location allowed, and opens the map of all apps from the app list's Map tab. */
    private static MapsGlobalGpsActivity openGlobalMap() {
        // Permission is granted before the app starts and the map opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.startApp().findViewById(R.id.global_map_container).performClick();
        return AppRun.follow(MapsGlobalGpsActivity.class, 5000);
    }

    private static GoogleMap mapOf(MapsGlobalGpsActivity global) {
        MapView view = global.findViewById(R.id.global_maps_gps_fragment_map);
        // Single-slot array so the callback lambda can store the map; after 2 s without a callback
        // this returns null.
        GoogleMap[] ready = new GoogleMap[1];
        view.getMapAsync(m -> ready[0] = m);
        AppRun.waitFor(() -> ready[0] != null, 2000);
        return ready[0];
    }

    @Test
    public void mapOfAllAppsShowsEachAppAndOpensIt() {
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.7500);
        here.setLongitude(-1.2600);
        here.setTime(System.currentTimeMillis());
        // A last known GPS position set before opening gives the route a start point to check at
        // the end.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapsGlobalGpsActivity global = openGlobalMap();
        GoogleMap map = mapOf(global);

        assertEquals(2, map.getMarkers().size()); // the apps the server lists (the preview app needs its code)
        Marker museum = marker(map, "Old Town Museum");
        assertEquals(new LatLng(51.7520f, -1.2577f), museum.getPosition());
        // The camera is fitted to bounds rather than centred on a single point.
        assertNotNull(map.getCameraUpdate().getBounds());

        // Clicking a marker returns its info window view, checked for the title and a thumbnail
        // drawable.
        View window = map.clickMarker(museum);
        assertEquals("Old Town Museum", ((TextView) window.findViewById(R.id.maps_marker_info_window_title)).getText().toString());
        assertNotNull(((ImageView) window.findViewById(R.id.maps_marker_info_window_image)).getDrawable());
        // App 1 opens its variant list, while app 2, which needs login, opens LoginActivity.
        map.clickInfoWindow(museum);
        assertEquals(1, AppRun.started(VariantListActivity.class).getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));
        map.clickInfoWindow(marker(map, "Members' Gallery"));
        assertEquals(2, AppRun.started(LoginActivity.class).getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));

        // The map type button switches the map to satellite.
        global.findViewById(R.id.global_maps_gps_fragment_map_type).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        map.clickMarker(museum);
        // With the museum marker selected, the navigation button draws one blue route, polled for
        // up to 5 s, from the device's position to the tapped app.
        global.findViewById(R.id.global_maps_gps_fragment_navigation).performClick();
        AppRun.waitFor(() -> map.getPolylines().size() == 1, 5000);
        assertEquals(Color.BLUE, map.getPolylines().get(0).getColor());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(51.7520, route.get(route.size() - 1).latitude, 1e-5); // to the tapped app
        assertEquals(51.7500, route.get(0).latitude, 1e-5); // from the device
    }

    /** An app without a thumbnail on the device shows its info window with the title and no image. */
    @Test
    public void infoWindowOfAnAppWithoutAThumbnailShowsTheTitleAlone() throws Exception {
        // Both thumbnail fields of app 2 are emptied before the map opens, so its info window has
        // a title and no drawable.
        server.put("apps", 2, "thumbnail_url", "");
        server.put("apps", 2, "thumbnail", "");
        GoogleMap map = mapOf(openGlobalMap());

        View window = map.clickMarker(marker(map, "Members' Gallery"));
        assertEquals("Members' Gallery", ((TextView) window.findViewById(R.id.maps_marker_info_window_title)).getText().toString());
        assertNull(((ImageView) window.findViewById(R.id.maps_marker_info_window_image)).getDrawable());
    }

    /** Two apps at the same place: each marker opens its own app. */
    @Test
    public void appsAtTheSamePlaceOpenTheTappedOne() throws Exception {
        // Moves app 2 onto app 1's coordinates, so the two markers share one spot and each info
        // window must still open its own app.
        server.put("apps", 2, "lat", "51.7520");
        server.put("apps", 2, "lon", "-1.2577");
        GoogleMap map = mapOf(openGlobalMap());

        map.clickInfoWindow(marker(map, "Old Town Museum"));
        assertEquals(1, AppRun.started(VariantListActivity.class).getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));
        map.clickInfoWindow(marker(map, "Members' Gallery"));
        assertEquals(2, AppRun.started(LoginActivity.class).getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));
    }
}
