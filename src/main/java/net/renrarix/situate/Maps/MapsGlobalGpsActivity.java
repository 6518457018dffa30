/*
 * Shows every stored applications record as a pin on a Google map, fits the camera around all
 * pins, and lets the user open a pin's record or draw a route to a tapped pin. onCreate applies
 * the theme, binds the MapView and requests the map; onMapReady then configures the map, wires the
 * bottom-bar buttons, adds the pins and installs the info-window handlers. The lifecycle overrides
 * relay each callback to the MapView. State shared across the callbacks includes the loaded
 * records, the marker the user last tapped, the camera framing, and the static travel mode used
 * for routes.
 */
package net.renrarix.situate.Maps;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.List;

import net.renrarix.situate.BaseActivity;
import net.renrarix.situate.LoginActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.VariantListActivity;
import net.renrarix.situate.utils.ColourHelper;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.ImageUtils;

/**
 * Acts as the map's ready callback and as its marker-click listener, so tapping a pin both records
 * the selection and reveals the route button.
 */
public class MapsGlobalGpsActivity extends BaseActivity implements GoogleMap.OnMarkerClickListener , OnMapReadyCallback {

    private static final String MODE_DRIVING = "driving";
    private static final String MODE_WALKING = "walking";

    //set Image Size towards the Image that will be show on the marker.
    private static final int IMAGE_SIZE = 300;
    /**
     * Static and mutable, so the walking or driving choice is shared by every instance of this
     * activity in the process and survives leaving and reopening the screen.
     */
    private static String MODE_NAVIGATION = MODE_WALKING;

    private ImageView mapNavigationType;
    /**
     * Stays null when there are no records, because setUpZoom only builds it for a non-empty list.
     */
    private CameraUpdate cameraUpdate;
    private MapView mMapView;
    private Container container;
    private List<applications> apps;
    private GoogleMap mGoogleMap;
    private ImageView mapNavigatePathButton;
    /**
     * Null until the first pin tap and never cleared afterwards, so a later route request reuses
     * the last tapped pin.
     */
    private Marker currentSelectedMarker = null;

