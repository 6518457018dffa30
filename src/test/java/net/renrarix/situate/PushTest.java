package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ListView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import contentserver.ContentServer;

import net.renrarix.situate.FcmNotification.MyFirebaseMessagingService;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.adapters.VariantAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Push messages: FCM hands a message to the registered service, which posts a notification; tapping it opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String GLOBAL_TOPIC = "net.renrarix.situate_global";
    private static final String TARGETS = "[{\"location\":{\"lon\":-1.2577,\"lat\":51.7520,\"radius\":500}}]";
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Delivers a data message sent to the global topic as FCM does: to the service the manifest registers. */
    static void deliver(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/" + GLOBAL_TOPIC);
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
    }

    static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** The notification posted with this title, checked for its text. */
    static Notification posted(String title, String text) {
        for (Notification n : notifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
                return n;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** Taps the notification: its content intent is sent, starting what it names. */
    static void tap(Notification n) throws Exception {
        while (AppRun.nextStarted() != null) { }
        n.contentIntent.send();
    }

    /** A node or content message opens that section or content of the installed variant through the app list. */
    @Test
    public void nodeAndContentMessagesOpenTheirScreens() throws Exception {
        AppRun.installVariant(1, 11);

        deliver("action", "SHOW_NODE_CONTENT", "title", "Now open", "message", "See the ground floor",
                "type", "node", "nodeId", "102", "variantId", "11");
        tap(posted("Now open", "See the ground floor"));
        AppRun.follow(AppListActivity.class, 5000);
        NodeActivity node = AppRun.follow(NodeActivity.class, 10000);
        assertTrue(AppRun.screenTexts(node).toString(), AppRun.screenTexts(node).contains("Ground floor"));

        deliver("action", "SHOW_NODE_CONTENT", "title", "Welcome", "message", "Read this first",
                "type", "content", "nodeId", "101", "contentId", "201", "variantId", "11");
        tap(posted("Welcome", "Read this first"));
        AppRun.follow(AppListActivity.class, 5000);
        ContentActivity content = AppRun.follow(ContentActivity.class, 10000);
        assertTrue(AppRun.screenTexts(content).toString(), AppRun.screenTexts(content).contains("Welcome"));
    }

    /** A section or content message for a variant listed but not downloaded says the page can't be found and goes back to the app list. */
    @Test
    public void nodeAndContentMessagesForAVariantNotDownloadedGoBackToTheAppList() throws Exception {
        AppRun.startApp();
        String unableToFind = RuntimeEnvironment.getApplication().getString(R.string.unable_to_find_page_try_again);
        deliver("action", "SHOW_NODE_CONTENT", "title", "Now open", "message", "See the ground floor",
                "type", "node", "nodeId", "102", "variantId", "11");
        tap(posted("Now open", "See the ground floor"));
        AppRun.follow(AppListActivity.class, 5000);
        NodeActivity node = Robolectric.buildActivity(NodeActivity.class, AppRun.nextStarted()).create().get();
        assertTrue(node.isFinishing());
        assertTrue(ShadowToast.showedCustomToast(unableToFind, R.id.crouton_message));
        assertEquals(AppListActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        ShadowToast.reset();
        deliver("action", "SHOW_NODE_CONTENT", "title", "Welcome", "message", "Read this first",
                "type", "content", "nodeId", "101", "contentId", "201", "variantId", "11");
        tap(posted("Welcome", "Read this first"));
        AppRun.follow(AppListActivity.class, 5000);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, AppRun.nextStarted()).create().get();
        assertTrue(content.isFinishing());
        assertTrue(ShadowToast.showedCustomToast(unableToFind, R.id.crouton_message));
        assertEquals(AppListActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** An app message opens that app's variant list. */
    @Test
    public void appMessageOpensTheAppsVariantList() throws Exception {
        AppRun.startApp();
        deliver("action", "SHOW_APP_VARIANT_LIST", "title", "Old Town Museum", "message", "New tours", "appId", "1");
        tap(posted("Old Town Museum", "New tours"));
        AppRun.follow(AppListActivity.class, 5000);
        VariantListActivity list = AppRun.follow(VariantListActivity.class, 10000);
        ListView lv = list.findViewById(R.id.activity_variant_list_list_view);
        AppRun.waitFor(() -> lv.getAdapter().getCount() > 1, 5000);
        assertEquals(Long.valueOf(11), ((Variant) lv.getAdapter().getItem(1)).remote_id);
    }

    /** An app message for an app the device doesn't hold says so in a red toast and closes back to the app list, building nothing. */
    @Test
    public void appMessageForAnAppNotOnTheDeviceGoesBackToTheAppList() throws Exception {
        AppRun.startApp();
        deliver("action", "SHOW_APP_VARIANT_LIST", "title", "Closed museum", "message", "Gone", "appId", "999");
        tap(posted("Closed museum", "Gone"));
        AppRun.follow(AppListActivity.class, 5000);
        VariantListActivity list = Robolectric.buildActivity(VariantListActivity.class, AppRun.nextStarted()).create().get();

        assertTrue(list.isFinishing());
        assertTrue(ShadowToast.showedCustomToast(list.getString(R.string.message_unable_to_find_application), R.id.crouton_message));
        assertNull(list.findViewById(R.id.activity_variant_list_list_view));
    }

    /** A simple message opens the app at its splash. */
    @Test
    public void simpleMessageOpensTheSplash() throws Exception {
        AppRun.startApp();
        deliver("action", "SIMPLE_MESSAGE", "title", "Hello", "message", "Open today");
        tap(posted("Hello", "Open today"));
        AppRun.follow(SplashActivity.class, 5000);
    }

    /** A promotion opens the store page of the promoted package. */
    @Test
    public void promotionOpensTheStorePage() throws Exception {
        AppRun.startApp();
        deliver("action", "PROMOTE_APPS", "title", "Try this", "message", "Our new guide", "playstoreId", "org.example.guide");
        tap(posted("Try this", "Our new guide"));
        AppRun.follow(AppListActivity.class, 5000);
        Intent store = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.example.guide", store.getDataString());
    }

    /** A message with a location target shows only within its radius of the device's last position; none where no position is known. */
    @Test
    public void locationTargetShowsOnlyWithinTheRadius() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRun.startApp();

        deliver("action", "SIMPLE_MESSAGE", "title", "Unplaced", "message", "Come in", "targets", TARGETS); // no position known yet
        assertEquals(0, notifications().size());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.7530, -1.2577)); // about 110 m away
        deliver("action", "SIMPLE_MESSAGE", "title", "Nearby", "message", "Come in", "targets", TARGETS);
        posted("Nearby", "Come in");

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.7700, -1.2577)); // about 2 km away
        deliver("action", "SIMPLE_MESSAGE", "title", "Far", "message", "Come in", "targets", TARGETS);
        assertEquals(1, notifications().size());
    }

    /** A message lacking what its action needs, or with an unknown action, or located while location is not allowed, shows nothing. */
    @Test
    public void incompleteUnknownOrUnallowedMessagesShowNothing() {
        AppRun.startApp();
        deliver("title", "No action", "message", "Nothing");
        deliver("action", "DO_SOMETHING_ELSE", "title", "Unknown", "message", "Nothing");
        deliver("action", "SHOW_NODE_CONTENT", "title", "No variant", "message", "Nothing", "type", "node", "nodeId", "102");
        deliver("action", "SHOW_NODE_CONTENT", "title", "No content", "message", "Nothing", "type", "content", "nodeId", "101", "variantId", "11");
        deliver("action", "SHOW_APP_VARIANT_LIST", "title", "No app", "message", "Nothing");
        deliver("action", "SIMPLE_MESSAGE", "title", "Located", "message", "Nothing", "targets", TARGETS);
        assertEquals(0, notifications().size());
    }

    static Location at(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The global topic at start, a variant's topic on download, and off again when the variant is uninstalled. */
    @Test
    public void topicsFollowStartDownloadAndUninstall() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(GLOBAL_TOPIC); // left by an earlier test in this JVM
        FirebaseMessaging.getInstance().unsubscribeFromTopic("net.renrarix.situate_variant_11");
        AppRun.installVariant(1, 11);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(GLOBAL_TOPIC));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_variant_11"));

        VariantListActivity list = AppRun.openApp(1);
        ListView lv = list.findViewById(R.id.activity_variant_list_list_view);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.card).performLongClick();
        AppRun.follow(VariantAdapter.AlertDialogDeleteVariantActivity.class, 5000).findViewById(R.id.alert_dialog_ok).performClick();
        AppRun.waitFor(() -> true, 0);
        assertFalse(Variant.find(11).installed);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_variant_11"));
    }
}
