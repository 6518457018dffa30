/*
 * Robolectric tests of the update the app runs from the splash: a second start against a changed
 * server store, an app sent without coordinates, starts without network, the connection prompt
 * across a recreate, and the update parsers fed JSON directly. Each test gets its own content
 * server from AppRun. startToAppList goes from a new SplashActivity to the app list and returns
 * the visible texts once the museum shows. The offline tests set the active NetworkInfo on the
 * ConnectivityManager shadow and step through successive AlertDialogs with dialogAfter, which
 * waits for a dialog other than the one last handled.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.api.parsers.AdminPageUpdateParser;
import net.renrarix.situate.api.parsers.ApplicationUpdateParser;
import net.renrarix.situate.utils.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** The update on start after the first: changes since the last one, and a start without network. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private ContentServer server;
    /**
     * The application context, used for Settings, system services and the parsers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call builds a new splash, so a second call is a second start on the data the first
     * stored.
     */
    private static List<String> startToAppList() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppListActivity list = AppRun.follow(AppListActivity.class, 20000);
        // Waits up to 5 s for the museum text, then returns every visible text, so callers can
        // check both what appears and what does not.
        AppRun.waitFor(() -> AppRun.screenTexts(list).contains("Old Town Museum"), 5000);
        return AppRun.screenTexts(list);
    }

    @Test
    public void secondStartAppliesWhatChangedSinceTheFirst() throws Exception {
        assertTrue(startToAppList().contains("Members' Gallery"));
        // The since value stored by the first update, which the second start must send back.
        String since = new Settings(context).lastAppUpdate();

        // App 4 is added with coordinates and app 2 is deleted, so the second start sees one add
        // and one delete.
        server.add("apps", new JSONObject("{\"id\":4,\"container_id\":1,\"app_code\":\"\",\"properties\":{\"name\":\"Harbour Lights\","
                + "\"location_name\":\"Castle Mill\",\"city\":\"Oxford\",\"lat\":\"51.7600\",\"lon\":\"-1.2700\",\"style\":{\"custom_css\":[]}}}"));
        server.delete("apps", 2);

        List<String> texts = startToAppList();
        assertTrue(texts.toString(), texts.contains("Harbour Lights"));
        assertFalse(texts.toString(), texts.contains("Members' Gallery"));
        assertTrue(texts.contains("Old Town Museum"));
        boolean askedSince = false;
        // Request logs under its class name. The URL must carry the since value encoded by
        // Uri.encode and followed by more parameters, hence the trailing &.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Request.class.getName())) {
            askedSince |= item.msg.contains("/api/v5/apps/updates?since=" + Uri.encode(since) + "&");
        }
        assertTrue("apps/updates asked with the stored since " + since, askedSince);
    }

    /** An app the server sends without coordinates is listed with the others. */
    @Test
    public void appWithoutCoordinatesIsListed() throws Exception {
        // The same app 4, but without lat and lon.
        server.add("apps", new JSONObject("{\"id\":4,\"container_id\":1,\"app_code\":\"\",\"properties\":{\"name\":\"Harbour Lights\","
                + "\"location_name\":\"Castle Mill\",\"city\":\"Oxford\",\"style\":{\"custom_css\":[]}}}"));

        List<String> texts = startToAppList();
        assertTrue(texts.toString(), texts.contains("Harbour Lights"));
    }

    private void network(NetworkInfo info) {
        // Sets the network info the app sees as active from now on.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private static AlertDialog dialogAfter(Dialog previous) {
        // Waits for a dialog other than previous, so the one just handled is not taken for a new
        // one. With null, the first dialog shown counts.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous, 5000);
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if no new dialog is showing within the 5 s wait.
        assertTrue("no connectivity dialog", d != previous && d.isShowing());
        return (AlertDialog) d;
    }

    private static String button(AlertDialog d, int which) {
        return d.getButton(which).getText().toString();
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idles the main looper once, so what the button does, such as a new dialog or a started
        // intent, takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithoutNetworkOffersSettingsRetryAndContinue() {
        // Keeps the connected info present at the start, to bring the network back later.
        NetworkInfo up = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED);
        network(down);
        context.getSystemService(WifiManager.class).setWifiEnabled(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        AlertDialog d = dialogAfter(null);
        assertEquals("Go to settings", button(d, DialogInterface.BUTTON_POSITIVE));
        assertEquals("Retry", button(d, DialogInterface.BUTTON_NEUTRAL));
        assertEquals("Cancel", button(d, DialogInterface.BUTTON_NEGATIVE)); // no apps stored yet

        // retry while still offline asks again
        click(d, DialogInterface.BUTTON_NEUTRAL);
        // Retry while still offline must show a new dialog, not leave the clicked one.
        d = dialogAfter(d);

        // go to settings (wifi off: its settings), come back online: the update runs and the list comes
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, AppRun.nextStarted().getAction());
        network(up);
        // Pausing and resuming the splash, as returning from settings would, lets it run the
        // update now that the network is up.
        splash.pause().resume();
        AppRun.follow(AppListActivity.class, 20000);

        // a later start offline offers to continue with the stored apps
        network(down);
        // A later start while offline: the apps stored by the earlier update turn the negative
        // button into Continue.
        Robolectric.buildActivity(SplashActivity.class).setup();
        d = dialogAfter(d);
        assertEquals("Continue", button(d, DialogInterface.BUTTON_NEGATIVE));
        click(d, DialogInterface.BUTTON_NEGATIVE);
        AppListActivity list = AppRun.follow(AppListActivity.class, 5000);
        assertTrue(AppRun.screenTexts(list).contains("Old Town Museum"));
    }

    /** The launcher turned while it asks for a connection asks again on the screen now shown. */
    @Test
    public void launcherTurnedWhileOfflineAsksOnTheNewScreen() {
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog d = dialogAfter(null);
        // recreate replaces the splash activity, and splash.get() then returns the new instance.
        splash.recreate();
        // Unwraps ContextWrappers from the new dialog's context down to its activity, which must
        // be the recreated splash.
        Context owner = dialogAfter(d).getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(splash.get(), owner);
    }

    @Test
    public void parsersPassOverWhatTheyCannotApply() throws Exception {
        // A delete for id 99, which no stored app or page has.
        String update = "{\"id\":99,\"change\":\"delete\"}";
        try {
            // Without a count field the apps parser throws JSONException, and the test fails if it
            // returns normally.
            new ApplicationUpdateParser(context).execute("{\"updates\":[" + update + "]}");
            fail("apps/updates without count must be refused");
        } catch (JSONException expected) {
        }
        // admin pages: no count reads as no updates
        assertTrue(new AdminPageUpdateParser(context).execute("{\"updates\":[{\"id\":51,\"change\":\"add\",\"properties\":{\"name\":\"About\"}}]}"));
        // The page parser returns true without a count but applies nothing, so the add of page 51
        // is not stored.
        assertTrue(AdminPage.all().isEmpty());
        // deletes of an app or a page this device never had
        assertTrue(new ApplicationUpdateParser(context).execute("{\"count\":1,\"updates\":[" + update + "]}"));
        assertTrue(new AdminPageUpdateParser(context).execute("{\"count\":1,\"updates\":[" + update + "]}"));
        assertTrue(applications.all().isEmpty());
    }
}
