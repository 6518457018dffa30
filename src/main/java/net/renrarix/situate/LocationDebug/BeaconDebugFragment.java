/*
 * Screen for debugging beacon detection: it shows the content or node that the beacon controller
 * picks as the winner, the beacon that triggered it, and three log text views. onCreate reads the
 * variant and application ids from the launching intent, picks light or dark icons and colours,
 * builds the bottom bar, and always starts with detection switched off. The bottom bar's centre
 * button toggles detection through the shared static flag VariantActivity.SWITCHER_STATUS;
 * switching on builds a new BeaconController whose winner callback fills the trigger section on
 * the UI thread. Shaking the phone, pausing, going back or switching off stops detection or clears
 * its state.
 */
package net.renrarix.situate.LocationDebug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.renrarix.situate.AppListActivity;
import net.renrarix.situate.BookmarkListActivity;
import net.renrarix.situate.Location.BeaconController;
import net.renrarix.situate.Location.GooglePlayServicesUtils;
import net.renrarix.situate.Maps.MapTabsActivity;
import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.VariantActivity;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.ShakeDetector;

/**
 * Although it is named as a fragment, it is an activity, and it listens for the accelerometer
 * through a separate ShakeDetector rather than through its own empty SensorEventListener methods.
 */
public class BeaconDebugFragment extends AppCompatActivity implements SensorEventListener {

    private Activity activity;

    public SpaceNavigationView spaceNavigationView;

    /**
     * Label routed by the centre button; setUpBottomBarIcon sets it to the automated-location
     * title so that a centre click reaches the detection toggle in buttonBarClick.
     */
    public String centreButtonText = "";

    /**
     * Drawable ids chosen by setLightOrDarkTheme; they stay 0 until that method runs with a
     * "light" or "dark" theme.
     */
    public int bottomBarMapIcon;
    public int bottomBarMyHighLightIcon;
    public int bottomBarSettingsIcon;
    public int bottomBarAutomaticLocationIcon;
    public int bottomBarAutomaticLocationOffIcon;

    /**
     * Localised button titles loaded in onCreate; buttonBarClick compares clicked item names
     * against them to choose an action.
     */
    public String HOME;
    public String MAPS;
    public String My_HIGHLIGHT;
    public String SETTINGS;
    public String AUTOMATED_LOCATION;

    public int menuColorTheme;
    public int textColorTheme;

    public Settings settings;

    private ShakeDetector mShakeDetector;

    private long mVariantId;

    private int mApplicationId;

    private ColourManager mColourManager;

    private BeaconController mBeaconController;

    private ImageView triggeredItemImage;
    private TextView triggeredItemTitle;
    private TextView triggeredItemBeaconName;
    private TextView triggeredItemBeaconMajorMinor;
    /**
     * Public static so any class can write to them without a reference to this activity; onDestroy
     * nulls them so a finished activity's views are not held on to.
     */
    public static TextView logWinnerBuffer;
    public static TextView logReceiveBeaconSignal;
    public static TextView logLatestBeaconsBuffer ;
    /**
     * Reset to empty whenever the logs are cleared or the user goes back.
     */
    public static String oldBeaconDebugText = "";
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private Variant mVariant;
    private applications mApplication;

    @Override
    public void attachBaseContext(Context newBase) {super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the views exist before any later setup
        // step looks them up.
        setContentView(R.layout.beacon_debug_layout);
        super.onCreate(savedInstanceState);
        HOME = getResources().getString(R.string.title_button_home);
        MAPS = getResources().getString(R.string.title_button_map);
        My_HIGHLIGHT = getResources().getString(R.string.title_button_highlight);
        SETTINGS = getResources().getString(R.string.title_button_settings);
        AUTOMATED_LOCATION = getResources().getString(R.string.automated_location);


        // Order matters: setLightOrDarkTheme needs mApplication from initApplicationAndVariant,
        // setUpHeader needs mVariantId, and the bottom bar needs the icons, text colour and colour
        // manager set before it.
        setUpShakeListener();

        setUpViewUi();

        initApplicationAndVariant();

        setLightOrDarkTheme();

        setUpHeader();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpBottomBarUi(savedInstanceState);
        // Runs last so detection always starts off, replacing the "on" icon that
        // setUpBottomBarIcon placed on the centre button.
        switchAutomaticLocation(spaceNavigationView);
    }

