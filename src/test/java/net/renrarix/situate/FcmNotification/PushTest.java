package net.renrarix.situate.FcmNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import net.renrarix.situate.AppListActivity;
import net.renrarix.situate.AppRun;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.SplashActivity;
import net.renrarix.situate.VariantListActivity;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.adapters.VariantAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Push messages as FCM delivers them to the app's messaging service, and the topics the app subscribes to. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ContentServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(80, new File("stubs/contentserver/store.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** FCM hands a data message (key, value, ...) sent to the global topic to the registered service. */
    private static void deliver(String... keyValues) {
        Bundle extras = new Bundle();
        extras.putString("from", "/topics/net.renrarix.situate_global");
        extras.putString("google.message_id", "0:1");
        for (int i = 0; i < keyValues.length; i += 2) extras.putString(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(extras));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the newest notification: its intent is sent and the activity it names is started. */
    private Notification tapLast() throws Exception {
        List<Notification> all = notifications();
        Notification n = all.get(all.size() - 1);
        n.contentIntent.send();
        return n;
    }

    @Test
    public void nodeOrContentMessageOpensItThroughTheAppList() throws Exception {
        AppRun.installVariant(1, 11);
        deliver("title", "In the garden", "message", "See the physic garden", "action", "SHOW_NODE_CONTENT",
                "type", "node", "nodeId", "103", "variantId", "11");
        Notification n = tapLast();
        assertEquals("In the garden", shadowOf(n).getContentTitle().toString());
        assertEquals("See the physic garden", shadowOf(n).getContentText().toString());
        AppRun.follow(AppListActivity.class, 5000);
        NodeActivity node = AppRun.follow(NodeActivity.class, 5000);
        assertTrue(AppRun.screenTexts(node).contains("Restoring the garden"));

        deliver("title", "Film", "message", "Watch it", "action", "SHOW_NODE_CONTENT",
                "type", "content", "nodeId", "103", "contentId", "206", "variantId", "11");
        tapLast();
        AppRun.follow(AppListActivity.class, 5000);
        ContentActivity content = AppRun.follow(ContentActivity.class, 5000);
        assertTrue(AppRun.screenTexts(content).contains("Restoring the garden"));
    }

    @Test
    public void variantListMessageOpensThatAppsVariantList() throws Exception {
        AppRun.startApp();
        deliver("title", "New tour", "message", "Try it", "action", "SHOW_APP_VARIANT_LIST", "appId", "1");
        tapLast();
        AppRun.follow(AppListActivity.class, 5000);
        VariantListActivity list = AppRun.follow(VariantListActivity.class, 5000);
        assertTrue(AppRun.screenTexts(list).contains("Full tour"));
    }

    @Test
    public void simpleMessageOpensTheSplash() throws Exception {
        AppRun.startApp();
        deliver("title", "Hello", "message", "Open today", "action", "SIMPLE_MESSAGE");
        tapLast();
        AppRun.follow(SplashActivity.class, 5000);
    }

    @Test
    public void promoteAppsMessageOpensTheStorePage() throws Exception {
        AppRun.startApp();
        deliver("title", "Our other guide", "message", "Get it", "action", "PROMOTE_APPS", "playstoreId", "org.example.guide");
        tapLast();
        AppRun.follow(AppListActivity.class, 5000);
        Intent store = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.example.guide", store.getDataString());
    }

    @Test
    public void locationTargetShowsTheMessageOnlyWithinItsRadius() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.7520);
        here.setLongitude(-1.2577);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AppRun.startApp();

        deliver("title", "Nearby", "message", "You are close", "action", "SIMPLE_MESSAGE",
                "targets", "[{\"location\":{\"lon\":-1.2570,\"lat\":51.7524,\"radius\":200}}]");
        assertEquals(1, notifications().size());
        deliver("title", "Far", "message", "Not for you", "action", "SIMPLE_MESSAGE",
                "targets", "[{\"location\":{\"lon\":-0.1276,\"lat\":51.5072,\"radius\":500}}]");
        assertEquals(1, notifications().size());
    }

    @Test
    public void messagesThatOpenNothingShowNone() {
        AppRun.startApp();
        deliver("title", "Later", "message", "Background", "action", "BACKGROUND_ACTION");
        deliver("title", "No action", "message", "-");
        deliver("title", "Node", "message", "no variant", "action", "SHOW_NODE_CONTENT", "type", "node", "nodeId", "103");
        deliver("title", "Content", "message", "no content id", "action", "SHOW_NODE_CONTENT", "type", "content", "nodeId", "103", "variantId", "11");
        deliver("title", "Apps", "message", "no app", "action", "SHOW_APP_VARIANT_LIST");
        assertEquals(0, notifications().size());
    }

    @Test
    public void globalTopicAtStartVariantTopicFromDownloadToUninstall() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("net.renrarix.situate_global"); // a fresh install: none yet
        FirebaseMessaging.getInstance().unsubscribeFromTopic("net.renrarix.situate_variant_11");
        AppRun.installVariant(1, 11);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_global"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_variant_11"));

        VariantListActivity list = AppRun.openApp(1);
        ListView listView = list.findViewById(R.id.activity_variant_list_list_view);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof Variant && ((Variant) item).remote_id == 11L) {
                listView.getAdapter().getView(i, null, listView).findViewById(R.id.card).performLongClick();
            }
        }
        VariantAdapter.AlertDialogDeleteVariantActivity confirm = AppRun.follow(VariantAdapter.AlertDialogDeleteVariantActivity.class, 5000);
        confirm.findViewById(R.id.alert_dialog_ok).performClick();
        AppRun.waitFor(() -> !Variant.find(11L).installed, 5000);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_variant_11"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("net.renrarix.situate_global"));
    }
}
