/*
 * Base screen for showing one downloaded variant: subclasses first call loadVariantAndApplication
 * (and loadNode), then this onCreate themes and builds a bottom navigation bar from the
 * application's colours and the variant's maps and GPS/beacon flags. onResume rebuilds the
 * settings and LocationController, decides whether automatic location detection runs, registers
 * the shake detector and enables NFC foreground dispatch; onPause undoes all three. Detected
 * locations, scanned NFC tags and the maps screen all end the same way, by starting the target
 * intent and finishing this activity. The on/off state of detection lives in static fields shared
 * by every instance, so a toggle on one screen carries to the next.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.List;

import net.renrarix.situate.Location.GooglePlayServicesUtils;
import net.renrarix.situate.Location.IntentFromNfcIdBuilder;
import net.renrarix.situate.Location.LocationController;
import net.renrarix.situate.Maps.MapTabsActivity;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.Nfc;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseLogUtils;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.NfcUtils;
import net.renrarix.situate.utils.PermissionRequestManager;
import net.renrarix.situate.utils.RateApp.RateThisApp;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.ShakeDetector;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * Abstract Activity that holds the deferred loading by the Admin Model or from
 * Intent Extra
 */
public abstract class VariantActivity extends BaseActivity implements SensorEventListener {

    /**
     * Keys used both for intent extras and for the saved-instance bundle, so the same key finds an
     * id whichever of the two sources loadVariantAndApplication and loadNode read it from.
     */
    public static final String APPLICATION_REMOTE_ID = "APPLICATION_REMOTE_ID";
    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    public static final String CONTENT_REMOTE_ID = "CONTENT_REMOTE_ID";
    public static final String NODE_ID = "NODE_ID";
    public static final String NODE_BUILD_STACK = "NODE_BUILD_STACK";
    public static final String CONTENT_BUILD_STACK = "CONTENT_BUILD_STACK";
    /**
     * Passed to startActivityForResult in goToMaps; onActivityResult only reacts to results
     * carrying this code.
     */
    public static final int REQUEST_CODE_MAPS_ACTIVITY = 500;
    /**
     * Loaded model objects; mContent and mNode may be null, which is why onSaveInstanceState
     * writes their ids only when they are set.
     */
    public Node mNode;
    public Variant mVariant;
    public Content mContent;
    public applications mApplication;
    public Intent mIntent;
    public ColourManager colourManager;
    /**
     * Container of the bottom bar, hidden in landscape and shown in portrait; it stays null until
     * setUpBottomBarUi looks it up, so every visibility change checks for null first.
     */
    public FrameLayout VariantBarsView;
    /**
     * Resource ids picked by setLightOrDarkTheme; they keep the int default of 0 when the
     * application theme is neither "light" nor "dark".
     */
    public int menuColorTheme;
    public Settings settings;
    public int textColorTheme;
    public int bottomBarAutomaticLocationIcon;
    public int bottomBarAutomaticLocationOffIcon;
    public int bottomBarMyHighLightIcon;
    public int bottomBarSettingsIcon;
    public int bottomBarMapIcon;
    /**
     * Label dispatched when the centre button is pressed; setUpBottomBarIcon sets it to one of the
     * labels that buttonBarClick recognises.
     */
    public String centreButtonText = "";
    public LocationController mLocationController;
    public SpaceNavigationView spaceNavigationView;
    public NfcAdapter nfcAdapter = null;
    /**
     * Whether automatic location is switched on; being static, it is shared by every instance of
     * every subclass, and setChecked, setUpAutomaticLocationOn and setUpAutomaticLocationOff write
     * it.
     */
    public static boolean SWITCHER_STATUS;
    /**
     * Named values passed to switchAutomaticLocation; SWITCHER_OFF is never assigned, so it holds
     * the boolean default false.
     */
    public static boolean SWITCHER_ON = true;
    public static boolean SWITCHER_OFF;
    /**
     * Listener published for AlertDialogAutomaticLocation to call back into the most recently
     * created instance; onDestroy clears it only while it still points at that instance's own
     * listener.
     */
    public static AlertDialogAutomaticLocation.OnALAlertDialogOk alertDialogAutomaticLocation;
    /**
     * Shared detection flag: read from settings on each resume, set true by startLocationUpdates,
     * false by stopLocationUpdates, and checked before following an intent produced by the
     * location controller.
     */
    public static Boolean mDetectingLocation;
    /**
     * Button labels loaded from string resources in onCreate; bottom bar clicks are dispatched by
     * comparing the item's text with these, so the bar items must use exactly the same strings.
     */
    public String HOME;
    public String MAPS;
    public String AUTOMATED_LOCATION;
    public String My_HIGHLIGHT;
    public String SETTINGS;
    /**
     * Built once on the first NFC start and reused on later resumes.
     */
    private PendingIntent nfcPendingIntent = null;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    /**
     * This instance's own dialog listener, kept so onDestroy can tell whether the static field was
     * since replaced by another instance.
     */
    private AlertDialogAutomaticLocation.OnALAlertDialogOk ownAlertDialogOkListener;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so every view inflated by this activity passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Order matters: the theme sets the icon and colour ids that the bottom bar setup reads, and
     * the shake listener is only created here, while registering it waits for onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadVariantAndApplication leaves mApplication null after redirecting to the app list, so
        // all setup is skipped and the activity is left to finish.
        if (mApplication == null) return;