    private void initApplicationAndVariant() {
        activity = this;
        settings = new Settings(this);
        // Missing extras fall back to 0, which is then used as the id to look up the variant and
        // application.
        mVariantId = getIntent().getLongExtra("VARIANT_REMOTE_ID",0);
        mApplicationId = getIntent().getIntExtra("APP_REMOTE_ID",0);
        mVariant = Variant.find(mVariantId);
        mApplication = applications.find(mApplicationId);
    }

    private void setUpViewUi() {
        triggeredItemImage = (ImageView) findViewById(R.id.beacon_debug_item_triggered_image);
        triggeredItemTitle = (TextView) findViewById(R.id.beacon_debug_item_triggered_title);
        triggeredItemBeaconName = (TextView) findViewById(R.id.beacon_debug_item_triggered_beacon_name);
        triggeredItemBeaconMajorMinor = (TextView) findViewById(R.id.beacon_debug_item_triggered_beacon_major_manor);
        logWinnerBuffer = (TextView)findViewById(R.id.beacon_debug_winner_buffer);
        logReceiveBeaconSignal = (TextView)findViewById(R.id.beacon_debug_received_beacon_signal);
        logLatestBeaconsBuffer = (TextView)findViewById(R.id.beacon_debug_beacons_buffer);
    }

