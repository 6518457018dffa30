/*
 * Shows every map of one variant as a tab, swapping a map fragment into the frame container
 * whenever a tab is selected, below a bottom navigation bar themed from the variant's application.
 * onCreate must load the variant before calling super so the ColourManager theme takes effect. It
 * then reads the localized button titles, picks light or dark colours and icons, builds the bottom
 * bar, loads outdoor then indoor maps into the shared maps list and adds one tab per entry. Tab
 * position and list index stay aligned, so a selected tab maps straight back to its map object.
 * Bottom-bar clicks are routed by comparing the clicked title with the localized strings.
 */
package net.renrarix.situate.Maps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.BookmarkListActivity;
import net.renrarix.situate.Location.GooglePlayServicesUtils;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Settings.SettingsActivity;
import net.renrarix.situate.VariantActivity;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;

public class MapTabsActivity extends AppCompatActivity {
    /**
     * Request code used when goToMaps starts a fresh copy of this activity for a result.
     */
    public static final int REQUEST_CODE_MAPS_ACTIVITY = 500;

    private TabLayout mapsTabsLayout;
    /**
     * Holds OutDoorMap and IndoorMap objects in tab order; index i here is tab position i in
     * mapsTabsLayout.
     */
    private List<Object> maps = new ArrayList<>();

    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    /**
     * Read from the saved state or the launch intent, and written back in onSaveInstanceState so a
     * recreated activity reloads the same variant.
     */
    private long mVariantId;

    /* bottom bar view */
    public FrameLayout VariantBarsView;
    public SpaceNavigationView spaceNavigationView;
    /**
     * Title of whatever the centre button currently does; set in setUpBottomBarIcon and matched in
     * buttonBarClick, because the centre button reports no title of its own.
     */
    public String centreButtonText = "";
    public int menuColorTheme;
    public int textColorTheme;
    /**
     * Localized titles that buttonBarClick compares against, so routing depends on these strings
     * being distinct in every translation.
     */
    public String HOME;
    public String MAPS;
    public String My_HIGHLIGHT;
    public String SETTINGS;
    public String AUTOMATED_LOCATION;
    /**
     * Drawable ids chosen by setLightOrDarkTheme; they stay 0 if the application's
     * font_colour_theme is neither "light" nor "dark".
     */
    public int bottomBarSettingsIcon;
    public int bottomBarMyHighLightIcon;
    public int bottomBarMapIcon;
    public int bottomBarAutomaticLocationIcon;
    public int bottomBarAutomaticLocationOffIcon;

    private Variant variant;
    private applications application;
    /**
     * Loaded from the same variant.application() call as application; this one supplies the
     * navigation font file name.
     */
    private applications mApplication;
    public ColourManager colourManager;

    @Override
    protected void onCreate(Bundle b) {
        // Must run before setTheme and super.onCreate, because the theme comes from the variant's
        // application.
        getVariant(b);
        application = variant.application();
        colourManager = new ColourManager(application);

        setTheme(colourManager.getTheme());
        super.onCreate(b);
        setContentView(R.layout.activity_map_tabs);

        mapsTabsLayout = findViewById(R.id.maps_tab_layout);
        HOME = getResources().getString(R.string.title_button_home);
        MAPS = getResources().getString(R.string.title_button_map);
        My_HIGHLIGHT = getResources().getString(R.string.title_button_highlight);
        SETTINGS = getResources().getString(R.string.title_button_settings);
        AUTOMATED_LOCATION = getResources().getString(R.string.automated_location);

        // setLightOrDarkTheme has to precede setUpBottomBarUi, which reads textColorTheme and the
        // icon ids it sets.
        setActionBarView();
        setLightOrDarkTheme();
        setUpBottomBarUi(b);

        getAllMaps();
        // The listener is registered before any tab exists because TabLayout selects the first tab
        // it adds, which fires onTabSelected and shows the first map's fragment.
        setUpTabLayoutClickListener();
        setupTabLayout();
    }

