/*
 * Builds the app list screen and routes the user onward from it. In onCreate it may first jump to
 * a variant list when the app is standalone, or replay a notification's destination. It then
 * themes itself from the style container, attaches or restores the list fragment, and sets up
 * search, the tab bar, the menu and onboarding. Search text and tab clicks go to the fragment held
 * in mAppListFragment, so that field must be set before any listener can fire. The notification
 * extras SOURCE, REMOTE_ID, VARIANT_REMOTE_ID and "type" from the launching intent become intents
 * for node, content, variant list or store screens.
 */
package net.renrarix.situate;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import net.renrarix.situate.Location.IntentFromGpsIdBuilder;
import net.renrarix.situate.LocationService.IntentFromBeaconBuilder;
import net.renrarix.situate.Maps.MapsGlobalGpsActivity;
import net.renrarix.situate.Onboarding.OnBoardingActivity;
import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.PermissionRequestManager;
import net.renrarix.situate.utils.RateApp.RateThisApp;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.Standalone;

public class AppListActivity extends AppCompatActivity {

    /**
     * Extra key that addAdminPageMenu puts on each admin page menu intent, holding that page's
     * remote_id. It is public so the receiving activity can read it under the same key.
     */
    public static final String ADMIN_PAGE_REMOTE_ID = "ADMIN_PAGE_REMOTE_ID";
    /**
     * Boolean extra on the launching intent. When it is true, onCreate and goToVariantList treat
     * the launch as coming from a notification and read the other extras below.
     */
    private static final String NOTIFICATION_CALL = "NOTIFICATION_CALL";
    private static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    private static final String REMOTE_ID = "REMOTE_ID";
    /**
     * Extra holding one of the three SOURCE_ values. callActionFromNotification picks a different
     * intent builder for each of them.
     */
    private static final String SOURCE = "SOURCE";
    private static final String SOURCE_FCM = "SOURCE_FCM";
    private static final String SOURCE_BEACON = "SOURCE_BEACON";
    private static final String SOURCE_GPS = "SOURCE_GPS";
    /**
     * Tag under which the fragment is added, so onCreate can find the restored instance after
     * recreation instead of adding a second one.
     */
    private static final String APP_LIST_FRAGMENT_TAG = "APP_LIST_FRAGMENT_TAG";

    /**
     * Receives search terms from the search view and sort requests from the tab bar.
     */
    private AppListFragment mAppListFragment;
    /**
     * Style container read once in onCreate. Its font colour theme styles the search view, and its
     * name becomes the action bar title.
     */
    private Container mContainer;
    private FrameLayout appListFrameLayout;
    private LinearLayout bottomBarLinearLayout;
    private ColourManager colourManager;
    private Settings settings;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump makes views inflated by this activity pass
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset last beacon time
        Settings.resetLastBeaconDetectedTime(this);
        settings = new Settings(this);
        // Fetched before routing, because onPrepareOptionsMenu and setUpColours read it later from
        // this field.
        mContainer = Container.getStyleContainer();
        Standalone standalone = new Standalone(this);


        // Starting the variant list does not finish this activity, so onCreate goes on and builds
        // this screen beneath it. The notification replay runs only when the app list is not
        // skipped, because in the standalone case goToVariantList forwards the notification extras
        // itself.
        if(standalone.skipAppList()) {
            goToVariantList(standalone.onlyApp());
        } else if(checkCalledFromNotification()) {
            callActionFromNotification();
        }


        //Instance of ColourManager class
        colourManager = new ColourManager(null, Container.getStyleContainer());
        // The theme must be set before setContentView, so that the layout inflates with the
        // container theme.
        setTheme(colourManager.getContainerTheme());
        setContentView(R.layout.applist_activity);

        bottomBarLinearLayout = (LinearLayout) findViewById(R.id.app_list_bottom_bar_linear_layout);
        appListFrameLayout = (FrameLayout)findViewById(R.id.content_frame);