    /**
     * The order matters: SetUpBarButton must assign mapNavigatePathButton before a pin can be
     * tapped, and PopulateMapWithPin fills apps, which the info-window lookup falls back on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        setUpMap();
        SetUpBarButton();
        PopulateMapWithPin();
        setUpPinInfo();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated views pick
        // it up.
        setUpColourManager();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_global_activity);

        //Hide the action bar.
        getSupportActionBar().hide();

        container = Container.getStyleContainer();

        mMapView = (MapView) findViewById(R.id.global_maps_gps_fragment_map);
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        // mGoogleMap stays null and none of the bar buttons have listeners until onMapReady runs
        // from this request.
        mMapView.getMapAsync(this);
    }

    protected void setUpColourManager() {
        ColourManager colourManager = new ColourManager(null, Container.getStyleContainer());
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        setTheme(colourManager.getContainerTheme());
    }

    /**
     * A MapView, unlike a map fragment, does not follow the activity lifecycle by itself, so this
     * override and the ones below relay each callback to it.
     */
    @Override
    public void onSaveInstanceState( Bundle outstate) {
        super.onSaveInstanceState(outstate);
        mMapView.onSaveInstanceState(outstate);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void SetUpBarButton() {
        final LinearLayout mapNavigateBottomBarLayout = (LinearLayout) findViewById(R.id.global_map_global_bottom_bar_layout);
        String primaryColourHex = container.getPrimary_colour();
        primaryColourHex = primaryColourHex.replace("#", "");
        // The six-digit RGB hex is made opaque by subtracting 2^24; for example "FF0000" parses to
        // 16711680, and subtracting 16777216 gives -65536, which is 0xFFFF0000 as an ARGB int. Any
        // value above 7FFFFFFF, such as a full eight-digit hex string, makes parseInt throw.
        int primaryColour = Integer.parseInt(primaryColourHex, 16) - 16777216;
        mapNavigateBottomBarLayout.setBackgroundColor(primaryColour);

        //This button stays invisible until a marker is selected. Pressing it traces the route
        //from the user position to the selected marker.

        mapNavigatePathButton = (ImageView) findViewById(R.id.global_maps_gps_fragment_navigation);
        mapNavigatePathButton.setColorFilter(ColourHelper.generateColorWithAlpha(container.getButton_colour(), 255));
        // onMarkerClick makes this visible on the first pin tap.
        mapNavigatePathButton.setVisibility(View.INVISIBLE);
        mapNavigatePathButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectedMarker != null) {
                    tracePathToMarker();
                }
            }
        });

        //The next button will enable the user to choose between Driving or Walking
        mapNavigationType = (ImageView)
                findViewById(R.id.global_maps_gps_fragment_navigation_type);
        mapNavigationType.setColorFilter(ColourHelper.generateColorWithAlpha(container.getButton_colour(), 255));
        mapNavigationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips the mode and swaps the icon; if a pin is already selected, the
                // route is requested again so it matches the new mode.
                if (MODE_NAVIGATION.equals(MODE_DRIVING)) {
                    MODE_NAVIGATION = MODE_WALKING;
                    mapNavigationType.setImageDrawable(getResources().getDrawable(R.drawable.ic_directions_walk_white));
                    if (currentSelectedMarker != null) {
                        tracePathToMarker();
                    }
                } else {
                    MODE_NAVIGATION = MODE_DRIVING;
                    mapNavigationType.setImageDrawable(getResources().getDrawable(R.drawable.ic_directions_car_white));
                    if (currentSelectedMarker != null) {
                        tracePathToMarker();
                    }
                }
            }
        });

        //The next button will enable the user to choose between Normal or Satellite view
        final ImageView mapType = (ImageView) findViewById(R.id.global_maps_gps_fragment_map_type);
        mapType.setColorFilter(ColourHelper.generateColorWithAlpha(container.getButton_colour(), 255));
        mapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only toggles between satellite and normal; any other map type leaves both the
                // map and the icon unchanged.
                if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {

                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mapType.setImageResource(R.drawable.ic_streetview_white);
                } else if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    mapType.setImageResource(R.drawable.ic_terrain_white);

                }
            }
        });

        //The next button will take the user back to the List View.
        final ImageView locationList = (ImageView) findViewById(R.id.global_maps_gps_fragment_map_back_image_view);
        locationList.setColorFilter(ColourHelper.generateColorWithAlpha(container.getButton_colour(), 255));
        locationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void PopulateMapWithPin() {
        // Every record is loaded and tagged on its marker, so getSelectedMarker can normally find
        // it without searching by position.
        apps = applications.all();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for ( applications app : apps) {
            // Coordinates are narrowed to float before building the LatLng; getSelectedMarker
            // applies the same narrowing, so its exact position comparison still matches.
            LatLng latLng = new LatLng(app.latitude.floatValue(), app.longitude.floatValue());
            mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(app.name)).setTag(app);
            builder.include(latLng);
        }
        setUpZoom(builder);
    }

    private void setUpMap() {
        //gets the Map type set in the ids and styles file and sets the map to that type.

        if (getString(R.string.container_outdoor_map_type).equals("MAP_TYPE_NORMAL")) {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if(getString(R.string.container_outdoor_map_type).equals("MAP_TYPE_SATELLITE")){
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }

        //enables the indoor maps so that floor selection is enabled for google maps that have this
        //feature
        mGoogleMap.setIndoorEnabled(true);

        //Should we show 3D building shadows in the terrain view
        mGoogleMap.setBuildingsEnabled(false);

        // gets the maps settings and hides the map toolbar.
        UiSettings mapSettings;
        mapSettings = mGoogleMap.getUiSettings();
        mapSettings.setMapToolbarEnabled(false);
        // onMarkerClick in this class stores the tapped marker.
        mGoogleMap.setOnMarkerClickListener(this);

        //only show the user location when the fine location permission has been granted.
        if (ContextCompat.checkSelfPermission(getBaseContext(),
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {

            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    private void setUpPinInfo() {
        //This will listen for when the user clicks on the info window of a pin.
        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only markers linked to a record open the next screen; others do nothing.
                applications app = getSelectedMarker(marker);
                if (app != null) {
                    goToVariantList(app);
                }
            }
        });

        //Sets the information placed inside the info window
        mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here makes the map draw its own frame and fill it from
                // getInfoContents.
                return null;  //Use the default window frame
            }

            //Sets information within pin
            @Override
            public View getInfoContents(Marker marker) {
                // A fresh layout is inflated on every call; for a marker with no matching record,
                // the empty layout is returned unchanged.
                View v = getLayoutInflater().inflate(R.layout.maps_marker_info_window,
                        null);
                applications app = getSelectedMarker(marker);
                if (app != null) {

                    //obtain the marker title and set it to the info windows title text view.
                    TextView textView = (TextView) v.findViewById(R.id.maps_marker_info_window_title);
                    String markerTitle = marker.getTitle();
                    if (markerTitle != null) {
                        textView.setText(markerTitle);
                    } else {
                        textView.setVisibility(View.GONE);
                    }

                    ImageView infoImage = (ImageView) v
                            .findViewById(R.id.maps_marker_info_window_image);
                    // No image is set when the record has no thumbnail file or the file cannot be
                    // decoded, leaving the layout's default in place.
                    Bitmap thumb = getImageThumb(app.thumbnailFile(getApplicationContext()) );
                    if( thumb != null){
                        infoImage.setImageBitmap(
                                ImageUtils.resizeImage( thumb, IMAGE_SIZE));
                    }
                }
                return v;
            }

        });

    }

    private void setUpZoom(LatLngBounds.Builder builder) {

        //sets the mapZoom to show all the markers on the map by default.
        if (!apps.isEmpty()) {
            LatLngBounds bounds = builder.build();
            // In this overload the two middle arguments are the width and height of the framed
            // area, not padding: on a 1080-pixel-wide screen the pins are fitted into a 1080 by
            // 1080 box, and the last argument gives zero padding.
            int firstPadding = getResources().getDisplayMetrics().widthPixels;

            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, firstPadding, firstPadding, 0);
            setUpHomeButton();
        }
    }

    private void goToVariantList(applications app) {
        // A record that needs login while the user is logged out goes to LoginActivity; either way
        // the next screen receives the record's remote_id under "APPLICATION_UUID".
        Intent intent = new Intent(this, app.needLogin() && !app.isUserLogIn() ? LoginActivity.class : VariantListActivity.class);
        intent.putExtra("APPLICATION_UUID", app.remote_id);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.left_slide_out);
    }

    private void setUpHomeButton() {
        // A boolean resource chooses whether the first framing animates or jumps, while the home
        // button always animates back to the same framing.
        if (getResources().getBoolean(R.bool.container_outdoor_map_animation)){
            mGoogleMap.animateCamera(cameraUpdate);
        }else{
            mGoogleMap.moveCamera(cameraUpdate);
        }
        final ImageView HomeButton = (ImageView)
                findViewById(R.id.global_maps_gps_fragment_map_centre_pins_image_view);
        HomeButton.setColorFilter(ColourHelper.generateColorWithAlpha(container.getButton_colour(), 255));
        HomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoogleMap.animateCamera(cameraUpdate);
            }
        });

    }

    /**
     * The marker's tag is tried first; otherwise the first record whose float-narrowed coordinates
     * equal the marker position exactly is returned, and null if none matches.
     */
    private applications getSelectedMarker(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof applications) {
            return (applications) tag;
        }
        LatLng selectedLatLng = marker.getPosition();
        for ( applications app : apps  ) {
            double lat = app.latitude.floatValue();
            double lon = app.longitude.floatValue();

            if(selectedLatLng.latitude == lat  && selectedLatLng.longitude == lon ){
                return app;
            }

        }
        return null;
    }

    private Bitmap getImageThumb( File file) {
        // A missing thumbnail yields null, the same result BitmapFactory.decodeFile gives for an
        // unreadable file.
        if (file == null) return null;
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Override
    public boolean onMarkerClick( Marker marker) {
        mapNavigatePathButton.setVisibility(View.VISIBLE);
        currentSelectedMarker = marker;
        // Returning false keeps the map's default tap behaviour, which centres on the marker and
        // opens its info window.
        return false;
    }

    private void tracePathToMarker() {
        // Checks run in order, with network first and then a known user location, so only one
        // dialog is shown per attempt. The route is handed to a GoogleMapDirection built with the
        // current mode and the API key resource; the object is not kept.
        if (!ConnectivityMonitor.isNetworkConnected(getApplicationContext())) {
            showSettingsAlertInternetIsNotDisabled();
        } else if (mGoogleMap.getMyLocation() == null) {
            showSettingsAlertGPSIsNotDisabled();
        } else if (mGoogleMap.getMyLocation() != null && currentSelectedMarker != null) {
            LatLng origin = new LatLng(mGoogleMap.getMyLocation().getLatitude(), mGoogleMap.getMyLocation().getLongitude());
            LatLng destination = new LatLng(currentSelectedMarker.getPosition().latitude, currentSelectedMarker.getPosition().longitude);
            new GoogleMapDirection(mGoogleMap, origin, destination, MODE_NAVIGATION, getResources().getString(R.string.google_direction_api_key), MapsGlobalGpsActivity.this);
        }
    }

    /**
     * Offers to open the system location-source settings, from which the user can turn location on
     * for the next route attempt.
     */
    public void showSettingsAlertGPSIsNotDisabled() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.alert_box_title_gps_setting));

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.alert_box_message_gps_setting));

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNeutralButton(getResources().getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Opens whichever network settings intent ConnectivityMonitor chooses for this device; cancel
     * only closes the dialog.
     */
    public void showSettingsAlertInternetIsNotDisabled() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.connectivity_monitor_dialog_title));

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.connectivity_monitor_dialog_message_no_network_connection));

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int which) {
                Intent intent = new Intent(ConnectivityMonitor.determineBestNetworkIntent(getApplicationContext()));
                startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNeutralButton(getResources().getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

}
