package net.renrarix.situate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Variant;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import contentserver.ContentServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric the way the device would: runs the main looper while background work finishes,
 *  and launches the activities the app starts, one after another. */
public final class AppRun {
    private AppRun() {}

    private static final String STORE = "stubs/contentserver/store.json";

    /** Runs the main looper until the condition holds (background threads and network deliver meanwhile). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits for the background work, such as the start's image downloads that go on after the app list shows. */
    public static boolean downloadsDone(long timeoutMs) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), timeoutMs);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity of the given class that the app started, skipping the others; null if none. */
    public static Intent started(Class<?> cls) {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Waits for the app to start an activity of the given class and launches it. */
    public static <T extends Activity> T follow(Class<T> cls, long timeoutMs) {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(cls)) != null, timeoutMs);
        if (found[0] == null) throw new AssertionError("the app did not start " + cls.getSimpleName());
        return launch(cls, found[0]);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The content server stand-in at the address the app's settings name (localhost, port 80), on its store. */
    public static ContentServer startServer() throws IOException {
        return ContentServer.start(80, new File(STORE));
    }

    /** The stand-in's store as it is on disk, to copy records from. */
    public static JSONObject store() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(STORE)), StandardCharsets.UTF_8));
    }

    /** Starts the app at its launcher, follows it to the app list and waits for the start's downloads. */
    public static AppListActivity startApp() {
        // the device's media part: every audio source the app opens has a length (R.raw.silence, downloaded audio)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppListActivity list = follow(AppListActivity.class, 20000);
        downloadsDone(10000);
        return list;
    }

    /** Opens an app's variant list as the app list does. */
    public static VariantListActivity openApp(int appRemoteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VariantListActivity.class);
        intent.putExtra(VariantListActivity.APPLICATION_REMOTE_ID, appRemoteId);
        return launch(VariantListActivity.class, intent);
    }

    /** Taps the variant's row in the list, as a person would. */
    public static void tapVariant(VariantListActivity list, long variantRemoteId) {
        ListView listView = list.findViewById(R.id.activity_variant_list_list_view);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof Variant && ((Variant) item).remote_id == variantRemoteId) {
                View row = listView.getAdapter().getView(i, null, listView);
                row.findViewById(R.id.card).performClick();
                return;
            }
        }
        throw new AssertionError("no variant " + variantRemoteId + " in the list");
    }

    /** Starts the app, opens the app and downloads the variant through the app's own path, up to its root section. */
    public static NodeActivity installVariant(int appRemoteId, long variantRemoteId) {
        startApp();
        VariantListActivity list = openApp(appRemoteId);
        tapVariant(list, variantRemoteId);
        return follow(NodeActivity.class, 60000);
    }

    /** The texts a person sees on the activity's screen, in view order. */
    public static List<String> screenTexts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
