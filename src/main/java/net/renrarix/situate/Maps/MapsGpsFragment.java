/*
 * Shows an outdoor map in a MapView. Once the map is ready, it places a marker for each stored map
 * marker, points the camera so they are all visible, lays the stored overlay image over the ground
 * and draws the stored path polylines. Tapping a marker remembers it and reveals a navigation
 * button. That button, or switching between walking and driving, asks for a route from the device
 * location to the selected marker, after network and location checks. Tapping a marker's info
 * window opens the linked node or content screen if that record exists. The fragment forwards its
 * lifecycle calls to the MapView, and the variant and map ids are saved and reloaded across
 * recreation.
 */
package net.renrarix.situate.Maps;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.List;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.ContentFragment;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.OverlayImage;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class MapsGpsFragment extends ContentFragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    private Variant mVariant;
    private long mVariantId;
    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private View parentView;
    private ImageButton mapNavigatePathButton;
    private ImageButton mapNavigationType;
    private ImageButton mapType;
    private ImageButton homeImageView;
    /**
     * Camera position that shows every marker. It is computed in setUpMap and reused by the centre
     * button, and stays null when the map has no markers.
     */
    private CameraUpdate cameraUpdate;
    private OutDoorMap map;
    private OverlayImage overlayMapImage;
    /**
     * Bundle and intent extra key for the variant id. The map's remote id is saved under the plain
     * key "map".
     */
    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    public static final String MODE_DRIVING = "driving";
    public static final String MODE_WALKING = "walking";
    /**
     * Static, so the chosen travel mode is shared by all instances of this fragment and is kept
     * after any one of them is gone. It starts as walking.
     */
    public static String MODE_NAVIGATION = MODE_WALKING;
    /**
     * Marker last tapped by the user, used as the route destination. It stays null until
     * onMarkerClick sets it, so the route clicks below do nothing before a tap.
     */
    private Marker currentSelectedMarker = null;

    /**
     * Fills the fields directly instead of through fragment arguments, so they live only on this
     * instance. onSaveInstanceState writes the ids to the bundle so onCreateView can reload them
     * after recreation.
     */
    public static Fragment newInstance(OutDoorMap map, long variantRemoteId) {
        Fragment f = new MapsGpsFragment();
        ((MapsGpsFragment) f).mVariant = Variant.find(variantRemoteId);
        ((MapsGpsFragment) f).mVariantId = variantRemoteId;
        ((MapsGpsFragment) f).map = map;
        return f;
    }

    @Override
    public void onMapReady(GoogleMap mGoogleMap) {

        // The order matters. The map must be stored before setUpMap, the overlay callback and
        // setUpPathPolylines use it. setUpMap must also run before setUpColor, because
        // setUpHomeButton is what assigns homeImageView, which setUpColor tints.
        this.mGoogleMap = mGoogleMap;
        setUpMap(map.mapMarkers(), getResources().getBoolean(R.bool.app_outdoor_map_animation));
        OverlayImage overlayMapOld = overlayMapImage;
        // Looked up by the map's remote id and stored in the field, because InsertMapOverlayImage
        // later reads the bounds and opacity from this field rather than from its argument.
        overlayMapImage = OverlayImage.find(map.remote_id);
        loadOverlayImage(overlayMapImage);
        setUpColor();
        setUpPathPolylines();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.maps_gps_fragment, container, false);

        mMapView = rootView.findViewById(R.id.maps_gps_fragment_map);
        // The MapView gets its lifecycle events from this fragment, and onCreate with the saved
        // state has to reach it before the map is requested.
        mMapView.onCreate(savedInstanceState);

        // Gets to GoogleMap from the MapView and does initialization stuff
        mMapView.onResume();
        // onMapReady is called later on the main thread, so mGoogleMap stays null until then.
        mMapView.getMapAsync(this);

        mapNavigatePathButton = rootView.findViewById(R.id.maps_gps_fragment_navigation);
        // Hidden until a marker is tapped; onMarkerClick makes it visible.
        mapNavigatePathButton.setVisibility(View.INVISIBLE);
        mapNavigatePathButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectedMarker != null) {
                    tracePathToMarker();
                }
            }
        });

        mapNavigationType = rootView.findViewById(R.id.maps_gps_fragment_navigation_type);
        mapNavigationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared travel mode and its icon. If a marker is selected, it then
                // requests the route again so the shown path matches the new mode.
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

        mapType = rootView.findViewById(R.id.maps_gps_fragment_map_type);
        mapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between satellite and normal; with any other map type the click
                // does nothing.
                if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mapType.setImageResource(R.drawable.ic_streetview_white);
                } else if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    mapType.setImageResource(R.drawable.ic_terrain_white);
                }

            }
        });

        // After recreation the fields set by newInstance are empty, so the variant and map are
        // looked up again from the ids written by onSaveInstanceState.
        if (savedInstanceState != null) {
            mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
            mVariant = Variant.find(mVariantId);
            map = OutDoorMap.find(savedInstanceState.getLong("map"));
        }
        // Kept so that setUpHomeButton can find the centre-pins button once the map is ready.
        parentView = rootView;
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These two keys are read back in onCreateView.
        savedInstanceState.putLong(VARIANT_REMOTE_ID, mVariantId);
        savedInstanceState.putLong("map", map.remote_id);
        super.onSaveInstanceState(savedInstanceState);
        // The MapView writes its own state into the same bundle.
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of these overrides passes the matching lifecycle event on to the MapView, which
        // needs all of them.
        mMapView.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMapView.removeView(mMapView);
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


    /**
     * Tints the four map buttons with the primary colour of the variant's application.
     */
    private void setUpColor() {
        ColourManager colourManager = new ColourManager(mVariant.application());
        colourManager.applyTintPrimary(mapNavigatePathButton);
        colourManager.applyTintPrimary(mapNavigationType);
        colourManager.applyTintPrimary(mapType);
        colourManager.applyTintPrimary(homeImageView);
    }

    private void setUpMap(final List<OutDoorMapMarker> mapMarkers, boolean needAnimation) {
        // The starting map type comes from a string resource. Any value other than these two names
        // leaves the map's default type.
        if (getContext().getString(R.string.app_outdoor_map_type).equals("MAP_TYPE_NORMAL")) {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (getContext().getString(R.string.app_outdoor_map_type).equals("MAP_TYPE_SATELLITE")) {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
        mGoogleMap.setIndoorEnabled(true);
        mGoogleMap.setBuildingsEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setOnMarkerClickListener(this);

        // The my-location layer is turned on only if fine location was already granted; no
        // permission is requested here. Without it, tracePathToMarker finds no location and shows
        // the location settings dialog instead.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(true);
        }

        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Resolves the tapped marker to its stored record, using the tag set when markers
                // are added, or else a coordinate match in the list.
                final OutDoorMapMarker outDoorMapMarker = getSelectedMarker(marker, mapMarkers);
                if (outDoorMapMarker != null) {
                    // A missing or zero associated item id means the marker links to nothing, so
                    // the tap is ignored. The linked record must also still exist according to
                    // markerIsClickable.
                    if (outDoorMapMarker.associateItemId != null && outDoorMapMarker.associateItemId != 0) {
                        if (!markerIsClickable(outDoorMapMarker)) {
                            return;
                        }

                        // Node items open NodeActivity with the node id. Content items open
                        // ContentActivity with the parent node id and the content id. Both pass
                        // the variant id, and their BUILD_STACK extras are false.
                        if (outDoorMapMarker.associateItemType.equals("Node")) {
                            Intent in = new Intent(getActivity(), NodeActivity.class);
                            in.putExtra("NODE_ID", (long) outDoorMapMarker.associateItemId);
                            in.putExtra(VARIANT_REMOTE_ID, mVariantId);
                            in.putExtra("NODE_BUILD_STACK", false);
                            startActivity(in);
                        } else if (outDoorMapMarker.associateItemType.equals("Content")) {
                            Intent in = new Intent(getActivity(), ContentActivity.class);
                            long nodeId = (long) outDoorMapMarker.associateParentId;
                            long contentId = (long) outDoorMapMarker.associateItemId;
                            in.putExtra("NODE_ID", nodeId);
                            in.putExtra("CONTENT_REMOTE_ID", contentId);
                            in.putExtra(VARIANT_REMOTE_ID, mVariantId);
                            in.putExtra("CONTENT_BUILD_STACK", false);
                            startActivity(in);
                        }
                    }
                }
            }
        });

        mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here keeps the map's default info window frame and makes the map
                // ask getInfoContents for the inner view.
                return null;
            }

            @Override
            public View getInfoContents(final Marker marker) {

                // Getting view from the layout file maps_marker_info_window
                View v = getActivity().getLayoutInflater().inflate(R.layout.maps_marker_info_window, null);

                final OutDoorMapMarker outDoorMapMarker = getSelectedMarker(marker, mapMarkers);
                ImageView image = v.findViewById(R.id.maps_marker_info_window_image);

                if (outDoorMapMarker != null) {

                    TextView markerTitle = v.findViewById(R.id.maps_marker_info_window_title);

                    // The title text uses the font and colour of the variant's application.
                    TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), markerTitle, Variant.find(mVariantId).application());

                    if (marker.getTitle() != null) {
                        String title = marker.getTitle();
                        markerTitle.setText(title);
                    } else {
                        markerTitle.setVisibility(View.GONE);
                    }


                    // An empty thumbnail path hides the image. Otherwise the path is loaded as a
                    // local file.
                    if (!outDoorMapMarker.getThumbnail().isEmpty()) {
                        String uri = outDoorMapMarker.getThumbnail();
                        if (!uri.isEmpty()) {
                            image.setImageURI(Uri.fromFile(new File(uri)));
                        } else {
                            image.setVisibility(View.GONE);
                        }
                    } else {
                        image.setVisibility(View.GONE);
                    }

                }

                // Returning the view containing InfoWindow contents
                return v;

            }
        });

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Pixel padding kept between the outermost markers and the edge of the fitted area.
        final int padding = 75; // offset from edges of the map in pixels

        for (OutDoorMapMarker outDoorMapMarker : mapMarkers) {
            LatLng latLng = new LatLng(outDoorMapMarker.coordinateLat, outDoorMapMarker.coordinateLon);
            BitmapDescriptor icon;
            OutDoorMapMarkerIcon outDoorMapMarkerIcon = outDoorMapMarker.getIcon();
            if (outDoorMapMarkerIcon != null) {
                // A marker with its own icon uses the image file at that icon's path. Any other
                // marker falls back to the bundled pin drawable.
                icon = BitmapDescriptorFactory.fromPath(outDoorMapMarkerIcon.getIconPath());
            } else {
                icon = BitmapDescriptorFactory.fromResource(R.drawable.map_pin);
            }
            // The record is stored as the marker's tag, so getSelectedMarker can return it
            // directly without comparing coordinates.
            mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(outDoorMapMarker.name).flat(true).icon(icon)).setTag(outDoorMapMarker);
            builder.include(latLng);
        }
        // A single marker gives bounds that shrink to one point, so the camera centres on it at
        // the map's stored zoom. With several markers, the bounds are fitted into a square as wide
        // as the screen with 75 px padding; on a 1080 px wide screen that is a 1080 by 1080 area.
        // With no markers, no camera update is made and the centre button gets no listener.
        if (mapMarkers.size() == 1) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), map.zoom);
            setUpHomeButton(parentView, needAnimation);
        } else if (!mapMarkers.isEmpty()) {
            LatLngBounds bounds = builder.build();
            int width = getResources().getDisplayMetrics().widthPixels;
            // The height is set equal to the width, so the fitted area is a square.
            int height = width;
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            setUpHomeButton(parentView, needAnimation);
        }

    }

    /**
     * Moves the camera to cameraUpdate once, animated or not depending on the resource flag. It
     * then wires the centre-pins button to animate back to that same position whenever it is
     * tapped.
     */
    private void setUpHomeButton(View v, boolean needAnimation) {
        if (needAnimation) {
            mGoogleMap.animateCamera(cameraUpdate);
        } else {
            mGoogleMap.moveCamera(cameraUpdate);
        }
        homeImageView = v.findViewById(R.id.maps_gps_fragment_map_centre_pins_image_view);
        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoogleMap.animateCamera(cameraUpdate);
            }
        });


    }

    /**
     * Uses the tag when it holds a record. Otherwise it returns the first list entry whose
     * coordinates exactly equal the marker's position, so entries sharing a point resolve to the
     * first one. It returns null when nothing matches.
     */
    private OutDoorMapMarker getSelectedMarker(Marker marker, List<OutDoorMapMarker> mapMarkers) {
        Object tag = marker.getTag();
        if (tag instanceof OutDoorMapMarker) {
            return (OutDoorMapMarker) tag;
        }
        LatLng markerLatLng = marker.getPosition();
        for (OutDoorMapMarker outDoorMapMarker : mapMarkers) {
            double outDoorMapMarkerLat = outDoorMapMarker.coordinateLat;
            double outDoorMapMarkerLng = outDoorMapMarker.coordinateLon;
            if (markerLatLng.latitude == outDoorMapMarkerLat && markerLatLng.longitude == outDoorMapMarkerLng) {
                return outDoorMapMarker;
            }
        }
        return null;
    }

    private void loadOverlayImage(OverlayImage overlay) {
        // Nothing is drawn when the map has no overlay.
        if (overlay != null) {
            RequestOptions options = new RequestOptions().centerCrop().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide decodes the file on disk into a bitmap and hands it to onResourceReady. There
            // it becomes a descriptor and is added to the map.
            Glide.with(this).asBitmap().load(overlay.overlayPathUrlOnDisk).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);
                    InsertMapOverlayImage(bitmapDescriptor);
                }
            });
        }

    }

    /**
     * Stretches the image over the rectangle between the overlay's south-west and north-east
     * corners. The stored opacity becomes the map's transparency, which runs the other way: an
     * opacity of 0.8 gives a transparency of 0.2, and an opacity of 1 gives a fully opaque
     * overlay.
     */
    private void InsertMapOverlayImage(BitmapDescriptor bitmapDescriptor) {
        try {
            LatLng southWest = new LatLng(overlayMapImage.southWestCoordinatesLat, overlayMapImage.southWestCoordinatesLon);
            LatLng northEast = new LatLng(overlayMapImage.northEastCoordinatesLat, overlayMapImage.northEastCoordinatesLon);
            float overlayTransparency = overlayMapImage.opacity;
            LatLngBounds overlayPlaneCoordinates = new LatLngBounds(southWest, northEast);
            GroundOverlayOptions overlayOptions = new GroundOverlayOptions().
                    image(bitmapDescriptor).
                    positionFromBounds(overlayPlaneCoordinates).transparency(1 - overlayTransparency);
            mGoogleMap.addGroundOverlay(overlayOptions);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }


    /**
     * Remembers the tapped marker and shows the navigation button. Returning false lets the map
     * also run its default handling, which shows the marker's info window.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        mapNavigatePathButton.setVisibility(View.VISIBLE);
        currentSelectedMarker = marker;
        return false;
    }

    /**
     * The checks run in order. First, no network shows the connectivity dialog. Next, a map that
     * is not ready or an unknown device location shows the location settings dialog. Only when
     * both pass does it start a GoogleMapDirection from the current location to the selected
     * marker, with the current travel mode and the directions API key.
     */
    private void tracePathToMarker() {
        if (!ConnectivityMonitor.isNetworkConnected(getActivity())) {
            showSettingsAlertInternetIsNotDisabled();
            return;
        }

        if (mGoogleMap == null || mGoogleMap.getMyLocation() == null) {
            showSettingsAlertGPSIsNotDisabled();
            return;
        }

        if (mGoogleMap != null && mGoogleMap.getMyLocation() != null && currentSelectedMarker != null) {
            LatLng start = new LatLng(mGoogleMap.getMyLocation().getLatitude(), mGoogleMap.getMyLocation().getLongitude());
            LatLng end = new LatLng(currentSelectedMarker.getPosition().latitude, currentSelectedMarker.getPosition().longitude);
            new GoogleMapDirection(mGoogleMap, start, end, MODE_NAVIGATION, getResources().getString(R.string.google_direction_api_key), getActivity());
        }


    }

    /**
     * Offers to open the system location settings, or to close the dialog.
     */
    public void showSettingsAlertGPSIsNotDisabled() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getResources().getString(R.string.alert_box_title_gps_setting));
        alertDialog.setMessage(getResources().getString(R.string.alert_box_message_gps_setting));
        alertDialog.setPositiveButton(getResources().getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(intent);
                    }
                });

        alertDialog.setNeutralButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

        final AlertDialog alert = alertDialog.create();
        alert.show();
    }


    /**
     * Offers to open the network settings screen that ConnectivityMonitor picks, or to close the
     * dialog.
     */
    public void showSettingsAlertInternetIsNotDisabled() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getResources().getString(R.string.connectivity_monitor_dialog_title));
        dialogBuilder.setMessage(getResources().getString(R.string.connectivity_monitor_dialog_message_no_network_connection));
        dialogBuilder.setPositiveButton(getResources().getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ConnectivityMonitor.determineBestNetworkIntent(getActivity()));
                        getActivity().startActivity(intent);
                    }
                });
        dialogBuilder.setNeutralButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    private void setUpPathPolylines() {
        if (mGoogleMap != null) {
            // MapsPathPolylines loads and draws the map's polylines by itself in the background.
            // The created object is not kept.
            new MapsPathPolylines(map, mGoogleMap);
        }

    }

    /**
     * Returns true only when the item type is Node or Content and a record with the associated id
     * is found. Any other type, or a missing record, returns false.
     */
    public boolean markerIsClickable(OutDoorMapMarker outDoorMapMarker) {
        boolean contentOrNodeEnabled = true;
        if (outDoorMapMarker.associateItemType.equals("Node")) {
            Node node = Node.find(outDoorMapMarker.associateItemId);
            if (node == null) {
                contentOrNodeEnabled = false;
            }
        } else if (outDoorMapMarker.associateItemType.equals("Content")) {
            Content content = Content.find(outDoorMapMarker.associateItemId);
            if (content == null) {
                contentOrNodeEnabled = false;
            }
        } else {
            contentOrNodeEnabled = false;
        }
        return contentOrNodeEnabled;

    }

}
