/*
 * Robolectric tests of the app list screen. Before each test a content server starts from AppRun,
 * and after each test it stops. Each test goes from the splash screen to the app list, taps views
 * and menu items, and asserts on the list's rows, the dialogs shown and the intents started. The
 * static helpers read the visible row texts of the list's ListView, find a row view by its app
 * name, and tap a view or menu item. After each tap, a zero-timeout waitFor runs the main looper
 * once so the queued work takes effect. gpsOn has to run before the app starts, and
 * nearbyAtTheMuseum then delivers a fix after the Nearby tap.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import contentserver.ContentServer;

import net.renrarix.situate.Maps.MapsGlobalGpsActivity;
import net.renrarix.situate.Onboarding.OnBoardingActivity;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.RateApp.RateThisApp;
import net.renrarix.situate.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The app list screen, from the app's start on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppListTest {
    /**
     * One server per test, assigned in startServer and read by tests that change its data with put
     * before the app starts.
     */
    private ContentServer server;

    /**
     * Runs before each test, so the app finds a server at the port AppRun.startServer binds (80).
     */
    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    /**
     * Stops the server after each test so that port is free for the next test's server.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app at its launcher and follows it to the app list with the server's apps. */
    static AppListActivity startApp() {
        // setup() takes the splash through create, start and resume. Under Robolectric the
        // activities it starts are only recorded, which is why AppRun.follow has to launch the
        // list.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The condition needs at least two stored apps and a thumbnail file for every one of them.
        // With one app stored, it keeps waiting even if that app's thumbnail exists.
        AppRun.waitFor(() -> { // the start's thumbnail downloads go on after it opens the list
            List<applications> apps = applications.all();
            return apps.size() >= 2 && apps.stream().allMatch(a -> a.thumbnailFile(RuntimeEnvironment.getApplication()) != null);
        }, 20000);
        // follow launches the AppListActivity the splash started, and listShown then waits for the
        // museum row to be laid out.
        return listShown(AppRun.follow(AppListActivity.class, 20000));
    }

    /** Location allowed, with GPS on. */
    static LocationManager gpsOn() {
        // The permissions are granted on the application shadow, so they hold for every activity
        // the test builds afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched on, and the fix in nearbyAtTheMuseum is delivered on
        // that same provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** Nearby, with the device at the Old Town Museum: the rows show their distances. */
    static void nearbyAtTheMuseum(AppListActivity list, LocationManager lm) {
        // Taps Nearby first and delivers the fix after it. The wait below ends once both rows show
        // a visible distance text.
        tap(list, R.id.location_container);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.7520);
        here.setLongitude(-1.2577);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // waitFor's result is ignored: after 3 s it gives up without failing, which leaves the
        // test's own assertions to fail.
        AppRun.waitFor(() -> rowTexts(list, R.id.fragment_app_list_item_distance).size() == 2, 3000);
    }

    /**
     * Waits up to 5 s for the museum row and returns the same activity so calls can chain. It does
     * not fail by itself when the row never appears.
     */
    static AppListActivity listShown(AppListActivity list) {
        AppRun.waitFor(() -> names(list).contains("Old Town Museum"), 5000);
        return list;
    }

    /** The app names in the rows shown, top to bottom. */
    static List<String> names(Activity list) {
        return rowTexts(list, R.id.fragment_app_list_item_application_name);
    }

    /**
     * Reads the TextView with the given id from each child of the ListView. Rows where that view
     * is missing or not VISIBLE are skipped, so hidden distance texts are not counted. Children
     * are only the rows laid out, and the class's h2000dp qualifier gives the screen room for all
     * of them.
     */
    static List<String> rowTexts(Activity list, int id) {
        ListView lv = list.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView t = lv.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Returns the row view itself, so a test can hold it and later check that the ListView reused
     * it. The name must match exactly, whatever the text's visibility; if nothing matches, it
     * throws with the names shown.
     */
    static View row(Activity list, String name) {
        ListView lv = list.findViewById(R.id.list_view);
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView t = lv.getChildAt(i).findViewById(R.id.fragment_app_list_item_application_name);
            if (t != null && t.getText().toString().equals(name)) return lv.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** The options menu the action bar shows. */
    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.action_bar)).getMenu();
    }

    /** Taps a menu item as the action bar does: the activity handles it, or the item's intent starts. */
    static void tapMenu(Activity a, int itemId) {
        // performIdentifierAction with flags 0 runs the item's action. waitFor(() -> true, 0)
        // skips its loop because the end time is already reached, idles the main looper once and
        // returns true.
        menu(a).performIdentifierAction(itemId, 0);
        AppRun.waitFor(() -> true, 0);
    }

    /**
     * Clicks the view, then idles once in the same way. An id not on the current screen makes
     * findViewById return null and the click throw.
     */
    static void tap(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        AppRun.waitFor(() -> true, 0);
    }

    /**
     * Depth-first search: the view itself first, then its children in order, returning the first
     * instance of the class or null. It reaches the preview dialog's EditText, which the test has
     * no id for.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every app with its name, location, postcode and thumbnail, no installed mark, under the container header. */
    @Test
    public void listShowsAppsUnderTheContainerHeader() {
        AppListActivity list = startApp();

        // The initial order is by name, Members' Gallery before Old Town Museum.
        assertEquals(Arrays.asList("Members' Gallery", "Old Town Museum"), names(list));
        assertEquals(Arrays.asList("Broad Street Gallery, Oxford", "Old Town Museum, Oxford"),
                rowTexts(list, R.id.fragment_app_list_item_location_name));
        assertEquals(Arrays.asList("OX1 3AZ", "OX1 2PH"), rowTexts(list, R.id.fragment_app_list_item_postcode));
        View museum = row(list, "Old Town Museum");
        // The image arrives after the row is drawn, so the drawable is waited for before the
        // assertion below.
        AppRun.waitFor(() -> ((ImageView) museum.findViewById(R.id.fragment_app_list_item_image_view)).getDrawable() != null, 3000);
        assertNotNull(((ImageView) museum.findViewById(R.id.fragment_app_list_item_image_view)).getDrawable());
        // Nothing is installed in this test, so the installed mark stays GONE. After
        // installVariant it is VISIBLE, as uninstallAnInstalledAppByLongPress shows.
        assertEquals(View.GONE, museum.findViewById(R.id.installed_icon).getVisibility());

        TextView title = list.findViewById(R.id.activity_container_header_title_text_view);
        assertEquals("Oxford Heritage Guides", title.getText().toString());
        assertNotNull(((ImageView) list.findViewById(R.id.activity_container_header_image_view)).getDrawable());
        WebView body = list.findViewById(R.id.activity_container_header_main_content);
        // The header body goes into the WebView with a base URL. The shadow keeps the last data
        // loaded, which is checked by substring.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>Guides to the museums and walks of the old town.</p>"));
    }

    /** The search view narrows the list to the apps that match and widens it again when cleared. */
    @Test
    public void searchNarrowsAndClearingWidensTheList() {
        AppListActivity list = startApp();
        // The SearchView is the menu item's action view. setQuery with false sets the text without
        // submitting it.
        SearchView search = (SearchView) menu(list).findItem(R.id.menu_app_list_action_search).getActionView();

        search.setQuery("Gallery", false);
        AppRun.waitFor(() -> names(list).size() == 1, 3000);
        assertEquals(Arrays.asList("Members' Gallery"), names(list));

        // An empty query brings both apps back. Only membership is checked here, not order.
        search.setQuery("", false);
        AppRun.waitFor(() -> names(list).size() == 2, 3000);
        assertTrue(names(list).containsAll(Arrays.asList("Members' Gallery", "Old Town Museum")));
    }

    /** Nearby sorts by distance from the device and shows it, A–Z sorts by name again, Map opens the global map. */
    @Test
    public void nearbySortsByDistanceAzByNameAndMapOpensTheGlobalMap() {
        LocationManager lm = gpsOn();
        AppListActivity list = startApp();
        // A–Z is tapped once before Nearby, so the second A–Z tap below is checked as a switch
        // back from distance order.
        tap(list, R.id.az_container);

        nearbyAtTheMuseum(list, lm);
        // From the museum's coordinates the museum comes first at 0 mi and the gallery second at
        // 0.2 mi, in miles with one decimal.
        assertEquals(Arrays.asList("Old Town Museum", "Members' Gallery"), names(list));
        assertEquals(Arrays.asList("0 mi", "0.2 mi"), rowTexts(list, R.id.fragment_app_list_item_distance));

        tap(list, R.id.az_container);
        assertEquals(Arrays.asList("Members' Gallery", "Old Town Museum"), names(list));

        tap(list, R.id.global_map_container);
        // The map activity is not launched; only the started intent's class name is checked.
        assertEquals(MapsGlobalGpsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** App list rows: a row reused for an app without image or distance shows neither of the app it showed before. */
    @Test
    public void aReusedRowShowsNoImageOrDistanceOfTheAppItShowedBefore() throws Exception {
        // Clearing app 2's image and thumbnail URLs leaves the gallery with no picture. startApp
        // cannot be used here, because it waits for a thumbnail on every app.
        server.put("apps", 2, "image_url", "");
        server.put("apps", 2, "thumbnail_url", "");
        LocationManager lm = gpsOn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // anyMatch, because only the museum can get a thumbnail file now.
        AppRun.waitFor(() -> applications.all().stream().anyMatch(a -> a.thumbnailFile(RuntimeEnvironment.getApplication()) != null), 20000);
        AppListActivity list = listShown(AppRun.follow(AppListActivity.class, 20000));
        nearbyAtTheMuseum(list, lm);
        View row = row(list, "Old Town Museum");
        ImageView image = row.findViewById(R.id.fragment_app_list_item_image_view);
        // The museum row must show an image before filtering, or the GONE check below would prove
        // nothing.
        assertTrue(AppRun.waitFor(() -> image.getDrawable() != null, 3000));

        ((SearchView) menu(list).findItem(R.id.menu_app_list_action_search).getActionView()).setQuery("Gallery", false);
        // Filtering to the gallery leaves one row. The assertSame below confirms it is the same
        // view object that showed the museum.
        AppRun.waitFor(() -> names(list).equals(Arrays.asList("Members' Gallery")), 3000);
        assertSame(row, row(list, "Members' Gallery"));
        // The reused row must hide both the distance and the image it showed for the museum.
        assertEquals(View.GONE, row.findViewById(R.id.fragment_app_list_item_distance).getVisibility());
        assertEquals(View.GONE, image.getVisibility());
    }

    /** Location off: Nearby asks for the location setting and its button opens it. */
    @Test
    public void nearbyWithLocationOffAsksForTheLocationSetting() {
        // Permissions are granted but location is turned off, so Nearby meets the location-setting
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        AppListActivity list = startApp();

        tap(list, R.id.location_container);
        // The AppCompat dialog is read through ShadowDialog as the latest one shown.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> true, 0);
        // The positive button starts the system's location source settings action.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", AppRun.nextStarted().getAction());
    }

    /** Onboarding opens on the first start only and pages through its slides and dots to Done; Help opens it again. */
    @Test
    public void onboardingOnFirstStartAndFromHelp() {
        // This is the test's first start, so onboarding is started as well as the list.
        AppListActivity list = startApp();
        // follow skips any other started activities until it finds the onboarding one.
        OnBoardingActivity onBoarding = AppRun.follow(OnBoardingActivity.class, 1000);

        assertTrue(AppRun.screenTexts(onBoarding).contains("Download the guides of the places you visit"));
        ViewGroup dots = onBoarding.findViewById(R.id.on_boarding_dotLayout);
        // There are three dots, one per slide. Two Next taps reach the last slide, where Done is
        // VISIBLE and Skip INVISIBLE.
        assertEquals(3, dots.getChildCount());
        tap(onBoarding, R.id.on_boarding_next_image_button);
        tap(onBoarding, R.id.on_boarding_next_image_button);
        assertTrue(AppRun.screenTexts(onBoarding).contains("Turn on location and Bluetooth for automatic location"));
        assertEquals(View.VISIBLE, onBoarding.findViewById(R.id.on_boarding_done_button).getVisibility());
        assertEquals(View.INVISIBLE, onBoarding.findViewById(R.id.on_boarding_skip_button).getVisibility());
        tap(onBoarding, R.id.on_boarding_done_button);
        assertTrue(onBoarding.isFinishing());

        // A second launch of the list starts nothing, so onboarding does not come back by itself.
        // nextStarted returns null when no intent is queued.
        AppListActivity again = AppRun.launch(AppListActivity.class, new Intent(list, AppListActivity.class));
        assertEquals(null, AppRun.nextStarted());
        // Help from the menu starts onboarding again; follow fails if it does not start within 1
        // s.
        tapMenu(again, R.id.menu_app_list_action_help_on_boarding);
        AppRun.follow(OnBoardingActivity.class, 1000);
    }

    /** The preview dialog stores the code and restarts through the splash, whose update brings the preview app. */
    @Test
    public void previewCodeRestartsThroughTheSplashWithThePreviewApp() {
        AppListActivity list = startApp();
        tapMenu(list, R.id.menu_app_list_action_preview);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is found by class under its decor view.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("PREVIEW");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> true, 0);

        // The code is read back through Settings before the restart is followed.
        assertEquals("PREVIEW", new Settings(list).appCode());
        SplashActivity splash = AppRun.follow(SplashActivity.class, 1000);
        // Masking with both flags ignores any other flags on the intent, and both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                splash.getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        AppListActivity restarted = listShown(AppRun.follow(AppListActivity.class, 20000));
        // The update after the restart brings a third app, and the list shows all three in name
        // order.
        AppRun.waitFor(() -> names(restarted).contains("Riverside Walk (preview)"), 3000);
        assertEquals(Arrays.asList("Members' Gallery", "Old Town Museum", "Riverside Walk (preview)"), names(restarted));
    }

    /** The menu's rate dialog; Rate now opens the store page and the prompt never comes back. */
    @Test
    public void rateFromTheMenuOpensTheStoreAndOptsOut() {
        AppListActivity list = startApp();
        tapMenu(list, R.id.menu_app_rate);
        // This dialog is a framework AlertDialog, so ShadowAlertDialog reads it, unlike the
        // AppCompat dialogs in the other tests.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> true, 0);
        assertEquals("market://details?id=net.renrarix.situate", AppRun.nextStarted().getDataString());

        // Three launches and 60 days would meet the thresholds checked in the next test, so the
        // false result here comes from the opt-out.
        launched(list, 3, 60);
        assertFalse(RateThisApp.showRateDialogIfNeeded(list, 11L));
    }

    /** Counts a launch as RateThisApp.onCreate does, the launches and the first launch's day set beforehand. */
    private static void launched(Context context, int launches, int firstLaunchDaysAgo) {
        // Writes the preferences RateThisApp reads. launches - 1 is stored because onCreate counts
        // the present launch: launched(list, 3, 49) stores 2 and a first-launch date 49 days back,
        // and onCreate brings the count to 3. commit() writes before onCreate runs.
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(firstLaunchDaysAgo))
                .putInt("rta_launch_times", launches - 1).commit();
        RateThisApp.onCreate(context);
    }

    /** The rate prompt waits for 3 launches and 50 days; Later starts both again. */
    @Test
    public void ratePromptWaitsForLaunchesAndDaysAndLaterStartsAgain() {
        AppListActivity list = startApp();
        // Each threshold is tested alone: enough launches at 49 days, then enough days with 2
        // launches, then 3 launches at exactly 50 days, which shows the prompt.
        launched(list, 3, 49);
        assertFalse("49 days", RateThisApp.showRateDialogIfNeeded(list, 11L));
        launched(list, 2, 60);
        assertFalse("2 launches", RateThisApp.showRateDialogIfNeeded(list, 11L));
        launched(list, 3, 50);
        assertTrue(RateThisApp.showRateDialogIfNeeded(list, 11L));

        // The neutral button is Later. Three more launches are counted afterwards, but the days
        // start again, so the prompt stays away.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEUTRAL).performClick();
        AppRun.waitFor(() -> true, 0);
        for (int i = 0; i < 3; i++) RateThisApp.onCreate(list);
        assertFalse("Later counts the days again", RateThisApp.showRateDialogIfNeeded(list, 11L));
    }

    /** One menu item per admin page, opening the page with its title and body. */
    @Test
    public void adminPageMenuItemsOpenTheirPages() {
        AppListActivity list = startApp();
        // The admin page items use their position as the item id: 0 is About, 1 is Privacy.
        assertEquals("About", menu(list).findItem(0).getTitle().toString());
        assertEquals("Privacy", menu(list).findItem(1).getTitle().toString());

        // Taps item id 1, the Privacy page.
        tapMenu(list, 1);
        AdminPageActivity page = AppRun.follow(AdminPageActivity.class, 1000);
        assertEquals("Privacy", ((TextView) page.findViewById(R.id.fragment_admin_page_title_text)).getText().toString());
        WebView body = page.findViewById(R.id.activity_admin_page_web_view);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>Location is used on the device only."));
    }

    /** A page that is not on the device: the red message shows and the screen closes. */
    @Test
    public void missingAdminPageShowsTheMessageAndFinishes() {
        AppListActivity list = startApp();
        // No page with remote id 99 is stored, so the page screen finishes at once.
        AdminPageActivity page = AppRun.launch(AdminPageActivity.class,
                new Intent(list, AdminPageActivity.class).putExtra(AppListActivity.ADMIN_PAGE_REMOTE_ID, 99));
        assertTrue(page.isFinishing());
        // The message is a toast with a custom view, and its text is read from the crouton_message
        // TextView.
        View message = ShadowToast.getLatestToast().getView();
        assertEquals("Page not found.", ((TextView) message.findViewById(R.id.crouton_message)).getText().toString());
    }

    /** The bookmarks menu item opens the global bookmark list. */
    @Test
    public void bookmarksMenuOpensTheGlobalBookmarkList() {
        AppListActivity list = startApp();
        tapMenu(list, R.id.menu_bookmark_list);
        Intent intent = AppRun.nextStarted();
        assertEquals(BookmarkGlobalListActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is launched by hand, and the screen must stay open.
        assertFalse(AppRun.launch(BookmarkGlobalListActivity.class, intent).isFinishing());
    }

    /** Long press on an installed app and Yes remove its variant and files, and the installed mark goes. */
    @Test
    public void uninstallAnInstalledAppByLongPress() {
        // installVariant runs the app's start and the download of variant 12 of app 1, which
        // leaves node 120 and its image folder on disk.
        AppRun.installVariant(1, 12);
        File nodeFiles = Node.find(120).getImageFolder(null, RuntimeEnvironment.getApplication());
        assertTrue(nodeFiles.exists());
        // The list is launched directly, not through the splash, because installVariant has
        // already done the start.
        AppListActivity list = listShown(AppRun.launch(AppListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppListActivity.class)));
        assertEquals(View.VISIBLE, row(list, "Old Town Museum").findViewById(R.id.installed_icon).getVisibility());

        row(list, "Old Town Museum").performLongClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove all downloaded content of Old Town Museum from this device?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> true, 0);

        // Yes clears the variant's installed flag, deletes the node's row and removes its folder.
        assertFalse(Variant.find(12).installed);
        assertEquals(null, Node.find(120));
        assertFalse(nodeFiles.exists());
        // The mark goes once the list refreshes, so it is waited for up to 2 s before the check.
        AppRun.waitFor(() -> row(list, "Old Town Museum").findViewById(R.id.installed_icon).getVisibility() == View.GONE, 2000);
        assertEquals(View.GONE, row(list, "Old Town Museum").findViewById(R.id.installed_icon).getVisibility());
    }
}
