/*
 * Runs a location debugging screen that shows a map, the newest coordinates and the item picked by
 * the location logic, and lets the user toggle automatic detection from a bottom navigation bar.
 * onCreate reads the variant and application from the intent, builds views, theme and bar, forces
 * detection off and requests the map asynchronously. Turning detection on draws each GPS point of
 * the variant as a circle and marker, then creates a LocationController whose callbacks feed
 * OnLocationUpdate and triggerNodeOrContent. The on/off state lives in the static
 * VariantActivity.SWITCHER_STATUS, shared with other screens, and the pause, stop and destroy
 * callbacks halt GPS updates.
 */
package net.renrarix.situate.LocationDebug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.AppListActivity;
import net.renrarix.situate.BookmarkListActivity;
import net.renrarix.situate.Location.GooglePlayServicesUtils;
import net.renrarix.situate.Location.LocationController;
import net.renrarix.situate.Maps.MapTabsActivity;
import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.VariantActivity;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;

public class GPSDebugFragment extends AppCompatActivity implements OnMapReadyCallback {

  //----Bottom bar button name and icons
  public String centreButtonText = "";
  /**
   * Localized button titles filled in onCreate; buttonBarClick compares clicked item names against
   * these, so they must equal the text given to each SpaceItem.
   */
  public String HOME;
  public String MAPS;
  public String My_HIGHLIGHT;
  public String SETTINGS;
  public String AUTOMATED_LOCATION;
  public SpaceNavigationView spaceNavigationView;
  public Settings settings;
  /**
   * Resource ids chosen by setLightOrDarkTheme from the application's font colour theme; if that
   * theme is neither "light" nor "dark" they keep the int default of 0.
   */
  public int bottomBarAutomaticLocationOffIcon, bottomBarMapIcon, bottomBarMyHighLightIcon, bottomBarSettingsIcon, menuColorTheme, textColorTheme, bottomBarAutomaticLocationIcon;

  private ColourManager mColourManager;
  private Activity activity;
  private LocationController  locationController;
  private long mVariantId;
  private int mApplicationId;
  private Variant mVariant;
  private applications mApplication;

  private ImageView triggeredItemImage;
  private TextView triggeredItemTitle, triggeredItemGPSName;

  private TextView logLatestLocationBuffer;
  private ImageButton refreshPinLocationImageButton, myCurrentLocationImageButton, mapTypeImageButton;

  //----Google map related
  private MapView mMapView;
  private GoogleMap mGoogleMap;
  /**
   * Null until the first location fix after a switch-on, and set back to null by clearMap because
   * GoogleMap.clear removes the marker this field points at.
   */
  private Marker currentLocationMarker = null;
  private CameraUpdate cameraUpdate;
  /**
   * Lets only the first fix after creation move the camera; nothing sets it back to true, so later
   * switch-ons do not zoom automatically.
   */
  private Boolean firstTime = true;
  /**
   * Collects the position of every drawn GPS point; it is never reset, so the bounds built from it
   * cover points from every switch-on since creation.
   */
  private LatLngBounds.Builder zoomBuilder = new LatLngBounds.Builder();
  List<GpsPoint> gpsByVariantList = new ArrayList<>();

  @Override
  public void attachBaseContext(Context newBase) {
    // Wraps the base context so ViewPump can intercept view inflation for this activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  //----------------------------------------------------------------------LIFE CYCLE---------------------------------------------------------------------------------------------------------------
  @Override
  public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.location_debug_layout);
    super.onCreate(savedInstanceState);

    //Set up button name string for the bottom bar
    HOME = getResources().getString(R.string.title_button_home);
    MAPS = getResources().getString(R.string.title_button_map);
    My_HIGHLIGHT = getResources().getString(R.string.title_button_highlight);
    SETTINGS = getResources().getString(R.string.title_button_settings);
    AUTOMATED_LOCATION = getResources().getString(R.string.automated_location);

    // Must run before the theme, header and bottom bar steps, which all read mApplication,
    // mVariant or mVariantId set here.
    initApplicationAndvariant();
    setUpView();