        // On first creation the fragment is added. After a recreation the framework
        // FragmentManager has already restored it, so it is looked up by tag; adding again would
        // stack a duplicate list.
        if (savedInstanceState == null) {
            mAppListFragment = new AppListFragment();
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, mAppListFragment, APP_LIST_FRAGMENT_TAG)
                    .commit();
        } else {
            mAppListFragment = (AppListFragment) getFragmentManager().findFragmentByTag(APP_LIST_FRAGMENT_TAG);
        }

        // Order matters here. setUpColours needs the views found above, the tab listeners call
        // into mAppListFragment, and onboarding runs last because it may start another activity on
        // top.
        setUpColours();
        setUpTabBarListeners();
        setUpOnBoarding();
        setUpScreenAwake();
    }

    private void setUpScreenAwake() {
        // Reads the stored SCREEN_AWAKE setting, falling back to the screen_awake resource. The
        // flag is added or cleared explicitly, so a changed setting takes effect whenever the
        // activity is created.
        if(new Settings(this).getBooleanForKey("SCREEN_AWAKE", getApplicationContext().getResources().getBoolean(R.bool.screen_awake))){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process instead of finishing this activity, so no activity below it in
        // the task is shown.
        System.exit(0);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, restyling the search view's text, hint and the
        // image in the view with id search_button to match the container theme.
        final SearchView searchView;
        final EditText searchEditText;
        final ImageView searchCloseButton;

        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(
                R.id.menu_app_list_action_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the search view to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchCloseButton = (ImageView)searchView.findViewById(R.id.search_button);

        // Only the exact value "dark" gives black text and icons; any other value gives white.
        if(mContainer.getFont_colour_theme().equals("dark")) {
            searchEditText.setTextColor(getResources().getColor(R.color.black));
            searchEditText.setHintTextColor(getResources().getColor(R.color.black));
            searchCloseButton.setImageResource(R.drawable.ic_search_black);
        } else {
            searchEditText.setTextColor(getResources().getColor(R.color.white));
            searchEditText.setHintTextColor(getResources().getColor(R.color.white));
            searchCloseButton.setImageResource(R.drawable.ic_search_white);
        }
        return super.onPrepareOptionsMenu(menu);
    }



    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // The same hide_on_boarding resource that setUpOnBoarding checks picks a menu without the
        // onboarding help item.
        if(getResources().getBoolean(R.bool.hide_on_boarding)) {
            getMenuInflater().inflate(R.menu.menu_app_list_no_on_boarding, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_app_list, menu);
        }

        // Admin pages are appended after inflation, so they join whichever menu was inflated
        // above.
        addAdminPageMenu(menu);

        final SearchView searchViewAction = (SearchView) menu.findItem(R.id.menu_app_list_action_search).getActionView();
        // Every keystroke and every submit is forwarded to the fragment as its search term. Submit
        // returns true, so the search view does not launch a search intent, and it clears focus to
        // drop the keyboard. Change returns false, which leaves the search view's default handling
        // in place.
        searchViewAction.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mAppListFragment.onTermUpdated(query);
                searchViewAction.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAppListFragment.onTermUpdated(newText);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched here, including the admin page items numbered from 0, fall through to
        // super. The framework then launches the intent attached to that item in addAdminPageMenu.
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_app_list_action_check_for_updates) {
            goToSplash();
            return true;
        } else if (itemId == R.id.menu_app_list_action_preview) {
            displayPreviewDialog();
            return true;
        } else if(itemId == R.id.menu_app_list_action_help_on_boarding) {
            goToOnBoarding();
            return true;
        } else if(itemId == R.id.menu_app_rate) {
            RateThisApp.showRateDialog(this);
            return true;
        } else if(itemId == R.id.menu_bookmark_list){
            bookmarkList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayPreviewDialog() {
        // The field is prefilled with the current app code. Cancel does nothing, while confirm
        // saves whatever was typed, even an empty string, and restarts through the splash screen.
        final EditText appCodeEditText = new EditText(this);
        appCodeEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        appCodeEditText.setText(settings.appCode());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_list_activity_preview_title);
        builder.setMessage(R.string.app_list_activity_preview_message);
        builder.setView(appCodeEditText);
        builder.setPositiveButton(getResources().getString(R.string.confirm),  (dialog, which) -> previewConfirmButtonClick(appCodeEditText));
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        builder.show();
    }

    private void previewConfirmButtonClick(EditText appCodeEditText) {
        // The code is stored before goToSplash clears the task, so the restarted flow starts with
        // the new code already saved.
        final String code = appCodeEditText.getText().toString();
        settings.updateAppCode(code);
        goToSplash();
    }

    private void setUpTabBarListeners() {
        // The A–Z tab sorts straight away. The location and map tabs first check coarse location
        // permission.
        findViewById(R.id.az_container).setOnClickListener((View v) -> mAppListFragment.sortByName());
        findViewById(R.id.location_container).setOnClickListener((v)-> sortButtonClick());
        findViewById(R.id.global_map_container).setOnClickListener((v)-> mapButtonClick());
    }

    private void sortButtonClick()
    {
        // Without the permission the request is made and nothing else happens on this tap. The
        // result is handed to PermissionRequestManager in onRequestPermissionsResult.
        if (settings.getCoarseLocationPermission()) {
            mAppListFragment.sortByDistance(true);
        } else {
            PermissionRequestManager.AccessCoarseLocationAndWriteStoragePermissionRequest(this);
        }
    }

    private void mapButtonClick()
    {
        if (settings.getCoarseLocationPermission()) {
            // The map tab is highlighted before the map activity starts, so it shows as selected
            // when the user returns.
            globalMap();
            goToGlobalMap();
        } else {
            PermissionRequestManager.AccessCoarseLocationAndWriteStoragePermissionRequest(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String permissions[],
                                           final int[] grantResults) {
        PermissionRequestManager.onRequestPermissionRequest(requestCode,
                permissions,
                grantResults,
                this);
    }

    /**
     * Set up colours
     * Sets the statusBar, action bar, bottomBar and background colours.
     * This uses the ColourManager class in net.renrarix.situate.utils.
     */
    private void setUpColours()

    {
        // Builds its own ColourManager from the current style container rather than using the
        // field set in onCreate.
        final ColourManager colourManager = new ColourManager(null, Container.getStyleContainer());
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar());
        colourManager.applyPrimary(bottomBarLinearLayout);
        colourManager.applyBackgroundColor(appListFrameLayout);

        // The title comes from the container name read in onCreate, so it follows the style
        // container of this launch.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(mContainer.getName());
    }

    private void goToSplash() {
        final Intent mainIntent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so the splash screen starts a fresh task.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    private void addAdminPageMenu(Menu menu){
        List<AdminPage> adminPages = AdminPage.all();
        if(adminPages.size() > 0){
            for (int i = 0 ; i < adminPages.size() ; i++){
                // Each item's id is its index in the list, for example 0, 1 and 2 for three pages.
                // All items share order 600, so they keep list order among themselves. An empty
                // list adds nothing.
                MenuItem menuItem = menu.add(Menu.NONE, i, 600, adminPages.get(i).name);
                Intent intent = new Intent(getBaseContext(), AdminPageActivity.class);
                intent.putExtra(ADMIN_PAGE_REMOTE_ID, adminPages.get(i).remote_id);
                menuItem.setIntent(intent);
            }
        }
    }

    /**
     * Starts the variant list for app, or the login screen first when the app needs login and the
     * user is not logged in. A null app starts nothing. In the login case the notification extras
     * gathered here are not passed on.
     */
    public void goToVariantList(applications app) {
        Intent intent = new Intent(this, VariantListActivity.class);
        Intent comingFromNotification = getIntent();

        if(checkCalledFromNotification()) {
            // FCM launches are rebuilt by goContentFromFCMStandaloneApp. Beacon and GPS launches
            // copy the remote id, source, variant id and notification flag, with 0 or false when
            // an extra is absent.
            if(comingFromNotification.getStringExtra(SOURCE).equals(SOURCE_FCM)) {
                intent = goContentFromFCMStandaloneApp(comingFromNotification);
            } else {
                intent.putExtra(REMOTE_ID, comingFromNotification.getLongExtra(REMOTE_ID, 0));
                intent.putExtra(SOURCE, comingFromNotification.getStringExtra(SOURCE));
                intent.putExtra(VARIANT_REMOTE_ID, comingFromNotification.getLongExtra(VARIANT_REMOTE_ID, 0));
                intent.putExtra(NOTIFICATION_CALL, comingFromNotification.getBooleanExtra(NOTIFICATION_CALL, false));
            }
        }
        if(app != null && app.needLogin() && !app.isUserLogIn()){
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("APPLICATION_UUID", app.remote_id);
            startActivity(loginIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else if(app != null){
            // APPLICATION_UUID is added last, so it is set on both the plain intent and the intent
            // rebuilt from FCM.
            intent.putExtra("APPLICATION_UUID", app.remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }
    }

    private void goToOnBoarding() {
        startActivity(new Intent(this, OnBoardingActivity.class));
    }

    private void goToGlobalMap() {
        startActivity(new Intent(this, MapsGlobalGpsActivity.class));
    }

    /**
     * Highlight Icon az on focus
     * Changes the icons and text colours of the tab bar.
     * Check container if skin is set to light or dark mode and changes icons based on this
     */
    public void highlightAZ()
    {
        // A–Z becomes the highlighted tab, with a grey icon and filter_dark text. The other two
        // tabs get black icons and text in the dark theme and white ones otherwise.
        if((Container.getStyleContainer() != null) & (Container.getStyleContainer().getFont_colour_theme().equals("dark"))) {
            ((ImageView)findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name_grey);
            ((ImageView)findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location_black);
            ((ImageView)findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map_black);
            ((TextView)findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.filter_dark));
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.black));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.black));
        } else {
            ((ImageView)findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name_grey);
            ((ImageView)findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location);
            ((ImageView)findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map);
            ((TextView)findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.filter_dark));
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.white));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Highlight Icon location on focus
     * Changes the icons and text colours of the tab bar.
     * Check container if skin is set to light or dark mode and changes icons based on this
     */
    public void highlightNearby()
    {

        // Nearby becomes the highlighted tab, with a grey location icon and filter_dark text. A–Z
        // and map get black in the dark theme and white otherwise.
        if((Container.getStyleContainer() != null) & (Container.getStyleContainer().getFont_colour_theme().equals("dark"))) {
            ((ImageView) findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location_grey);
            ((ImageView) findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name_black);
            ((ImageView)findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map_black);
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.filter_dark));
            ((TextView)findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.black));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.black));

        } else {
            ((ImageView) findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location_grey);
            ((ImageView) findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name);
            ((ImageView) findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map);
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.filter_dark));
            ((TextView) findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.white));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.white));

        }
    }

    public void globalMap()
    {
        // The global map tab is highlighted: a grey map icon with filter_dark text, and the other
        // tabs black in the dark theme and white otherwise.
        if((Container.getStyleContainer() != null) & (Container.getStyleContainer().getFont_colour_theme().equals("dark"))) {
            ((ImageView) findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location_black);
            ((ImageView) findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name_black);
            ((ImageView)findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map_grey);
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.black));
            ((TextView)findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.black));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.filter_dark));

        } else {
            ((ImageView) findViewById(R.id.location_icon)).setImageResource(R.drawable.ic_location);
            ((ImageView) findViewById(R.id.az_icon)).setImageResource(R.drawable.ic_name);
            ((ImageView) findViewById(R.id.global_map_icon)).setImageResource(R.drawable.ic_global_map_grey);
            ((TextView)findViewById(R.id.location_text)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) findViewById(R.id.az_text)).setTextColor(getResources().getColor(R.color.white));
            ((TextView)findViewById(R.id.global_map_text)).setTextColor(getResources().getColor(R.color.filter_dark));
        }
    }

    private void callActionFromNotification()
    {
        Intent intentContent = null;
        Intent intent = getIntent();
        String source = intent.getStringExtra(SOURCE);
        // The variant is looked up from VARIANT_REMOTE_ID, which defaults to 0 when the extra is
        // absent, and is shared by the GPS and beacon builders.
        Variant variant = Variant.find(intent.getLongExtra(VARIANT_REMOTE_ID, 0));
        // GPS and beacon intents come from their builders and the launch's REMOTE_ID. FCM intents
        // are chosen by the "type" extra.
        if(source.equals(SOURCE_GPS)) {
            intentContent = IntentFromGpsIdBuilder.get_intent(
                    intent.getLongExtra(REMOTE_ID, 0),
                    getApplicationContext(),
                    variant,
                    false
            );
        } else if(source.equals(SOURCE_BEACON)) {
            intentContent = IntentFromBeaconBuilder.get_intent(
                    intent.getLongExtra(REMOTE_ID, 0),
                    getApplicationContext(),
                    variant
            );
        } else if(source.equals(SOURCE_FCM)) {
            intentContent = goContentFromFCM(intent);
        }

        // An unknown source, or a builder returning null, starts nothing, and the user stays on
        // this list.
        if(intentContent != null) {
            startActivity(intentContent);
        }
    }

    private Intent goContentFromFCM(Intent comingFromNotification) {
        // The "type" extra picks the target. For "node", NODE_REMOTE_ID is passed on under
        // NODE_ID; "content" also passes CONTENT_REMOTE_ID; "APPVARIANTLIST" opens a variant list;
        // "ADSNOTIFICATION" opens a store page. Any other type gives null.
        if(comingFromNotification.getStringExtra("type").equals("node")) {
            Intent intent = new Intent(this, NodeActivity.class);
            intent.putExtra("NODE_ID", comingFromNotification.getLongExtra("NODE_REMOTE_ID", 0));
            intent.putExtra(VARIANT_REMOTE_ID, comingFromNotification.getLongExtra(VARIANT_REMOTE_ID, 0));
            return intent;
        } else if (comingFromNotification.getStringExtra("type").equals("content")) {
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("NODE_ID", comingFromNotification.getLongExtra("NODE_REMOTE_ID", 0));
            intent.putExtra("CONTENT_REMOTE_ID", comingFromNotification.getLongExtra("CONTENT_REMOTE_ID", 0));
            intent.putExtra(VARIANT_REMOTE_ID, comingFromNotification.getLongExtra(VARIANT_REMOTE_ID, 0));
            return intent;
        } else if (comingFromNotification.getStringExtra("type").equals("APPVARIANTLIST")) {
            Intent intent = new Intent(this, VariantListActivity.class);
            // APP_ID is read as an int, so APPLICATION_UUID is put as an int here, unlike the
            // remote_id that goToVariantList passes.
            intent.putExtra("APPLICATION_UUID", comingFromNotification.getIntExtra("APP_ID", 0));
            intent.putExtra("type", comingFromNotification.getStringExtra("type"));
            intent.putExtra(SOURCE, comingFromNotification.getStringExtra(SOURCE));
            return intent;
        } else if (comingFromNotification.getStringExtra("type").equals("ADSNOTIFICATION")) {
            Intent intentToGoPlayStore = new Intent(Intent.ACTION_VIEW);
            intentToGoPlayStore.setData(Uri.parse("market://details?id=" + comingFromNotification.getStringExtra("PACKAGE_NAME_PLAY_STORE")));
            return intentToGoPlayStore;
        } else {
            return null;
        }
    }

    private Intent goContentFromFCMStandaloneApp(Intent comingFromNofication) {
        // Always targets VariantListActivity, passing on the extras for the given type so the
        // notification can be handled from there. An unknown type returns the intent with none of
        // these extras.
        Intent intent = new Intent(this, VariantListActivity.class);
        if(comingFromNofication.getStringExtra("type").equals("node")) {
            intent.putExtra(REMOTE_ID, comingFromNofication.getLongExtra(REMOTE_ID, 0));
            intent.putExtra(SOURCE, comingFromNofication.getStringExtra(SOURCE));
            intent.putExtra(VARIANT_REMOTE_ID, comingFromNofication.getLongExtra(VARIANT_REMOTE_ID, 0));
            intent.putExtra(NOTIFICATION_CALL, comingFromNofication.getBooleanExtra(NOTIFICATION_CALL, false));
            intent.putExtra("NODE_REMOTE_ID", comingFromNofication.getLongExtra("NODE_REMOTE_ID", 0));
            intent.putExtra("type", comingFromNofication.getStringExtra("type"));
        } else if (comingFromNofication.getStringExtra("type").equals("content")) {
            intent.putExtra(REMOTE_ID, comingFromNofication.getLongExtra(REMOTE_ID, 0));
            intent.putExtra(SOURCE, comingFromNofication.getStringExtra(SOURCE));
            intent.putExtra(VARIANT_REMOTE_ID, comingFromNofication.getLongExtra(VARIANT_REMOTE_ID, 0));
            intent.putExtra(NOTIFICATION_CALL, comingFromNofication.getBooleanExtra(NOTIFICATION_CALL, false));
            intent.putExtra("NODE_REMOTE_ID", comingFromNofication.getLongExtra("NODE_REMOTE_ID", 0));
            intent.putExtra("CONTENT_REMOTE_ID", comingFromNofication.getLongExtra("CONTENT_REMOTE_ID", 0));
            intent.putExtra("type", comingFromNofication.getStringExtra("type"));
        } else if (comingFromNofication.getStringExtra("type").equals("APPVARIANTLIST")) {
            intent.putExtra("APPLICATION_UUID", comingFromNofication.getIntExtra("APP_ID", 0));
            intent.putExtra("type", comingFromNofication.getStringExtra("type"));
            intent.putExtra(SOURCE, comingFromNofication.getStringExtra(SOURCE));
        } else if(comingFromNofication.getStringExtra("type").equals("ADSNOTIFICATION")) {
            // Unlike the other branches, the notification flag defaults to true here when the
            // extra is absent.
            intent.putExtra(NOTIFICATION_CALL, comingFromNofication.getBooleanExtra(NOTIFICATION_CALL, true));
            intent.putExtra("PACKAGE_NAME_PLAY_STORE", comingFromNofication.getStringExtra("PACKAGE_NAME_PLAY_STORE"));
            intent.putExtra("type", comingFromNofication.getStringExtra("type"));
            intent.putExtra(SOURCE, comingFromNofication.getStringExtra(SOURCE));
        }

        return intent;
    }

    private boolean checkCalledFromNotification()
    {
        // Missing extras, as on a normal launcher start, count as false.
        return getIntent().getBooleanExtra(NOTIFICATION_CALL, false);
    }

    private void bookmarkList() {
        final Intent intent = new Intent(this, BookmarkGlobalListActivity.class);
        // If a bookmark list is already in the task, the activities above it are cleared and that
        // instance is reused rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    private void setUpOnBoarding() {
        // Onboarding is skipped entirely when hide_on_boarding is set. Otherwise it appears at
        // most once, because the shown flag is saved before the activity starts, so a recreation
        // does not launch it again.
        if(!getResources().getBoolean(R.bool.hide_on_boarding) && !settings.onBoardingHasBeenShown()) {
                settings.updateOnBoardingShown(true);
                goToOnBoarding();
            }
        }
}