        //----String from resource
        HOME = getResources().getString(R.string.title_button_home);
        MAPS = getResources().getString(R.string.title_button_map);
        My_HIGHLIGHT = getResources().getString(R.string.title_button_highlight);
        SETTINGS = getResources().getString(R.string.title_button_settings);
        AUTOMATED_LOCATION = getResources().getString(R.string.automated_location);

        setLightOrDarkTheme();
        setUpBottomBarUi(savedInstanceState);
        setUpShakeListener();

        // Writes the database contents to the verbose log on every creation.
        Log.v("showDataBase", "-------- Variant-------- ");
        DatabaseLogUtils.showDataBase();

        createOnAlertDialogOkListener();

    }

    /**
     * Ok toggles detection through the same path as a tap on the bar, while Cancel only stores the
     * setting as off; the listener is stored in both the static and the instance field so
     * onDestroy can compare them.
     */
    private void createOnAlertDialogOkListener() {
        alertDialogAutomaticLocation = ownAlertDialogOkListener = new AlertDialogAutomaticLocation.OnALAlertDialogOk() {
            @Override
            public void onClickOk() {
                clickAutomaticLocationOnOrOff(spaceNavigationView);
            }

            @Override
            public void onClickCancel() {
                settings.setAutomaticLocationOff();
            }
        };
    }

    /**
     * A shake shows a message, clears the controller's beacon stack and resets the last detected
     * location; the detector is only registered in onResume after setUpBottomBarLocation has
     * created mLocationController, so the controller exists when onShake runs.
     */
    private void setUpShakeListener() {
        // ShakeListener initialize
        //------------------------
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        //-----------------------------------
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake(int count) {
                CroutonSnackbar.showCustomViewCrouton(VariantActivity.this, getString(R.string.message_shaking_phone_beacon_reset));
                mLocationController.clearBeaconStack();
                settings.resetLastDetected();
            }
        });
    }

    /**
     * Runs for every view inflated with this activity's factory and re-applies the orientation
     * rule for the bar, so the bar matches the current orientation once it has been found.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (VariantBarsView != null)
                VariantBarsView.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (VariantBarsView != null)
                VariantBarsView.setVisibility(View.VISIBLE);
        }

        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The navigation view keeps its own selection state in the same bundle; the ids written
        // below are read back by loadVariantAndApplication and loadNode, which prefer them over
        // the intent.
        spaceNavigationView.onSaveInstanceState(outState);
        outState.putLong(APPLICATION_REMOTE_ID, mApplication.remote_id);
        outState.putLong(VARIANT_REMOTE_ID, mVariant.remote_id);
        if (mContent != null) {
            outState.putLong(CONTENT_REMOTE_ID, mContent.remote_id);
        }
        if (mNode != null) {
            outState.putLong(NODE_ID, mNode.remote_id);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Applies the same landscape/portrait rule to the bar when the activity receives the
     * configuration change itself instead of being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (VariantBarsView != null)
                VariantBarsView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (VariantBarsView != null)
                VariantBarsView.setVisibility(View.VISIBLE);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Settings and the location controller are rebuilt on every resume, so changes made in
        // SettingsActivity take effect when the user comes back.
        super.onResume();
        setUpBottomBarLocation(spaceNavigationView);
        //Start listener shake
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        startNFCScan();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clearing the static listener only when it is still ours keeps a newer instance's listener
     * intact when an older screen is destroyed after it.
     */
    @Override
    public void onDestroy() {
        if (alertDialogAutomaticLocation == ownAlertDialogOkListener) {
            alertDialogAutomaticLocation = null;
        }
        ownAlertDialogOkListener = null;
        super.onDestroy();
    }

    /**
     * Reverses everything onResume started: the shake listener, location updates and NFC
     * foreground dispatch.
     */
    @Override
    public void onPause() {
        // Stop shake listen
        mSensorManager.unregisterListener(mShakeDetector);

        super.onPause();
        stopLocationUpdates();
        stopNfcScan();
    }

    /**
     * Back navigation is delegated to the subclass's goUp instead of the default finish, then the
     * slide animation is applied and detection stopped.
     */
    @Override
    public void onBackPressed() {
        goUp();
        overridePendingTransition(R.anim.left_slide_in,R.anim.right_slide_out);
        stopLocationUpdates();
    }

    /**
     * The menu resource comes from the light/dark theme, so menuColorTheme must already be set by
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Create the menu for the Activity inflating
        // the specific menu defined in the subclasses
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(menuColorTheme, menu);

        // once that the pages is loaded and the menu created load all the pages
        // for the navigation bar only
        addPagesMenu(menu);
        return true;
    }

    /**
     * Retrieve the pages from the Node Structure and add to the Menu
     *
     * @param menu menu
     */
    private void addPagesMenu(Menu menu) {
        NodeStructureDecoder nsd = new NodeStructureDecoder(mVariant);
        List<Page> pages = nsd.pages();
        if (pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {
                menu.add(Menu.NONE, i, 900, pages.get(i).name).setIntent(goToPage(pages.get(i)));
            }
        }
    }

    /**
     * PageActivity receives the variant id under the shared key and the page id under a literal
     * key.
     */
    private Intent goToPage(Page page) {
        Intent i = new Intent(this, PageActivity.class);
        i.putExtra(VARIANT_REMOTE_ID, mVariant.remote_id);
        i.putExtra("PAGE_REMOTE_ID", page.remote_id);
        return i;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The log-out item is only made visible when the application reports a logged-in user;
        // otherwise it keeps the visibility given by the menu resource.
        MenuItem item = menu.findItem(R.id.menu_log_out_list);
        if (mApplication.isUserLogIn()) {
            item.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * When the user press the icon bars of the ActionBar go Up in the Node
     * structure that implement the morphism of (( x → parent(x) ) : x /= Root
     * set() )
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The ActionBar home arrow moves up the node structure through the subclass's goUp.
        if (itemId == android.R.id.home) {
            goUp();
            return true;
        }
        if (itemId == R.id.menu_variant_action_updates) {
            showCheckForUpdateAlertDialog(mVariant);
            return true;
        }
        if (itemId == R.id.menu_app_rate) {
            RateThisApp.showRateDialog(this, mVariant.remote_id);
            return true;
        }
        if (itemId == R.id.menu_variant_action_settings) {
            goToSettings();
            return true;
        }
        if (itemId == R.id.menu_bookmark_list) {
            goToBookmarkList();
            return true;
        }
        if (itemId == R.id.menu_log_out_list) {
            goLogOut();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to PermissionRequestManager together with this activity.
        PermissionRequestManager.onRequestPermissionRequest(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The maps screen returns the intent of the destination the user picked; it is relaunched
        // with NEW_TASK and CLEAR_TOP and this screen finishes, while a null result means no
        // choice was made and this screen stays.
        if (requestCode == REQUEST_CODE_MAPS_ACTIVITY) {
            if (data != null) {

                data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(data);
                finish();
            }
        }

    }

    /**
     * Without coarse location permission nothing is started and the switch is not touched. With
     * permission and GPS or beacons, the auto-disable setting forces detection off; otherwise the
     * stored preference and the controller's requirement check choose on or off, and every off
     * path falls back to background tracking. For example, preference on, requirements failing and
     * the root node shown with no content: the automatic location dialog opens and the switch goes
     * off.
     */
    private void setUpBottomBarLocation(SpaceNavigationView navigationView) {
        //init setting
        settings = new Settings(this);
        //check is to start automatic location or not
        mDetectingLocation = settings.detectingLocation();
        //init location controller
        mLocationController = setUpLocationController();
        //check permission
        if (settings.getCoarseLocationPermission()) {

            //check has beacon or gps
            if (variantHasGpsOrBeacon()) {

                // The auto-disable setting overrides the stored detecting preference, so detection
                // is never switched on here while it is set.
                if (autoDetectionSwitchAutoDisable()) {
                    switchAutomaticLocation(navigationView, SWITCHER_OFF);
                    stopLocationUpdates();
                    startBackgroundTracking();
                } else {
                    //check is app in automatic location mode
                    if (mDetectingLocation) {
                        if (mLocationController.locationRequirementValid()) {

                            //set auto detection is on
                            switchAutomaticLocation(navigationView, SWITCHER_ON);
                            //stop old instance and start new ones

                            stopLocationUpdates();
                            startLocationUpdates();
                        } else {
                            //location requirements not valid
                            if (isRootNode()) {
                                // The prompt is shown only on the root node and only when no
                                // content item is open.
                                if (mContent == null) {
                                    Intent intent = new Intent(this, AlertDialogAutomaticLocation.class);
                                    intent.putExtra(VARIANT_REMOTE_ID, mVariant.remote_id);
                                    startActivity(intent);
                                }
                            }

                            switchAutomaticLocation(navigationView, SWITCHER_OFF);
                            stopLocationUpdates();
                            startBackgroundTracking();
                        }
                    } else {
                        //location preference set to false
                        switchAutomaticLocation(navigationView, SWITCHER_OFF);
                        stopLocationUpdates();
                        startBackgroundTracking();
                    }
                }

            } else {
                // variant has no gps or beacon
                startBackgroundTracking();
            }

        }
    }

    /**
     * Stores the new state in the static switch, syncs the centre icon and updates with it, and
     * sets a click listener on the navigation view that toggles detection.
     */
    private void switchAutomaticLocation(final SpaceNavigationView locationSwitch, boolean checked) {
        setChecked(checked);
        initializeAutomaticLocationOnOrOff(locationSwitch);
        locationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAutomaticLocationOnOrOff(locationSwitch);

            }

        });

    }

    private void clickAutomaticLocationOnOrOff(SpaceNavigationView navigationView) {

        // The toggle reads the shared static state, so it reflects whatever any instance set last.
        if (!SWITCHER_STATUS) {
            setUpAutomaticLocationOn(navigationView);
        } else {
            setUpAutomaticLocationOff(navigationView);
        }
    }

    /**
     * Shows a message, swaps the icon, reports the change to the application, stores true and
     * starts updates; if the controller cannot start, startLocationUpdates calls
     * setUpAutomaticLocationOff, which stores false again.
     */
    public void setUpAutomaticLocationOn(SpaceNavigationView navigationView) {
        CroutonSnackbar.showCustomViewCrouton(this, getString(R.string.message_start_automatic_location));
        navigationView.changeCenterButtonIcon(bottomBarAutomaticLocationIcon);
        ((MyAndroidApplication) getApplication()).trackTurnOnDetection((long) mApplication.remote_id);
        SWITCHER_STATUS = true;
        settings.updateDetectingLocation(SWITCHER_STATUS);
        startLocationUpdates();
    }

    /**
     * Besides storing false, it forgets the last detected location and moves to background
     * tracking.
     */
    public void setUpAutomaticLocationOff(SpaceNavigationView navigationView) {
        CroutonSnackbar.showCustomViewCroutonRed(this, getString(R.string.message_stop_automatic_location));
        navigationView.changeCenterButtonIcon(bottomBarAutomaticLocationOffIcon);
        ((MyAndroidApplication) getApplication()).trackTurnOffDetection((long) mApplication.remote_id);
        SWITCHER_STATUS = false;
        settings.updateDetectingLocation(SWITCHER_STATUS);

        settings.resetLastDetected();
        stopLocationUpdates();
        startBackgroundTracking();

    }

    /**
     * Sets the centre icon to match the shared state, then starts or stops updates to agree with
     * it; any exception from changeCenterButtonIcon is swallowed so the update start or stop below
     * still runs.
     */
    private void initializeAutomaticLocationOnOrOff(SpaceNavigationView navigationView) {
        if (!SWITCHER_STATUS) {
            navigationView.setCentreButtonIcon(bottomBarAutomaticLocationOffIcon);
            try {
                navigationView.changeCenterButtonIcon(bottomBarAutomaticLocationOffIcon);
            } catch (Exception e) {
            }
            stopLocationUpdates();
        } else {
            navigationView.setCentreButtonIcon(bottomBarAutomaticLocationIcon);
            try {
                navigationView.changeCenterButtonIcon(bottomBarAutomaticLocationIcon);
            } catch (Exception e) {
            }
            startLocationUpdates();
        }


    }

    /**
     * Chooses the menu, text colour and bar icons by the application's font colour theme; only the
     * exact strings "light" and "dark" are matched.
     */
    private void setLightOrDarkTheme() {
        colourManager = new ColourManager(mApplication);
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

    private void setUpBottomBarUi(Bundle savedInstanceState) {

        VariantBarsView = findViewById(R.id.variant_bottom_bars_view);
        spaceNavigationView = findViewById(R.id.space);

        // The bar font is loaded from the assets folder "fonts/" plus the file name stored on the
        // application.
        spaceNavigationView.setFont(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + mApplication.getFont_navigation()));
        // Restores the bar's saved state before the theme, items and click listener are applied.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        setUpBottomBarTheme();
        setUpBottomBarIcon();

        setUpBarBottomClick();

    }

    /**
     * The home item is always first; the centre button and the third item depend on maps versus
     * GPS/beacon: both gives automatic location and maps, neither gives highlights and settings,
     * maps only gives maps and highlights, location only gives automatic location and highlights.
     */
    private void setUpBottomBarIcon() {
        String name3 = "";
        int icon3 = R.drawable.ic_settings_white;
        int icon2 = R.drawable.ic_automatic_location_on_light;


        // variantHaveMaps runs two database queries, and this chain calls it up to four times.
        if (variantHaveMaps() && variantHasGpsOrBeacon()) {
            //have manual location and automated location
            centreButtonText = AUTOMATED_LOCATION;
            icon2 = bottomBarAutomaticLocationIcon;
            // This resource text equals MAPS, so buttonBarClick routes the item to goToMaps.
            name3 = getResources().getString(R.string.title_button_map);
            icon3 = bottomBarMapIcon;
        } else if (!variantHaveMaps() && !variantHasGpsOrBeacon()) {
            //have neither manual location and nor automated location

            centreButtonText = My_HIGHLIGHT;
            icon2 = bottomBarMyHighLightIcon;
            name3 = SETTINGS;
            icon3 = bottomBarSettingsIcon;

        } else if (variantHaveMaps() && !variantHasGpsOrBeacon()) {

            //have manual location only and  not automated location
            centreButtonText = MAPS;
            icon2 = bottomBarMapIcon;
            name3 = getResources().getString(R.string.title_button_highlight);
            icon3 = bottomBarMyHighLightIcon;

        } else if (!variantHaveMaps() && variantHasGpsOrBeacon()) {
            //have not manual location but automated location
            centreButtonText = AUTOMATED_LOCATION;
            icon2 = bottomBarAutomaticLocationIcon;
            name3 = getResources().getString(R.string.title_button_highlight);
            icon3 = bottomBarMyHighLightIcon;

        }

        String name1 = getResources().getString(R.string.title_button_home);
        // The home icon is the white one whichever theme is active.
        int icon1 = R.drawable.ic_home_white;

        spaceNavigationView.addSpaceItem(new SpaceItem(name1, icon1));
        spaceNavigationView.setCentreButtonIcon(icon2);
        spaceNavigationView.addSpaceItem(new SpaceItem(name3, icon3));

    }

    private void setUpBottomBarTheme() {
        // Active and inactive items share one colour, so the selected item is not marked by
        // colour.
        spaceNavigationView.setActiveSpaceItemColor(getResources().getColor(textColorTheme));
        spaceNavigationView.setInActiveSpaceItemColor(getResources().getColor(textColorTheme));
        spaceNavigationView.setCentreButtonRippleColor(getResources().getColor(R.color.black));
        spaceNavigationView.setCentreButtonColor(colourManager.getButtonColour());
        spaceNavigationView.setSpaceBackgroundColor(colourManager.getPrimaryColour());
    }

    /**
     * The centre button dispatches centreButtonText, and both selecting and reselecting an item
     * dispatch its name, so tapping the same item again repeats its action.
     */
    private void setUpBarBottomClick() {
        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                buttonBarClick(centreButtonText);

            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                buttonBarClick(itemName);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                buttonBarClick(itemName);

            }
        });
    }

    /**
     * Dispatch is by displayed label; text matching none of the five labels does nothing.
     */
    private void buttonBarClick(String itemName) {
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



    /**
     * initialization of Location Controller will give us the intent for Content or Node
     * determined by the geolocation
     *
     * @return the configured location controller
     */
    private LocationController setUpLocationController() {
        // A new controller is built on every resume for the current variant and the application's
        // uuid.
        LocationController tmpController = new LocationController(this, mVariant, mApplication.uuid, getApplicationContext());
        // Set the listener to get the controller intent
        tmpController.setOnIntentCreatedListener(new LocationController.OnIntentCreatedListener() {
            @Override
            public void IntentCreated(final Intent intent) {
                // A controller intent is followed only while detection is on; navigation stops
                // updates, starts the target and finishes, and a failure is only printed, leaving
                // this screen in place.
                if (mDetectingLocation && intent != null) {
                    try {
                        stopLocationUpdates();
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return tmpController;
    }


    /**
     * Start Location Updates according the Variant configuration for
     * Geolocation
     */
    private void startLocationUpdates() {
        // The flag is raised before starting so the controller's intents are accepted; it is
        // dropped again and the switch turned off when the controller reports it could not start
        // with the variant's GPS and beacon flags.
        mDetectingLocation = true;
        // Start Location Controller according the
        // has_gps
        // has_beacon configuration
        // for the current Variant
        // of the current Application
        boolean isDetectingLocation = mLocationController.startLocationUpdates(mVariant.hasGps, mVariant.hasBeacons);
        if (!isDetectingLocation) {
            // location updates could not be started
            mDetectingLocation = false;
            setUpAutomaticLocationOff(spaceNavigationView);
        }
    }

    private void startBackgroundTracking() {

        // Used whenever automatic detection is off, and also when the variant has neither GPS nor
        // beacons.
        mLocationController.startBackgroundLocationUpdates();

    }

    /**
     * Stop GEOLOCALISATION detection close the GPS
     */
    public void stopLocationUpdates() {
        // The controller may not exist yet, since it is only created in the first onResume.
        mDetectingLocation = false;
        if (mLocationController != null) {
            mLocationController.stopLocationUpdates();
        }
    }

    /**
     * Start the NFC detecting Foreground Dispatch
     */
    private void startNFCScan() {
        // A null hasNfc counts as no NFC; dispatch also needs an adapter that is present and
        // enabled.
        if (mVariant.hasNfc != null) {
            if (mVariant.hasNfc) {
                nfcAdapter = NfcAdapter.getDefaultAdapter(this);
                if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                    if (nfcPendingIntent == null) {
                        // The pending intent targets this same class with SINGLE_TOP, so a scanned
                        // tag reaches onNewIntent of the running instance; null filters and tech
                        // lists make every tag dispatch here.
                        Intent tagDetected = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        nfcPendingIntent = PendingIntent.getActivity(this, 0, tagDetected, 0);
                    }
                    nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
                }
            }
        }
    }

    /**
     * Stop the NFC detecting Foreground Dispatch
     */
    public void stopNfcScan() {
        // Exceptions from disabling dispatch are ignored, and nfcAdapter is only set once
        // startNFCScan has run.
        if (mVariant.hasNfc != null) {
            if (mVariant.hasNfc) {
                try {
                    if (nfcAdapter != null) {
                        nfcAdapter.disableForegroundDispatch(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads the payload of a scanned NFC tag and, if it matches a tag of the
     * current Variant, opens the Node or Content linked to it
     *
     * @param intent Intent Extra in the TAG that hold information to get the next Node or Content
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String message = "";
        // Only the first record of the first NDEF message is read; without NDEF messages the
        // message keeps its initial value and still goes to the lookup.
        Parcelable[] ndefMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (ndefMessages != null) {
            NdefMessage ndefMessage = (NdefMessage) ndefMessages[0];
            NdefRecord[] records = ndefMessage.getRecords();
            NdefRecord ndefRecord = records[0];
            String payload;
            try {
                payload = NfcUtils.readRecord(ndefRecord.getPayload());
                // do here what we want with the data read from tag
                message = payload;
            } catch (UnsupportedEncodingException e) {
                Log.e("TagScan", e.getMessage());
                // An undecodable payload is logged and the intent is dropped without any lookup.
                return;
            }
        }


        // check Payload is on Database
        Nfc nfcTag = NfcUtils.isNfcTagIDValid(message, mVariant.remote_id);


        // check Payload is valid
        if (nfcTag != null) {
            triggerNfcTagContent(nfcTag.remote_id);
        }

    }

    private void triggerNfcTagContent(long tagRemoteId) {
        // The builder maps the tag id to a Node or Content intent; when it returns null there is
        // no feedback and the screen stays.
        Intent intent = IntentFromNfcIdBuilder.getIntent(tagRemoteId, mVariant, this.getBaseContext());
        if (intent != null) {
            vibrate();
            stopLocationUpdates();
            startActivity(intent);
            finish();
        }
    }

    /**
     * When we detected a new Tag NFC we will give to the user some feedback as
     * the vibration of the Smartphone
     *
     * @see Vibrator
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        v.vibrate(500L);
    }

    /**
     * in this case we only need to get the BookmarkList
     */
    private void goToBookmarkList() {
        // CLEAR_TOP with SINGLE_TOP reuses a bookmark list already on the back stack instead of
        // stacking a new one; the application id is sent under its own literal key.
        Intent i = new Intent(this, BookmarkListActivity.class);
        i.putExtra("FROM_VARIANT", true);
        i.putExtra(VARIANT_REMOTE_ID, mVariant.remote_id);
        i.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }



    private void goToSettings() {
        Intent i = new Intent(this, SettingsActivity.class);
        // Settings receives the variant id under its own key, not VARIANT_REMOTE_ID.
        i.putExtra("EXTRA_KEY_VARIANT_ID", mVariant.remote_id);
        startActivity(i);
    }

    /**
     * Fallback when the variant or application cannot be loaded; the task is cleared down to the
     * app list and this screen finishes.
     */
    protected void goToAppList() {
        Intent intent = new Intent(this, AppListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        this.finish();
    }

    private void goToMaps() {
        // Maps need Google Play services; without them only an error message is shown.
        if (GooglePlayServicesUtils.googlePlayServicesInstalled(this)) {
            Intent i = new Intent(this, MapTabsActivity.class);
            i.putExtra(VARIANT_REMOTE_ID, mVariant.remote_id);
            // Started for a result so onActivityResult can open whatever destination the maps
            // screen returns.
            startActivityForResult(i, REQUEST_CODE_MAPS_ACTIVITY);
        } else {
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.google_play_service_error_title));
        }

    }


    /**
     * Subclasses define how to move to the parent element; back presses and the home arrow both
     * call it.
     */
    public abstract void goUp();

    /**
     * Always opens the root node of the variant's structure and finishes this screen, clearing the
     * current position.
     */
    private void goToRootNode() {
        Intent i = new Intent(this, NodeActivity.class);
        Node root = new NodeStructureDecoder(mVariant).root();
        i.putExtra(NODE_ID, root.remote_id);
        i.putExtra(VARIANT_REMOTE_ID, mVariant.remote_id);
        startActivity(i);
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        finish();
    }

    /**
     * False when no node is loaded; otherwise the node's remote id is compared with the root's.
     */
    private boolean isRootNode() {
        if (mNode != null) {
            NodeStructureDecoder nsd = new NodeStructureDecoder(mVariant);
            Node root = nsd.root();
            if (mNode.remote_id.equals(root.remote_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the user log out is necessary to clean up the Variant
     * State set all the logic for log out
     */
    private void goLogOut() {
        // Log-out removes the installed variant and the user's authentication before restarting at
        // the splash screen with the task cleared; the application's remote id is sent under the
        // "APPLICATION_UUID" key.
        mVariant.uninstall(this);
        mApplication.resetUserAuthentication();
        Intent i = new Intent(this, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("APPLICATION_UUID", mApplication.remote_id);
        startActivity(i);
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        finish();
    }

    /**
     * Subclasses define how to open a child model from the current one.
     */
    public abstract void goDown(SituateModel situateModel);

    private boolean variantHaveMaps() {
        // True when the variant has at least one outdoor or indoor map; both tables are queried on
        // each call.
        List<OutDoorMap> outDoorMaps = OutDoorMap.findAll(mVariant.remote_id);
        List<IndoorMap> indoorMaps = IndoorMap.findAllByVariant(mVariant.remote_id);
        return outDoorMaps.size() > 0 || indoorMaps.size() > 0;
    }

    /**
     * Reads mIntent, which only loadVariantAndApplication sets, so that method must run first; the
     * saved state wins over the intent and a missing id falls back to 0 before Node.find.
     */
    public void loadNode(Bundle savedInstanceState) {
        long node_id = 0L;
        if (mIntent != null) {
            node_id = mIntent.getLongExtra(NODE_ID, 0L);
        }
        // a saved state takes precedence over the intent
        if (savedInstanceState != null) {
            node_id = savedInstanceState.getLong(NODE_ID, 0L);
        }

        mNode = Node.find(node_id);

    }

    /**
     * Resolves the variant id from the intent, then from saved state, which wins when present;
     * onSaveInstanceState always writes this key, so after a rotation the saved id is used. Both
     * failure paths leave mApplication null, so onCreate skips its setup.
     */
    public void loadVariantAndApplication(Bundle savedInstanceState) {

        mIntent = getIntent();

        long variantId = 0L;

        if (mIntent != null) {
            variantId = mIntent.getLongExtra(VARIANT_REMOTE_ID, 0L);
        }
        // a saved state takes precedence over the intent
        if (savedInstanceState != null) {

            variantId = savedInstanceState.getLong(VARIANT_REMOTE_ID, 0L);
        }

        // Query the value from external Id given
        mVariant = Variant.find(variantId);

        // without the variant (or with one listed but not downloaded) or its application there is nothing to show, go back to the app list
        if (mVariant == null || !mVariant.installed) {
            CroutonSnackbar.showCustomViewToastRed(this, getResources().getString(R.string.unable_to_find_page_try_again));
            goToAppList();
            return;
        }
        mApplication = mVariant.application();
        if (mApplication == null) {
            CroutonSnackbar.showCustomViewToastRed(this, getResources().getString(R.string.unable_to_find_page_try_again));
            goToAppList();
        } else {
            // The parent's colour manager is configured only once the application is known.
            super.setUpColourManager(mApplication);
        }
    }

    private boolean variantHasGpsOrBeacon() {
        // GPS or beacons alone are enough to offer automatic location.
        return mVariant.hasGps || mVariant.hasBeacons;
    }

    /**
     * These callbacks do nothing; the accelerometer listener registered in onResume is
     * mShakeDetector, not this activity.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void setChecked(boolean checked) {
        SWITCHER_STATUS = checked;
    }

    private boolean autoDetectionSwitchAutoDisable() {
        // Stored preference that forces detection off on resume; false when never set.
        return settings.getBooleanForKey("AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", false);
    }

    /**
     * The update prompt runs as a separate activity that reloads the variant from its id.
     */
    private void showCheckForUpdateAlertDialog(Variant variant) {
        Intent intent = new Intent(this, AlertDialogCheckForUpdateVariantActivity.class);
        intent.putExtra(VARIANT_REMOTE_ID, variant.remote_id);
        startActivity(intent);
    }

    /**
     * Dialog-style activity asking whether to download an update of a variant; Yes opens the
     * variant list asking for an immediate download, Cancel finishes, and it also lets the
     * rate-app prompt appear if due.
     */
    public static class AlertDialogCheckForUpdateVariantActivity extends Activity {
        private TextView title;
        private TextView message;
        private TextView yes;
        private TextView cancel;
        private Variant variant;
        private applications application;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.alert_dialog_check_update_variant_ativity);
            // Touches outside the dialog do not close it, so the user has to choose Yes or Cancel.
            setFinishOnTouchOutside(false);

            // The intent is read first; the saved bundle is consulted only when there is no intent
            // at all.
            Intent intent = getIntent();
            if (intent != null) {
                variant = Variant.find(intent.getLongExtra(VARIANT_REMOTE_ID, 0L));
            } else if (savedInstanceState != null) {
                variant = Variant.find(savedInstanceState.getLong(VARIANT_REMOTE_ID, 0L));
            }

            // The variant's application supplies the fonts applied to the dialog texts.
            application = applications.find(variant.getApplication_id());


            setUpView();
            setUpViewFontType();
            setUpButtonClick();
            setUpRateAppAlertDialog();
        }

        private void setUpRateAppAlertDialog() {
            // Initialises the rate-app state before checking whether its dialog should be shown
            // for this variant.
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this, variant.remote_id);
        }


        private void setUpView() {

            title = findViewById(R.id.alert_dialog_title);
            message = findViewById(R.id.alert_dialog_message);


            title.setText(R.string.check_for_updates);
            message.setText(R.string.ask_for_update_alert_dialog_message);

            yes = findViewById(R.id.alert_dialog_yes);
            cancel = findViewById(R.id.alert_dialog_cancel);
        }

        /**
         * Title and buttons use the application's navigation font, the message its text font.
         */
        private void setUpViewFontType() {

            // set the navigation elements to the selected font

            TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);

            TextViewFontAndColorUtils.applyFontToText(this, message, application);

            TextViewFontAndColorUtils.applyFontToNavigation(this, yes, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, cancel, application);


        }

        private void setUpButtonClick() {

            // Yes leaves this dialog open behind the variant list it starts; only Cancel finishes
            // it.
            yes.setOnClickListener(view -> {
                goToDownload(variant);
            });

            cancel.setOnClickListener(view -> {
                exit();
            });

        }

        private void exit() {

            this.finish();
        }

        /**
         * The extras ask VariantListActivity to find the variant by application and remote id and
         * start downloading it right away, marked as coming from the menu's update check.
         */
        public void goToDownload(Variant variant) {
            Intent i = new Intent(this, VariantListActivity.class);
            i.putExtra("APPLICATION_UUID", variant.application_id);
            i.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
            i.putExtra("VERBOSE_TAG", true);
            i.putExtra("IMMEDIATE_DOWNLOAD_TAG", true);
            i.putExtra("CHECK_FOR_UPDATE_FROM_MENU_BUTTON", true);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }
}