    // Picks icon and text colour ids before the bottom bar is built, because setUpBottomBarTheme
    // and setUpBottomBarIcon read them.
    setLightOrDarkTheme();
    setUpHeader();

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setUpBottomBarUi(savedInstanceState);

    // Every creation starts with detection off; locationController is still null here, so its stop
    // call does nothing.
    switchAutomaticLocation(spaceNavigationView);
    setUpMap(savedInstanceState);
  }

  private void initApplicationAndvariant() {
    activity = this;
    settings = new Settings(this);
    mVariantId = getIntent().getLongExtra("VARIANT_REMOTE_ID", 0L);
    mApplicationId = getIntent().getIntExtra("APP_REMOTE_ID", 0);
    mVariant = Variant.find(mVariantId);
    mApplication = applications.find(mApplicationId);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mGoogleMap = googleMap;
    // Starting in normal mode matters because changeMapType only toggles between normal and
    // satellite.
    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    mGoogleMap.setIndoorEnabled(true);
    mGoogleMap.setBuildingsEnabled(false);
    mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Pairs with initWithSaveInstanceState in setUpBottomBarUi so the bar can restore its state
    // after recreation.
    spaceNavigationView.onSaveInstanceState(outState);
    outState.putLong("APPLICATION_REMOTE_ID", mApplication.remote_id);
    outState.putLong("VARIANT_REMOTE_ID", mVariant.remote_id);
    super.onSaveInstanceState(outState);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow enabled in onCreate behaves like the back button.
    if (item.getItemId() == android.R.id.home){
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  private void setUpView() {
    triggeredItemImage = (ImageView) findViewById(R.id.location_debug_item_triggered_image);
    triggeredItemTitle = (TextView) findViewById(R.id.location_debug_item_triggered_title);
    triggeredItemGPSName = (TextView) findViewById(R.id.location_debug_item_triggered_gps_name);

    logLatestLocationBuffer = (TextView) findViewById(R.id.location_debug_gps_buffer);

    refreshPinLocationImageButton = (ImageButton) findViewById(R.id.debug_map_center_pins_button);
    myCurrentLocationImageButton = (ImageButton) findViewById(R.id.debug_map_my_current_location_button);
    mapTypeImageButton = (ImageButton) findViewById(R.id.debug_map_map_type_button);

    refreshPinLocationImageButton.setOnClickListener(view -> { refreshPinLocation(); });
    myCurrentLocationImageButton.setOnClickListener(view -> { zoomMyCurrentLocation(); });
    mapTypeImageButton.setOnClickListener(view -> { changeMapType(); });

  }

  /**
   * LatLngBounds.Builder.build throws when no point was included, so the empty-list check guards
   * it. The view width is used for both width and height: on a 1080 px wide screen the bounds are
   * fitted into a 1080 by 1080 px box with 75 px padding.
   */
  private void refreshPinLocation() {
    if (!gpsByVariantList.isEmpty()) {
      LatLngBounds bounds = zoomBuilder.build();
      int width = getResources().getDisplayMetrics().widthPixels;
      cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, width, 75);
      mGoogleMap.animateCamera(cameraUpdate);
    }
  }
  private void zoomMyCurrentLocation() {
    // Does nothing before the first fix, since there is no marker to zoom to.
    if (currentLocationMarker != null)  zoomMyCurrentLocation(currentLocationMarker.getPosition());
  }

  private void changeMapType() {
    // Any map type other than satellite or normal leaves the map and icon unchanged.
    if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE){
      mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
      mapTypeImageButton.setImageResource(R.drawable.ic_streetview_white);
    }else if (mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL){
      mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
      mapTypeImageButton.setImageResource(R.drawable.ic_terrain_white);
    }
  }

  private void setUpMap(Bundle savedInstanceState) {
    mMapView = (MapView) findViewById(R.id.debug_location_maps);
    // MapView needs its lifecycle forwarded by hand; mGoogleMap stays null until onMapReady is
    // called back by getMapAsync.
    mMapView.onCreate(savedInstanceState);
    mMapView.onResume();
    mMapView.getMapAsync(this);
  }

  private void switchAutomaticLocation(SpaceNavigationView spaceNavigationView) {
    // Clears the shared flag so clickAutomaticLocationOnOrOff takes the switch-on branch on the
    // next toggle.
    VariantActivity.SWITCHER_STATUS = false;
    //Set up bottom bar icon on view
    spaceNavigationView.setCentreButtonIcon(bottomBarAutomaticLocationOffIcon);
    //Stop the Location Controller for Automatic Location Detection
    stopLocationDetection();
    //Set on click listener on the bottom bar
    spaceNavigationView.setOnClickListener(view -> clickAutomaticLocationOnOrOff(spaceNavigationView));
  }

  //--------------------------------------------------------------------GPS SERVICES HERE-----------------------------------------------------------------------------------------------------------
  private void setUpDebugGpsWinnerListener() {
    // Every call builds a new controller from a fresh database lookup and replaces the previous
    // reference, so stopLocationDetection only reaches the newest one.
    Variant variant = Variant.find(mVariantId);
    locationController = new LocationController(this, variant, variant.application().uuid, this);
    locationController.startLocationDebug();
    locationController.setOnDebugLocation(location -> {
      OnLocationUpdate(location);
    });
    // Debug intents carry the chosen node or content, which triggerNodeOrContent displays.
    locationController.setOnDebugIntentCreatedListener(gpsOnly -> { onDebugIntentCreated(gpsOnly); });
  }

  private void OnLocationUpdate(Location location) {
    // Shows the raw fix as "latitude , longitude", for example "51.5 , -0.12".
    logLatestLocationBuffer.setText(location.getLatitude() +  " , "  + location.getLongitude()) ;
    updateMyCurrentLocationMarker(location);
    // The first fix zooms to the user's position once; later fixes only move the marker.
    if (firstTime){
      firstTime = false;
      zoomMyCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
    }
  }

  private void updateMyCurrentLocationMarker(Location location) {

    LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    BitmapDescriptor myCurrentLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.my_location_crosshair_red);
    if (currentLocationMarker == null) {
      // Anchor 0.5,0.5 centres the crosshair image on the position instead of the default
      // bottom-centre anchor.
      MarkerOptions markerOptions = new MarkerOptions().position(myLatLng).anchor(0.5f, 0.5f).icon(
              myCurrentLocationIcon);
      currentLocationMarker = mGoogleMap.addMarker(markerOptions);
    }else{
      // Reusing the marker avoids stacking a new one on the map for each fix.
      currentLocationMarker.setPosition(myLatLng);
    }
  }

  private void zoomMyCurrentLocation(LatLng myLatLng) {
    // Zoom 17 shows a few streets around the position.
    cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLatLng, 17);
    mGoogleMap.animateCamera(cameraUpdate);
  }

  private void onDebugIntentCreated(NodeStructureDecoder.Gpsable gpsable) {
    triggerNodeOrContent(gpsable);
  }

  private void triggerNodeOrContent(NodeStructureDecoder.Gpsable gpsable) {
    // Looks up the GPS point that fired; its name is shown whichever branch runs, and an item that
    // is neither content nor node only updates the GPS name.
    GpsPoint gpsPoint = GpsPoint.find(gpsable.gps_point_Id);
    if (gpsable.isContent()) {
      triggeredItemTitle.setText(gpsable.content().name);
      // Glide loads the image asynchronously into the view, so the picture may appear after the
      // title.
      Glide.with(activity).asBitmap().load(gpsable.content().getImageFile(activity)).into(triggeredItemImage);
      triggeredItemTitle.setText(gpsable.content().name);
    } else if (gpsable.isNode()) {
      triggeredItemTitle.setText(gpsable.node().name);
      Glide.with(activity).asBitmap().load(gpsable.node().getImageFile(activity)).into(triggeredItemImage);
      triggeredItemTitle.setText(gpsable.node().name);
    }
    triggeredItemGPSName.setText(gpsPoint.name);
  }
  //------------------------------------------------------------------- GOOGLE MAP RELATED--------------------------------------------------------------------------------------------

  private void setUpGpsPoints() {
    // The decoder supplies the variant's GPS points that get drawn and included in the zoom
    // bounds.
    NodeStructureDecoder decoder = new NodeStructureDecoder(mVariant);

    // Points are drawn again on every switch on, so start from a fresh list
    gpsByVariantList.clear();
    gpsByVariantList.addAll(decoder.gpsPoints());

    if (!gpsByVariantList.isEmpty()) {
      for (GpsPoint gpsPoint : gpsByVariantList) {
        LatLng gpsPointLatLng = new LatLng(gpsPoint.latitude, gpsPoint.longitude);
        // Radius is in metres and any fractional part is dropped by longValue; fill alpha 150 of
        // 255 leaves the map partly visible under each circle.
        mGoogleMap.addCircle(new CircleOptions().center(gpsPointLatLng).radius(gpsPoint.radius.longValue()).strokeWidth(1)
            .strokeColor(Color.BLUE).fillColor(Color.argb(150, 255, 250, 205)).clickable(true));
        //ADD all marker for each gps points
        mGoogleMap.addMarker(new MarkerOptions().position(gpsPointLatLng).title(gpsPoint.name)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_marker)));
        zoomBuilder.include(gpsPointLatLng);
      }
    }
  }

  //---------------------------------------------------------------------PAUSE,RESUME, AND DESTROY--------------------------------------------------------------------------------------------------
  private void stopLocationDetection() {
    // The null check covers the case where detection was never switched on, so no controller
    // exists yet.
    if (locationController != null) locationController.stopGpsUpdates();
  }

  @Override protected void onStop() {
    super.onStop();
    // Stopping here keeps GPS updates from running while the activity is not visible.
    stopLocationDetection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    stopLocationDetection();
    // Releases the MapView after the controller has been stopped.
    mMapView.onDestroy();
  }

  //................................................................HERE ARE BOTTOM BAR MANAGEMENT .............................................................................

  private void setUpHeader() {
    // Replaces the ColourManager created in setLightOrDarkTheme with one built from the variant's
    // own application, and bottom bar colours then come from this one.
    mColourManager = setUpColourManager();
    mColourManager.setStatusBarColourIfApiLevelAllows(this);
    mColourManager.styleActionBar(getSupportActionBar());
  }

  private ColourManager setUpColourManager() {
    applications application = Variant.find(mVariantId).application();
    return new ColourManager(application);
  }

  private void setUpBottomBarUi(Bundle savedInstanceState) {
    spaceNavigationView = (SpaceNavigationView) findViewById(R.id.location_debug_bottom_bar);
    // Restores the bar's saved state, or starts fresh when savedInstanceState is null.
    spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
    setUpBottomBarTheme();
    setUpBottomBarIcon();
    setUpBarBottomClick();
  }

  private void setUpBottomBarIcon() {
    // The centre button reports this text on click, which buttonBarClick routes to the detection
    // toggle.
    centreButtonText = AUTOMATED_LOCATION;
    int centre_button_Icon = bottomBarAutomaticLocationIcon;

    String my_highlight_button_text = getResources().getString(R.string.title_button_highlight);
    int my_highlight_button_Icon = bottomBarMyHighLightIcon;

    //set up bar bottom item on UI
    SpaceItem home_button = new SpaceItem(getResources().getString(R.string.title_button_home), R.drawable.ic_home_white);
    spaceNavigationView.addSpaceItem(home_button);
    spaceNavigationView.setCentreButtonIcon(centre_button_Icon);
    SpaceItem my_highlight_button = new SpaceItem(my_highlight_button_text, my_highlight_button_Icon);
    spaceNavigationView.addSpaceItem(my_highlight_button);
  }

  private void setUpBottomBarTheme() {
    spaceNavigationView.setActiveSpaceItemColor(getResources().getColor(textColorTheme)); //Related to font color
    spaceNavigationView.setInActiveSpaceItemColor(getResources().getColor(textColorTheme));//Related to font color
    spaceNavigationView.setCentreButtonRippleColor(getResources().getColor(R.color.black));
    spaceNavigationView.setCentreButtonColor(mColourManager.getButtonColour());//related to button color
    spaceNavigationView.setSpaceBackgroundColor(mColourManager.getPrimaryColour());//related to background color
  }

  private void setUpBarBottomClick() {
    // Reselecting an item is handled like a first click, so tapping the same item again repeats
    // its navigation.
    spaceNavigationView.setSpaceOnClickListener( new SpaceOnClickListener() {
      @Override public void onCentreButtonClick() {
        buttonBarClick(centreButtonText);
      }
      @Override public void onItemClick(int itemIndex, String itemName) {
        buttonBarClick(itemName);
      }
      @Override public void onItemReselected(int itemIndex, String itemName) {
        buttonBarClick(itemName);
      }
    });
  }

  private void buttonBarClick(String itemName) {
    // Routing is by displayed text, so two buttons with equal titles would both take the first
    // matching branch.
    if (itemName.equals(HOME)) {
      goToRootNode();
    } else if (itemName.equals(MAPS)) {
      goToMaps();
    } else if (itemName.equals(SETTINGS)) {
      goToSettings();
    } else if (itemName.equals(My_HIGHLIGHT)) {
      goToBookmarkList();
    } else if (itemName.equals(AUTOMATED_LOCATION)) {
      clickAutomaticLocationOnOrOff(spaceNavigationView);
    }
  }

  //---------------------------------------------------------- AUTOMATIC LOCATION SETUP------------------------------------------------------------------------------------------------
  private void clickAutomaticLocationOnOrOff(SpaceNavigationView spaceNavigationView) {
    // The shared static flag decides the direction; the points are drawn after the controller is
    // created on switch-on.
    if (!VariantActivity.SWITCHER_STATUS) {
      setUpAutomaticLocationOn(spaceNavigationView);
      setUpGpsPoints();
    } else {
      setUpAutomaticLocationOff(spaceNavigationView);
      //-----clear Trigger And Logs Sections
      clearTriggerSection();
      clearLogsSections();
      clearMap();
    }
  }

  /**
   * Set All state to switch on
   */
  public void setUpAutomaticLocationOn(SpaceNavigationView spaceNavigationView) {
    CroutonSnackbar.showCustomViewCrouton(this, getString(R.string.message_start_automatic_location));
    spaceNavigationView.changeCenterButtonIcon(bottomBarAutomaticLocationIcon);
    MyAndroidApplication applicationTrack = (MyAndroidApplication) getApplication();
    // Reports the switch-on to the application using the application's remote id.
    applicationTrack.trackTurnOnDetection((long) mApplication.remote_id);
    // Set before the listener is created; onResume restarts updates only while this flag is true.
    VariantActivity.SWITCHER_STATUS = true;
    //-----Listen location for debug LocationController

    setUpDebugGpsWinnerListener();
  }

  /**
   * Set All state to switch off
   */
  public void setUpAutomaticLocationOff(SpaceNavigationView spaceNavigationView) {
    CroutonSnackbar.showCustomViewCroutonRed(this, getString(R.string.message_stop_automatic_location));
    spaceNavigationView.changeCenterButtonIcon(bottomBarAutomaticLocationOffIcon);
    MyAndroidApplication applicationTrack = (MyAndroidApplication) getApplication();
    applicationTrack.trackTurnOffDetection((long) mApplication.remote_id);
    // Cleared before stopping, so a later onResume does not restart updates.
    VariantActivity.SWITCHER_STATUS = false;
    ///-----------------STOP LOCATION CONTROLLER
    stopLocationDetection();
  }

  //--------------------------------------------------- STARTED ACTIVITY BY BOTTOM BAR CLICKING-----------------------------------------------------------------------------------------------
  private void goToMaps() {
    // MapTabsActivity needs Google Play services; without them only a red message is shown.
    if (GooglePlayServicesUtils.googlePlayServicesInstalled(this)) {
      Intent intent = new Intent(this, MapTabsActivity.class);
      intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
      startActivityForResult(intent, MapTabsActivity.REQUEST_CODE_MAPS_ACTIVITY);
    } else {
      CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.google_play_service_error_title));
    }
  }

  private void goToRootNode() {
    Intent intent = new Intent(this, NodeActivity.class);
    NodeStructureDecoder decoder = new NodeStructureDecoder(mVariant);
    // The root node of the variant's structure is where NodeActivity opens.
    intent.putExtra("NODE_ID", decoder.root().remote_id);
    intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
    startActivity(intent);
    //Just to make the transition slide to left
    overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    // Finishing means back from the node screen does not return to this debug screen.
    finish();
  }

  private void goToSettings() {
    Intent intent = new Intent(this, SettingsActivity.class);
    intent.putExtra("EXTRA_KEY_VARIANT_ID", mVariant.remote_id);
    startActivity(intent);
  }

  protected void goToAppList() {
    Intent mainIntent = new Intent(this, AppListActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses an existing AppListActivity and closes the activities above
    // it.
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(mainIntent);
    finish();
  }

  private void goToBookmarkList() {
    Intent intent = new Intent(this, BookmarkListActivity.class);
    // Tells the bookmark list it was opened from a variant screen, alongside the variant and
    // application ids.
    intent.putExtra("FROM_VARIANT", true);
    intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
    intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }


  //------------------------------------------------------------------SUPPORT ARCHITECTURE---------------------------------------------------------------------------------------------

  private void setLightOrDarkTheme() {
    mColourManager = new ColourManager(mApplication);
    // The comparison is case-sensitive; any other value leaves every theme id at its current
    // value.
    if (mApplication.font_colour_theme.equals("light")) {
      menuColorTheme = R.menu.menu_variant_light;
      textColorTheme = R.color.white;
      bottomBarAutomaticLocationIcon = R.drawable.ic_automatic_location_on_light;
      bottomBarAutomaticLocationOffIcon = R.drawable.ic_automatic_location_off_light;
      bottomBarMapIcon = R.drawable.ic_map_white;
      bottomBarMyHighLightIcon = R.drawable.ic_my_highlight_white;
      bottomBarSettingsIcon = R.drawable.ic_settings_white;
    } else if (mApplication.font_colour_theme.equals("dark")) {
      menuColorTheme = R.menu.menu_variant_dark;
      textColorTheme = R.color.black;
      bottomBarAutomaticLocationIcon = R.drawable.ic_automatic_location_dark;
      bottomBarAutomaticLocationOffIcon = R.drawable.ic_automatic_location_off_dark;
      bottomBarMapIcon = R.drawable.ic_map_black;
      bottomBarMyHighLightIcon = R.drawable.ic_my_highlight_black;
      bottomBarSettingsIcon = R.drawable.ic_settings_black;
    }
  }

  //--------------------------------------------------------------   CLEAR ALL
  private void clearTriggerSection() {
    // A transparent colour resource blanks the triggered item image.
    triggeredItemImage.setImageResource(android.R.color.transparent);
    triggeredItemTitle.setText("");
    triggeredItemGPSName.setText("");
  }

  private void clearLogsSections() {
    logLatestLocationBuffer.setText("");
  }

  private void clearMap() {
    // Nulling the reference lets updateMyCurrentLocationMarker add a new marker, since clear
    // removes the current one from the map.
    currentLocationMarker = null;
    mGoogleMap.clear();
  }

  //---------------------------------------------------------------GOOGLE MAP LIFE CYCLE------------------------------------------------------------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
    // Restarts updates only if detection was on and a controller had been created, undoing the
    // stop done in onPause.
    if (VariantActivity.SWITCHER_STATUS && locationController != null) setUpDebugGpsWinnerListener();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
    // Pausing always stops GPS updates; onResume decides whether to start them again.
    stopLocationDetection();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // Forwards the system's low-memory signal so the MapView can free cached data.
    mMapView.onLowMemory();
  }
}
