/*
 * Drives the settings screen under Robolectric against a local content server that each test
 * starts and stops. Each test installs a variant and opens settings through the variant menu. It
 * then flips switches or picks a spinner value, and checks both the stored Settings value and the
 * screens that read it: the floor plan keeping the screen on and logging beacons, the beacon debug
 * screen applying the signal threshold, and the log-sharing intent. Helpers find list cells by
 * title, move the main looper forward, and hand fake beacon sightings to whatever range notifiers
 * the beacon library holds. Setup clears the library's notifiers and FileProvider's cached roots
 * so that state left by one test cannot leak into the next.
 */
package net.renrarix.situate.Settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.audioPlayer.AudioPlayerTest;
import net.renrarix.situate.utils.Settings;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The settings screen, opened from the variant's menu, and the screens that read what it stores. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The server the app downloads from; it is started before each test and stopped after it.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        // the device's external storage: mounted, in one place for the whole run (LoggingFile keeps the path it first saw)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Takes the storage root from the log directory itself, two levels up, so that directory
        // always lies inside the mounted storage, whatever root was current when it was first
        // computed.
        ShadowEnvironment.setExternalStorageDirectory(LoggingFile.dirBeaconLog.getParentFile().getParentFile().toPath());
        // floorPlan waits until a notifier appears, so a stale notifier from an earlier test would
        // let it return before the plan is listening.
        BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication()).removeAllRangeNotifiers(); // the library's singleton outlives a test
        // This is cleared in both setup and teardown, so no root cached during another test is
        // reused.
        forgetFileProviderRoots();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it resolved first for the whole process; under Robolectric every test has its own directories. */
    static void forgetFileProviderRoots() throws Exception {
        // The cache field is private and static, so it is reached by reflection with a null
        // instance; the cast below treats its value as a Map.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void run(long ms) {
        // Advances the paused main looper by that much simulated time and runs every posted task
        // that falls due, which is how these tests let the UI settle without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static SettingsActivity openSettings(NodeActivity from) {
        // Clicks the settings item in the variant menu of the given screen; follow then waits up
        // to 5000 ms for the settings activity that the click starts.
        shadowOf(from).clickMenuItem(R.id.menu_variant_action_settings);
        return AppRun.follow(SettingsActivity.class, 5000);
    }

    /** Scrolls the list to the cell with that title and returns it as shown. */
    static View cell(SettingsActivity s, String title) {
        // A ListView only has child views for visible rows, so the row is first selected to scroll
        // it into view. Its child index is then its adapter position minus the first visible
        // position; for example, position 12 with row 9 first on screen is child 3.
        ListView list = s.findViewById(R.id.settings_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((CellSetting) list.getAdapter().getItem(i)).getTitle_text())) {
                list.setSelection(i);
                run(100);
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // A title that is not in the adapter fails the test here instead of returning null.
        throw new AssertionError("no setting " + title);
    }

    static Switch toggle(SettingsActivity s, String title) {
        return cell(s, title).findViewById(R.id.settings_switch_cell_switch);
    }

    /** The ground floor plan, whose beacon listener starts once the plan is shown. */
    static ContentActivity floorPlan(NodeActivity root) {
        // Walks two levels of the section tree by row title; each tap starts a new screen that
        // follow waits for.
        AudioPlayerTest.tapRow(root, "Ground floor");
        AudioPlayerTest.tapRow(AppRun.follow(NodeActivity.class, 5000), "Ground floor plan");
        ContentActivity plan = AppRun.follow(ContentActivity.class, 5000);
        // Polls in 100 ms steps of looper time until the plan has registered a range notifier, and
        // fails after 5000 ms; without this wait, the sightings sent by range would reach no
        // listener.
        assertTrue(AppRun.waitFor(() -> { run(100); return !BeaconManager.getInstanceForApplication(plan).getRangingNotifiers().isEmpty(); }, 5000));
        return plan;
    }

    /** The beacon library reports the Map room beacon (major 100) at that strength. */
    static void range(Activity plan, int rssi) {
        // Builds one beacon from fixed identifiers (second id 100, third id 1), with the given
        // signal strength and a transmit power of -59.
        Beacon b = new Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2("100").setId3("1").setRssi(rssi).setTxPower(-59).build();
        // Delivers the sighting straight to each registered notifier with a null region, with no
        // scanning involved; run then lets the listeners' posted work complete.
        for (RangeNotifier n : BeaconManager.getInstanceForApplication(plan).getRangingNotifiers()) {
            n.didRangeBeaconsInRegion(Collections.singletonList(b), null);
        }
        run(100);
    }

    static String todaysLog() throws Exception {
        File log = new File(LoggingFile.dirBeaconLog, LoggingFile.fileNameLog);
        // A missing log counts as empty text, so a test can take the text before an action and
        // compare only what was appended after it.
        return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
    }

    @Test
    public void switchesShowAndStoreTheirValuesAndTheScreensFollowThem() throws Exception {
        NodeActivity root = AppRun.installVariant(1, 11);
        Settings settings = new Settings(root);
        // Loop audio is stored as on before the screen opens, so the first check proves the switch
        // reads the stored value and not a default.
        settings.updateSettingForKey(Settings.AUTO_LOOP_AUDIO, true);
        SettingsActivity s = openSettings(root);

        assertTrue(toggle(s, "Loop audio").isChecked());
        for (String title : new String[]{"Automatic location", "Keep screen awake", "Auto play audio", "Nearby notifications", "Beacon logging"}) {
            assertFalse(title, toggle(s, title).isChecked());
        }

        // Each click flips a switch, and the asserts below show that the new value reaches
        // Settings immediately, with no separate save step.
        toggle(s, "Keep screen awake").performClick();
        toggle(s, "Beacon logging").performClick();
        toggle(s, "Loop audio").performClick();
        assertTrue(settings.getBooleanForKey(Settings.SCREEN_AWAKE, false));
        assertTrue(settings.getBeaconLogging());
        assertFalse(settings.getBooleanForKey(Settings.AUTO_LOOP_AUDIO, true));

        // the next screen keeps the screen on, and the beacons it hears go to the log
        String before = todaysLog();
        ContentActivity plan = floorPlan(root);
        // FLAG_KEEP_SCREEN_ON must be set on the next screen's window, following the Keep screen
        // awake switch turned on above.
        assertTrue((plan.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        range(plan, -61);
        // The appended text must be one line of digits, dashes, spaces and colons, followed by the
        // beacon's 100 and the signal -61, comma separated, with only whitespace after it.
        assertTrue(todaysLog().substring(before.length()).matches("[-0-9 :]+,100,-61\\s*"));
    }

    /** Switches: a row built again, as after a scroll, shows the stored value: Beacon logging on, with its Send logs button. */
    @Test
    public void aRowBuiltAgainShowsTheStoredSwitchValue() {
        SettingsActivity s = openSettings(AppRun.installVariant(1, 11));
        toggle(s, "Beacon logging").performClick();

        ListView list = s.findViewById(R.id.settings_list_view);
        int i = 0;
        while (!"Beacon logging".equals(((CellSetting) list.getAdapter().getItem(i)).getTitle_text())) i++;
        // Asks the adapter for a fresh view with no view to reuse, so the checked state and the
        // button's visibility must come from the stored setting and not from the row clicked
        // above.
        View again = list.getAdapter().getView(i, null, list);
        assertTrue(((Switch) again.findViewById(R.id.settings_switch_cell_switch)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.send_logs_button).getVisibility());
    }

    /** The Beacon debug screen, opened as the app offers it (three taps on the title bar), with detection on. */
    static BeaconDebugFragment beaconDebug(NodeActivity from) {
        // The action bar's custom view serves as the title; three clicks raise a dialog whose
        // positive button opens the debug screen.
        View title = from.getSupportActionBar().getCustomView();
        for (int i = 0; i < 3; i++) title.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BeaconDebugFragment debug = AppRun.follow(BeaconDebugFragment.class, 5000);
        ViewGroup bar = debug.findViewById(R.id.beacon_debug_bottom_bar);
        // Clicks every ImageView child of the bottom bar; children of any other type are left
        // alone.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageView) bar.getChildAt(i).performClick();
        run(100);
        return debug;
    }

    @Test
    public void beaconThresholdShowsTheStoredValueAndTheBeaconCodeUsesTheChosenOne() {
        NodeActivity root = AppRun.installVariant(1, 11);
        Settings settings = new Settings(root);
        // -70 is stored first, so the spinner and its label must both show it when the screen
        // opens.
        settings.setMinBeaconRssi(-70);
        SettingsActivity s = openSettings(root);

        View threshold = cell(s, "Beacon signal threshold (dBm)");
        Spinner spinner = threshold.findViewById(R.id.settings_spinner);
        TextView value = threshold.findViewById(R.id.settings_slider_cell_value_text_view);
        assertEquals("-70", spinner.getSelectedItem());
        assertEquals("-70", value.getText().toString());

        // Index 8 is the entry that stores -60, so any change to the spinner's entries has to move
        // this index as well.
        spinner.setSelection(8);
        run(100);
        assertEquals(-60, settings.getMinBeaconRssi());
        assertEquals("-60", value.getText().toString());

        // the Map room beacon heard at -65 is under the threshold (its line red, nothing triggered); at -50 it triggers its content
        BeaconDebugFragment debug = beaconDebug(root);
        TextView triggered = debug.findViewById(R.id.beacon_debug_item_triggered_title);
        TextView winners = debug.findViewById(R.id.beacon_debug_winner_buffer);
        // Each strength is sent four times before the checks.
        for (int i = 0; i < 4; i++) range(debug, -65);
        // Only the span over the first character of the winner buffer is read: it is red while the
        // beacon heard at -65 is below the -60 threshold, and black once it is heard at -50.
        assertEquals(Color.RED, ((Spanned) winners.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("", triggered.getText().toString());
        for (int i = 0; i < 4; i++) range(debug, -50);
        assertEquals(Color.BLACK, ((Spanned) winners.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("Town map, 1850", triggered.getText().toString());
    }

    @Test
    public void sendLogsSharesTheBeaconLogThroughTheFileProvider() throws Exception {
        NodeActivity root = AppRun.installVariant(1, 11);
        SettingsActivity s = openSettings(root);
        Button send = cell(s, "Beacon logging").findViewById(R.id.send_logs_button);
        // INVISIBLE hides the button but keeps its space; the same row view shows the button once
        // the switch flips, without the list being rebuilt.
        assertEquals(View.INVISIBLE, send.getVisibility());
        toggle(s, "Beacon logging").performClick();
        assertEquals(View.VISIBLE, send.getVisibility());

        send.performClick();
        // Sharing goes through a chooser that wraps the real ACTION_SEND_MULTIPLE intent, which is
        // taken out of its EXTRA_INTENT below.
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> files = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The address is the FileProvider authority and the logs path followed by today's file
        // name; it resolves because setup placed external storage around the log directory.
        assertEquals("content://net.renrarix.pucminas/situate/Logs/" + LoggingFile.fileNameLog, files.get(0).toString());
        // Without the read grant flag, the receiving app could not open the content address.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the receiving app finds today's log file behind the address
        try (Cursor c = s.getContentResolver().query(files.get(0), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(LoggingFile.fileNameLog, c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }
    }

    @Test
    public void appDetailsShowTheVersion() throws Exception {
        SettingsActivity s = openSettings(AppRun.installVariant(1, 11));
        TextView version = cell(s, "Version").findViewById(R.id.settings_section_app_detail_cell_value_text_view);
        // The expected text comes from the package manager, so the test holds for any version
        // name.
        assertEquals(s.getPackageManager().getPackageInfo(s.getPackageName(), 0).versionName, version.getText().toString());
    }
}