    private void setActionBarView() {
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar(), true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Called for every inflated view, so the bar follows the current orientation: hidden in
        // landscape, shown in portrait. Calls made before setUpBottomBarUi assigns VariantBarsView
        // do nothing.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (VariantBarsView != null) {
                // Hide the bottom bar view
                VariantBarsView.setVisibility(View.GONE);
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (VariantBarsView != null) {
                // Show the bottom bar view
                VariantBarsView.setVisibility(View.VISIBLE);
            }
        }

        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(VARIANT_REMOTE_ID, mVariantId);
    }

    /**
     * A non-null bundle means the activity is being recreated, so the id comes from saved state;
     * otherwise it is read from the launch intent, where getLong gives 0 if the key is absent.
     */
    private void getVariant(Bundle b) {
        if (b == null) {
            final Bundle extras = getIntent().getExtras();
            mVariantId = extras.getLong(VARIANT_REMOTE_ID);
        } else {
            mVariantId = b.getLong(VARIANT_REMOTE_ID);
        }
        variant = Variant.find(mVariantId);
        mApplication = variant.application();
    }

    /**
     * Outdoor maps go first, then indoor maps in their display order; each query runs twice, once
     * for the emptiness check and once to copy. Example: one outdoor and two indoor maps give tab
     * 0 outdoor and tabs 1 and 2 indoor.
     */
    private void getAllMaps() {
        if (!OutDoorMap.findAll(mVariantId).isEmpty()) {
            maps.addAll(OutDoorMap.findAll(mVariantId));
        }

        if (!IndoorMap.findAllTabDisplayByOrder(mVariantId).isEmpty()) {
            maps.addAll(IndoorMap.findAllTabDisplayByOrder(mVariantId));
        }
    }

    private void setupTabLayout() {
        // map tabs
        for (int i = 0; i < maps.size(); i++) {
            // An exact class comparison, so only IndoorMap and OutDoorMap entries get a tab.
            if (maps.get(i).getClass().equals(IndoorMap.class)) {
                IndoorMap indoorMap = (IndoorMap) maps.get(i);
                mapsTabsLayout.addTab(mapsTabsLayout.newTab().setText(indoorMap.title));
            }

            if (maps.get(i).getClass().equals(OutDoorMap.class)) {
                OutDoorMap outDoorMap = (OutDoorMap) maps.get(i);
                mapsTabsLayout.addTab(mapsTabsLayout.newTab().setText(outDoorMap.title));
            }
        }
    }

    private void setUpTabLayoutClickListener() {
        mapsTabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //Replace Fragment based on the selected tab position
    private void setCurrentTabFragment(int tabPosition) {
        // tabPosition indexes maps directly, which holds only while setupTabLayout adds exactly
        // one tab per entry in list order. A new fragment is built on every selection, so
        // returning to a tab does not reuse its earlier fragment.
        if (maps.get(tabPosition).getClass().equals(IndoorMap.class)) {
            MapsBeaconFragment beaconFragment = MapsBeaconFragment.newInstance((IndoorMap) maps.get(tabPosition), mVariantId);
            replaceFragment(beaconFragment);
        }
        if (maps.get(tabPosition).getClass().equals(OutDoorMap.class)) {
            MapsGpsFragment GpsFragment = (MapsGpsFragment) MapsGpsFragment.newInstance((OutDoorMap) maps.get(tabPosition), mVariantId);
            replaceFragment(GpsFragment);
        }
    }

    /**
     * replace removes whatever fragment currently fills maps_frame_container before adding the new
     * one.
     */
    public void replaceFragment(@NonNull Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.maps_frame_container, fragment);

        // Set the fragment animation
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /* Setting the theme of the bottom bar */
    private void setLightOrDarkTheme() {
        // Sets the bottom-bar text colour, menu and icons to contrast with the application's
        // colour theme.
        if (application.font_colour_theme.equals("light")) {
            /* light theme for the bottom bars */
            menuColorTheme = R.menu.menu_variant_light;
            textColorTheme = R.color.white;
            bottomBarAutomaticLocationIcon = R.drawable.ic_automatic_location_on_light;
            bottomBarAutomaticLocationOffIcon = R.drawable.ic_automatic_location_off_light;
            bottomBarMapIcon = R.drawable.ic_map_white;
            bottomBarMyHighLightIcon = R.drawable.ic_my_highlight_white;
            bottomBarSettingsIcon = R.drawable.ic_settings_white;
        } else if(application.font_colour_theme.equals("dark")) {
            /* Dark theme for the bottom bars */
            menuColorTheme = R.menu.menu_variant_dark;
            textColorTheme = R.color.black;
            bottomBarAutomaticLocationIcon = R.drawable.ic_automatic_location_dark;
            bottomBarAutomaticLocationOffIcon = R.drawable.ic_automatic_location_off_dark;
            bottomBarMapIcon = R.drawable.ic_map_black;
            bottomBarMyHighLightIcon = R.drawable.ic_my_highlight_black;
            bottomBarSettingsIcon = R.drawable.ic_settings_black;
        }
    }

    private void setUpBottomBarUi(Bundle b) {
        VariantBarsView = findViewById(R.id.variant_bottom_bars_view);
        spaceNavigationView = findViewById(R.id.space);
        // The typeface is loaded from assets under fonts/ using the application's navigation font
        // file name.
        spaceNavigationView.setFont(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + mApplication.getFont_navigation()));
        // Passes the activity's saved state to the bar before its items and colours are set.
        spaceNavigationView.initWithSaveInstanceState(b);
        setUpBottomBarTheme();
        setUpBottomBarIcon();
        setUpBarBottomClick();
    }

    private void setUpBottomBarIcon() {
        int centerButtonIcon;
        int secondButtonIcon;
        String secondItemTitle;

        // Each pair of conditions picks the centre action and the second item. Example: a variant
        // with maps but neither GPS nor beacons gets MAPS in the centre and a highlight item
        // second. Each call to variantHaveMaps queries maps again.
        if (variantHaveMaps() && variantHasGpsOrBeacon()) {
            // the automatic location icon shows in the center button & the second button
            // of the bottom bar uses the map icon with title map
            centreButtonText = AUTOMATED_LOCATION;
            centerButtonIcon = VariantActivity.SWITCHER_STATUS ? bottomBarAutomaticLocationIcon : bottomBarAutomaticLocationOffIcon;
            secondItemTitle = getResources().getString(R.string.title_button_map);
            secondButtonIcon = bottomBarMapIcon;
        } else if (!variantHaveMaps() && !variantHasGpsOrBeacon()) {
            // the button will show highlight icon in the center button &
            // second button of the bottom bar will use icon with title settings
            centreButtonText = My_HIGHLIGHT;
            centerButtonIcon = bottomBarMyHighLightIcon;
            secondItemTitle = SETTINGS;
            secondButtonIcon = bottomBarSettingsIcon;
        } else if (variantHaveMaps() && !variantHasGpsOrBeacon()) {
            // the button will show map icon in the center button &
            // second button of the bottom bar will user icon with title highlight
            centreButtonText = MAPS;
            centerButtonIcon = bottomBarMapIcon;
            secondItemTitle = getResources().getString(R.string.title_button_highlight);
            secondButtonIcon = bottomBarMyHighLightIcon;
        } else if (!variantHaveMaps() && variantHasGpsOrBeacon()) {
            // the automatic location icon shows in the center button & the second button
            // of the bottom bar will use icon with title highlight
            centreButtonText = AUTOMATED_LOCATION;
            centerButtonIcon = VariantActivity.SWITCHER_STATUS ? bottomBarAutomaticLocationIcon : bottomBarAutomaticLocationOffIcon;
            secondItemTitle = getResources().getString(R.string.title_button_highlight);
            secondButtonIcon = bottomBarMyHighLightIcon;
        } else {
            // Leaves centreButtonText unchanged and gives the second item an empty title, which
            // buttonBarClick does not route.
            centerButtonIcon = R.drawable.ic_automatic_location_on_light;
            secondItemTitle = "";
            secondButtonIcon = R.drawable.ic_settings_white;
        }

        // Home is always the first item; the bar shows items in the order they are added.
        spaceNavigationView.addSpaceItem(new SpaceItem(getResources().getString(R.string.title_button_home), R.drawable.ic_home_white));
        spaceNavigationView.setCentreButtonIcon(centerButtonIcon);
        spaceNavigationView.addSpaceItem(new SpaceItem(secondItemTitle, secondButtonIcon));
    }

    /**
     * Counts indoor maps with findAllByVariant, not the tab query getAllMaps uses.
     */
    private boolean variantHaveMaps() {
        List<OutDoorMap> outDoorMaps = OutDoorMap.findAll(variant.remote_id);
        List<IndoorMap> indoorMaps = IndoorMap.findAllByVariant(variant.remote_id);
        return outDoorMaps.size() > 0 || indoorMaps.size() > 0;

    }

    private boolean variantHasGpsOrBeacon() {
        return this.variant.hasGps || this.variant.hasBeacons;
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

    private void setUpBarBottomClick() {
        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                buttonBarClick(centreButtonText);
            }

            @Override
            public void onItemClick(int itemIndex, String itemTitle) {
                buttonBarClick(itemTitle);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemTitle) {
                // Tapping the already selected item repeats its action instead of being ignored.
                buttonBarClick(itemTitle);
            }
        });
    }

    private void buttonBarClick(String itemTitle) {
        // The first matching title wins; a title matching none of the strings, such as an empty
        // one, does nothing.
        if (itemTitle.equals(HOME)) {
            goToRootNode();
        } else if (itemTitle.equals(MAPS)) {
            goToMaps();
        } else if (itemTitle.equals(SETTINGS)) {
            goToSettings();
        } else if (itemTitle.equals(My_HIGHLIGHT)) {
            goToBookmarkList();
        } else if (itemTitle.equals(AUTOMATED_LOCATION)) {
            clickAutomaticLocationOnOrOff();
        }
    }

    /**
     * Opens NodeActivity at the root node that NodeStructureDecoder builds for this variant, then
     * finishes this activity so it leaves the back stack.
     */
    private void goToRootNode() {
        Intent intent = new Intent(this, NodeActivity.class);
        NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(variant);
        long rootNodeId = nodeStructureDecoder.root().remote_id;
        intent.putExtra("NODE_ID", rootNodeId);
        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
        startActivity(intent);
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        finish();
    }

    /**
     * Opens a new copy of this activity for the same variant only when Google Play services are
     * installed; otherwise a red message is shown.
     */
    private void goToMaps() {
        if (GooglePlayServicesUtils.googlePlayServicesInstalled(this)) {
            Intent intent = new Intent(this, MapTabsActivity.class);
            intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
            startActivityForResult(intent, REQUEST_CODE_MAPS_ACTIVITY);
        } else {
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.google_play_service_error_title));
        }
    }

    private void goToSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("EXTRA_KEY_VARIANT_ID", variant.remote_id);
        startActivity(intent);
    }

    private void goToBookmarkList() {
        Intent intent = new Intent(this, BookmarkListActivity.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
        intent.putExtra("APP_REMOTE_ID", application.remote_id);
        // CLEAR_TOP with SINGLE_TOP reuses an existing BookmarkListActivity in the task and
        // removes the activities above it, rather than stacking another.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);
        startActivity(intent);
    }

    /**
     * Flips the static VariantActivity.SWITCHER_STATUS, which other activities share, stores the
     * new state through Settings and changes the centre icon to match.
     */
    private void clickAutomaticLocationOnOrOff() {
        Settings settings = new Settings(this);
        if (!VariantActivity.SWITCHER_STATUS) {
            VariantActivity.SWITCHER_STATUS = true;
            settings.updateDetectingLocation(true);
            spaceNavigationView.changeCenterButtonIcon(bottomBarAutomaticLocationIcon);
        } else {
            VariantActivity.SWITCHER_STATUS = false;
            settings.updateDetectingLocation(false);
            spaceNavigationView.changeCenterButtonIcon(bottomBarAutomaticLocationOffIcon);
        }
    }
}