    /**
     * The shake detector is registered with the accelerometer only in onResume and unregistered in
     * onPause, so shakes are only seen while the screen is in front.
     */
    private void setUpShakeListener() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        mShakeDetector.setOnShakeListener(v->onShakePhone());
    }

    public void onShakePhone() {
        // Does nothing until detection has been switched on at least once, because only then does
        // a controller exist.
        if(mBeaconController != null) {
            CroutonSnackbar.showCustomViewCrouton(this, getString(R.string.message_shaking_phone_beacon_reset));
            mBeaconController.clearBlueToothStack();
            // Both clears are posted to the UI thread and run in the order they were posted.
            activity.runOnUiThread(()->clearTriggerSection());
            activity.runOnUiThread(()->clearLogsSections());
            settings.resetLastDetected();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        spaceNavigationView.onSaveInstanceState(outState);
        // Values are stored under APPLICATION_REMOTE_ID and VARIANT_REMOTE_ID;
        // initApplicationAndVariant itself reads the ids from the intent.
        outState.putLong("APPLICATION_REMOTE_ID", mApplication.remote_id.intValue());
        outState.putLong("VARIANT_REMOTE_ID", mVariant.remote_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow acts like the back key, which also stops detection; the call still
            // falls through to super afterwards.
            case android.R.id.home: {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

        private void switchAutomaticLocation(SpaceNavigationView spaceNavigationView) {
            // Clears the static flag shared with VariantActivity, so the first centre-button press
            // always switches detection on.
            VariantActivity.SWITCHER_STATUS = false;
            spaceNavigationView.setCentreButtonIcon(bottomBarAutomaticLocationOffIcon);
            stopLocationDetection();
            spaceNavigationView.setOnClickListener(v ->clickAutomaticLocationOnOrOff(spaceNavigationView));
        }


    /**
     * Every call builds a fresh BeaconController for the variant, using its application's uuid,
     * and replaces the previous reference; onResume and setUpAutomaticLocationOn both call it.
     */
    private void setUpDebugBeaconWinnerListener() {
        Variant variant = Variant.find(mVariantId);
        mBeaconController = new BeaconController(this, variant, variant.application().uuid);
        mBeaconController.setUpDebugBeaconWinnerCreatedListener(new BeaconController.OnDebugBeaconWinnerCreatedListener() {
            @Override
            public void debugBeaconWinnerCreated(NodeStructureDecoder.Beaconable winner) {
                // The callback may run off the main thread, so the clear and the fill are posted
                // to the UI thread; the clear is posted first so old values never mix with the new
                // winner.
                if(activity != null) {
                activity.runOnUiThread(() -> clearTriggerSection());
                activity.runOnUiThread(() -> triggerNodeOrContent(winner));
                }
            }
        });
    }

    /**
     * A winner is either content or a node; both branches show its name and load its image file
     * with Glide, and beacon name and major are filled in either case.
     */
    private void triggerNodeOrContent(NodeStructureDecoder.Beaconable winner) {
        try {
            Beacon beacon = Beacon.find(winner.beaconId);
            if (winner.isContent()) {
                triggeredItemTitle.setText(winner.content().name);
                Glide.with(activity).asBitmap().load(winner.content().getImageFile(activity)).into(triggeredItemImage);
            } else if (winner.isNode()) {
                triggeredItemTitle.setText(winner.node().name);
                Glide.with(activity).asBitmap().load(winner.node().getImageFile(activity)).into(triggeredItemImage);
            }

            triggeredItemBeaconName.setText(beacon.name);
            // Concatenating with an empty string turns the argument into a String, so the text
            // overload of setText is used rather than one that takes a resource id.
            triggeredItemBeaconMajorMinor.setText(beacon.major +  "" );

        } catch (Exception e) {
            Log.e("BeaconDebugFragment", "Could not show triggered item", e);
        }
    }

    private void stopLocationDetection() {
        if(mBeaconController != null) {
            // The controller reference is kept after stopping, so later calls such as onShakePhone
            // still find it.
            mBeaconController.clearBlueToothStack();
            mBeaconController.stopUsingBeacons();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Another instance of this screen may already have replaced the static views; they are
        // cleared only if they still point at this activity's own view.
        if (logWinnerBuffer == findViewById(R.id.beacon_debug_winner_buffer)) {
            logWinnerBuffer = null;
            logReceiveBeaconSignal = null;
            logLatestBeaconsBuffer = null;
        }
        super.onDestroy();
    }


    private void setUpHeader() {
        // This replaces the colour manager that setLightOrDarkTheme already built, this time from
        // the variant's application.
        mColourManager = setUpColourManager();
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
        mColourManager.styleActionBar(getSupportActionBar());
    }

    private ColourManager setUpColourManager() {
        applications application = Variant.find(mVariantId).application();
        return new ColourManager(application);
    }

    private void setUpBottomBarUi(Bundle savedInstanceState) {
        spaceNavigationView = (SpaceNavigationView) findViewById(R.id.beacon_debug_bottom_bar);
        // Passing the saved bundle lets the bar restore its own state, which onSaveInstanceState
        // writes.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        setUpBottomBarTheme();
        setUpBottomBarIcon();
        setUpBarBottomClick();
    }


    private void setUpBottomBarIcon() {
        centreButtonText = AUTOMATED_LOCATION;
        // Only two side items, home and my-highlight, are added here; the centre button shows the
        // "on" icon until switchAutomaticLocation sets the "off" icon.
        int ChangeCenterButtonIcon = bottomBarAutomaticLocationIcon;
        String myHighLight = getResources().getString(R.string.title_button_highlight);
        int bottomBarMyHighLightIcon = this.bottomBarMyHighLightIcon;

        spaceNavigationView.addSpaceItem(new SpaceItem(getResources().getString(R.string.title_button_home), R.drawable.ic_home_white));
        spaceNavigationView.setCentreButtonIcon(ChangeCenterButtonIcon);
        spaceNavigationView.addSpaceItem(new SpaceItem(myHighLight, bottomBarMyHighLightIcon));
    }


    private void setUpBottomBarTheme() {
        // textColorTheme is a colour resource id from setLightOrDarkTheme, used for both active
        // and inactive items so selection does not change their colour.
        spaceNavigationView.setActiveSpaceItemColor(getResources().getColor(textColorTheme));
        spaceNavigationView.setInActiveSpaceItemColor(getResources().getColor(textColorTheme));
        spaceNavigationView.setCentreButtonRippleColor(getResources().getColor(R.color.black));
        spaceNavigationView.setCentreButtonColor(mColourManager.getButtonColour());
        spaceNavigationView.setSpaceBackgroundColor(mColourManager.getPrimaryColour());
    }

    private void setUpBarBottomClick() {
        // Centre clicks send the fixed centre label, while item clicks and reselections send the
        // item's title, so all three end up in buttonBarClick.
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
     * Routing compares the title text; for example tapping the item titled with title_button_home
     * equals HOME and opens the root node, and an unmatched name does nothing.
     */
    private void buttonBarClick(String itemName) {
        if(itemName.equals(HOME)){
            goToRootNode();
        } else  if (itemName.equals(MAPS)){
            goToMaps();

        } else if (itemName.equals(SETTINGS)) {
            goToSettings();
        } else if (itemName.equals(My_HIGHLIGHT)) {
            goToBookmarkList();
        }
        else if (itemName.equals(AUTOMATED_LOCATION)) {
            clickAutomaticLocationOnOrOff(spaceNavigationView);
        }
    }

    private void clickAutomaticLocationOnOrOff(SpaceNavigationView spaceNavigationView) {
        // The branch follows the shared static flag, not the icon, so another screen that changes
        // the flag affects which way this toggle goes.
        if (!VariantActivity.SWITCHER_STATUS) {
            setUpAutomaticLocationOn(spaceNavigationView);
        } else {
            setUpAutomaticLocationOff(spaceNavigationView);
            // Runs after setUpAutomaticLocationOff has stopped detection; the stack is cleared a
            // second time and both display sections are emptied.
            mBeaconController.clearBlueToothStack();
            activity.runOnUiThread(()->clearTriggerSection());
            activity.runOnUiThread(()->clearLogsSections());
        }
    }

    public void setUpAutomaticLocationOn(SpaceNavigationView mBottomBar) {
        CroutonSnackbar.showCustomViewCrouton(this, getString(R.string.message_start_automatic_location));
        mBottomBar.changeCenterButtonIcon(bottomBarAutomaticLocationIcon);
        ((MyAndroidApplication) getApplication()).trackTurnOnDetection((long) mApplication.remote_id.intValue());
        VariantActivity.SWITCHER_STATUS = true;
        // The flag is set before the controller is built, so onResume will rebuild the controller
        // after a pause.
        setUpDebugBeaconWinnerListener();
    }

    public void setUpAutomaticLocationOff(SpaceNavigationView mBottomBar) {
        CroutonSnackbar.showCustomViewCroutonRed(this, getString(R.string.message_stop_automatic_location));
        mBottomBar.changeCenterButtonIcon(bottomBarAutomaticLocationOffIcon);
        ((MyAndroidApplication) getApplication()).trackTurnOffDetection((long) mApplication.remote_id.intValue());
        VariantActivity.SWITCHER_STATUS = false;
        stopLocationDetection();
    }


    private void goToMaps() {
        // Maps need Google Play Services; without them only a red message is shown.
        if (GooglePlayServicesUtils.googlePlayServicesInstalled(this)) {
            Intent intent = new Intent(this, MapTabsActivity.class);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivityForResult(intent, MapTabsActivity.REQUEST_CODE_MAPS_ACTIVITY);
        } else {
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.google_play_service_error_title));
        }
    }


    private void goToRootNode() {
        Intent intentNodeActivity = new Intent(this, NodeActivity.class);
        // The root node is found by decoding the variant's node structure, and its remote id is
        // passed as NODE_ID.
        intentNodeActivity.putExtra("NODE_ID", new NodeStructureDecoder(mVariant).root().remote_id);
        intentNodeActivity.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        startActivity(intentNodeActivity);
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        // This screen finishes after launching the node screen, so back does not return here.
        finish();
    }

    private void goToSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("EXTRA_KEY_VARIANT_ID", mVariant.remote_id);
        startActivity(intent);
    }

    protected void goToAppList() {
        Intent intent = new Intent(this, AppListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing app list further down the stack and removes
        // the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void goToBookmarkList() {
        Intent intent = new Intent(this, BookmarkListActivity.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void setLightOrDarkTheme() {
        mColourManager = new ColourManager(mApplication);
        // Only the exact strings "light" and "dark" are handled; any other value leaves the icon
        // and colour fields at their defaults.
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

    private void clearTriggerSection() {
        // The transparent colour is set as the image resource to blank out the previously loaded
        // picture.
        triggeredItemImage.setImageResource(android.R.color.transparent);
        triggeredItemTitle.setText("");
        triggeredItemBeaconName.setText("");
        triggeredItemBeaconMajorMinor.setText("");
    }

    private void clearLogsSections() {
        logWinnerBuffer.setText("");
        logReceiveBeaconSignal.setText("");
        logLatestBeaconsBuffer.setText("");
        // Also resets the shared debug text, so the log views start empty after a shake or a
        // switch-off.
        oldBeaconDebugText = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI gives the shake detector a moderate sampling rate while the screen is
        // visible.
        mSensorManager.registerListener(mShakeDetector,mAccelerometer,SensorManager.SENSOR_DELAY_UI);
        // onPause stops detection, so if the flag is still on and a controller was built, a new
        // one is created to resume listening.
        if (VariantActivity.SWITCHER_STATUS && mBeaconController != null) {
            setUpDebugBeaconWinnerListener();
        }
    }

    @Override
    public void onPause() {
        // Detection is stopped on every pause, even when the flag stays on, so it never runs while
        // the screen is in the background.
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
        stopLocationDetection();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving clears the shared debug text and stops detection, so the next visit starts with
        // empty logs.
        oldBeaconDebugText = "";
        stopLocationDetection();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
