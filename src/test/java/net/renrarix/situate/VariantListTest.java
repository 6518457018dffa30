/*
 * Drives the variant list end to end against a local content server. Each test starts the app and
 * opens an application's variant list through a kept ActivityController. It then taps variants and
 * answers the dialogs the list raises, and checks the Room rows, stored files, Firebase topic
 * subscriptions and started intents. Installing leaves the list stopped under the variant's root
 * section, and backToList restarts it, so the tests interleave controller lifecycle calls with the
 * activities the app starts itself. Updates are staged by changing a record on the server and show
 * up as Update rows per variant; tests read these before confirming and expect none after a full
 * download.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Form;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.adapters.VariantAdapter;
import net.renrarix.situate.utils.Settings;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The variant list: open an app, download a variant, size confirmation, open an installed variant,
 *  update from the variant's menu, failed item downloads, uninstall. */
@RunWith(RobolectricTestRunner.class)
public class VariantListTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void openingAnAppShowsItsHeaderAndVariants() {
        AppRun.startApp();
        // The wait ends once the application's image file exists and is non-empty, or after 5000
        // ms; its result is not asserted.
        AppRun.waitFor(() -> { // the start's image downloads go on after the list shows
            File image = net.renrarix.situate.RoomDb.entity.applications.find(1).imageFile(RuntimeEnvironment.getApplication());
            return image != null && image.length() > 0;
        }, 5000);
        VariantListActivity list = open(1).get();
        AppRun.waitFor(() -> ((ImageView) list.findViewById(R.id.activity_variant_list_image)).getDrawable() != null, 5000);

        List<String> texts = AppRun.screenTexts(list);
        // The expected size texts are built from the stored byte counts with the same formatting
        // helper, so they follow whatever sizes the server reports.
        String fullSize = DatabaseUtils.humanReadableByteCount(Variant.find(11L).file_size, true);
        String shortSize = DatabaseUtils.humanReadableByteCount(Variant.find(12L).file_size, true);
        // The list's visible texts must be exactly these, in this order: the header's name and
        // description, then each variant's name followed by its size.
        assertEquals(Arrays.asList("Old Town Museum", "Maps, sounds and stories of the old town.", "Full tour", fullSize, "Short tour", shortSize), texts);
        assertTrue(Variant.find(11L).file_size > 1000);
        assertNotNull(((ImageView) list.findViewById(R.id.activity_variant_list_image)).getDrawable());
        // The download icon marks a variant that is not yet installed.
        assertEquals(R.drawable.ic_download_dark, statusIcon(list, 11));
    }

    @Test
    public void downloadingAVariantInstallsItAndOpensItsRootSection() {
        AppRun.startApp();
        VariantListActivity list = open(1).get();
        AppRun.tapVariant(list, 11);

        // Tapping a variant that is not installed shows the pre-download dialog activity, then the
        // progress dialog activity, and then starts the root section.
        Activity pre = AppRun.follow(VariantListActivity.PreProgressDownloadDialogAlertDialog.class, 10000);
        assertTrue(AppRun.screenTexts(pre).toString(), AppRun.screenTexts(pre).contains(list.getString(R.string.alert_dialog_install_new_content_title)));
        Activity progress = AppRun.follow(VariantListActivity.ProgressDownloadDialogAlertDialog.class, 10000);
        Intent opened = awaitStarted(NodeActivity.class, 60000);

        assertEquals("100%", text(progress, R.id.alert_dialog_process_download_progress_bar_percentage));
        // The items text must read N/N with the same number of two or more digits on both sides,
        // for example 12/12; the back-reference makes 12/13 fail.
        assertTrue(text(progress, R.id.alert_dialog_process_download_progress_bar_items).matches("(\\d{2,})/\\1")); // all of the variant's items
        assertTrue(Variant.find(11L).installed);
        assertTrue(Update.findByVariant(11L).isEmpty());
        assertEquals("Ground floor", Node.find(102L).name);
        // Downloaded files are stored under contents_files/ followed by the content id, keeping
        // their file names.
        assertTrue(new File(list.getFilesDir(), "contents_files/204/visitor_guide.pdf").isFile());
        // Installing subscribes to the topic that topic() builds from the package name, the
        // variant string resource and the variant id.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic(list, 11)));
        // The root section opened after installing variant 11 is node 101.
        assertEquals(101L, opened.getLongExtra("NODE_ID", 0));
        assertEquals(11L, opened.getLongExtra(VariantListActivity.VARIANT_REMOTE_ID, 0));
        NodeActivity node = AppRun.launch(NodeActivity.class, opened);
        assertTrue(AppRun.screenTexts(node).contains("Welcome"));
    }

    @Test
    public void aVariantAboveTheSizeLimitAsksFirstAndNoDownloadsNothing() throws Exception {
        // A 60,000,000-byte file, served for a new video content in variant 12, makes the download
        // big enough to raise the warning, and the message shows it as 60.0 MB.
        server.putFile("tour_film.mp4", new byte[60_000_000]);
        server.add("Content", new JSONObject("{id:221, variant_id:12, node_id:120, data:{type:'video', name:'Tour film', file:'/files/tour_film.mp4'}}"));
        AppRun.startApp();
        VariantListActivity list = open(1).get();
        AppRun.tapVariant(list, 12);

        AlertDialog warning = awaitDialog(list.getString(R.string.variant_download_parser_download_warning_message_pre));
        assertTrue(message(warning), message(warning).contains("60.0 MB"));
        // Negative cancels before anything is stored, as the four checks below confirm.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A wait on a condition that never holds just lets a second of work run, so a download
        // started in error would have time to show up.
        AppRun.waitFor(() -> false, 1000);

        assertFalse(Variant.find(12L).installed);
        assertTrue(Update.findByVariant(12L).isEmpty());
        assertNull(Node.find(120L));
        assertNoneStarted(VariantListActivity.ProgressDownloadDialogAlertDialog.class, NodeActivity.class);
    }

    @Test
    public void checkingForUpdatesOnOpeningDownloadsTheChangesSinceTheLastUpdate() throws Exception {
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        // Installs and then returns to the list, so the next tap takes the installed-variant path
        // with its update check.
        install(c, 12);
        backToList(c);
        // Changing one node on the server is what yields exactly one Update row at the next check.
        server.put("Node", 120, "name", "Short tour (revised)");

        AppRun.tapVariant(c.get(), 12);
        answerCheckForUpdate(c.get(), R.id.alert_dialog_yes);
        AlertDialog confirm = awaitDialog(c.get().getString(R.string.file_size_alert_dialog_variant_download_message_part1));
        // The Update rows are written before the size confirmation shows, so the pending change
        // can be read here: exactly one, for node 120.
        List<Update> changes = Update.findByVariant(12L);
        assertEquals(1, changes.size());
        assertEquals(120L, (long) changes.get(0).remote_id);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent opened = awaitStarted(NodeActivity.class, 30000);

        assertEquals("Short tour (revised)", Node.find(120L).name);
        assertTrue(Update.findByVariant(12L).isEmpty());
        // After the update, the app opens variant 12's root section, node 120.
        assertEquals(120L, opened.getLongExtra("NODE_ID", 0));
    }

    @Test
    public void anInstalledVariantOpensAsItIsOnNoLaterOrCancelAndAsksAgainOnceTheCheckTimeHasPassed() throws Exception {
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        install(c, 12);
        backToList(c);
        server.put("Node", 120, "name", "Short tour (revised)");

        // no: opens as it is, and the next opening within the update-check time asks nothing
        AppRun.tapVariant(c.get(), 12);
        // No opens the section at once; the next tap, still inside the check interval, opens it
        // without asking, so no dialog is answered there.
        answerCheckForUpdate(c.get(), R.id.alert_dialog_no);
        awaitStarted(NodeActivity.class, 5000);
        AppRun.tapVariant(c.get(), 12);
        awaitStarted(NodeActivity.class, 5000);
        // once the update-check time has passed it asks again; later opens as it is and asks again next time
        int minutes = c.get().getResources().getInteger(R.integer.time_check_for_update);
        // Backdates the last check by the configured interval plus five minutes (an interval of 60
        // gives 65 minutes ago) in yy/MM/dd HH:mm:ss form, so the next tap asks again.
        new Settings(c.get()).setDateTimeCheckForUpdate(new SimpleDateFormat("yy/MM/dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - (minutes + 5) * 60000L)));
        AppRun.tapVariant(c.get(), 12);
        answerCheckForUpdate(c.get(), R.id.alert_dialog_later);
        awaitStarted(NodeActivity.class, 5000);
        // yes, then cancel on the size confirmation: opens as it is, the change stays queued
        AppRun.tapVariant(c.get(), 12);
        answerCheckForUpdate(c.get(), R.id.alert_dialog_yes);
        // Cancelling the size confirmation still opens the section and leaves the change queued,
        // which the last two asserts check.
        awaitDialog(c.get().getString(R.string.file_size_alert_dialog_variant_download_message_part1))
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitStarted(NodeActivity.class, 5000);

        assertEquals("Short tour", Node.find(120L).name);
        assertEquals(1, Update.pendingUpdates(12L).size());
    }

    @Test
    public void theVariantMenusUpdateDownloadsTheChangesThroughTheVariantList() throws Exception {
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        NodeActivity node = install(c, 12);
        server.put("Node", 120, "name", "Short tour (revised)");

        // The update menu item opens a confirmation dialog activity; Yes starts the variant list
        // with SINGLE_TOP and CLEAR_TOP, which is checked below.
        shadowOf(node).clickMenuItem(R.id.menu_variant_action_updates);
        Activity ask = AppRun.follow(VariantActivity.AlertDialogCheckForUpdateVariantActivity.class, 5000);
        ask.findViewById(R.id.alert_dialog_yes).performClick();
        Intent update = awaitStarted(VariantListActivity.class, 5000);
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && (update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The test delivers that intent to the kept list itself: restart, hand it over through
        // onNewIntent, then resume, after which the list raises the size confirmation.
        c.restart();
        c.newIntent(update);
        c.resume();
        awaitDialog(c.get().getString(R.string.file_size_alert_dialog_variant_download_message_part1))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(NodeActivity.class, 30000);

        assertEquals("Short tour (revised)", Node.find(120L).name);
        assertTrue(Update.findByVariant(12L).isEmpty());
    }

    @Test
    public void aFailedItemIsCountedAndReportedAndARetryFetchesOnlyWhatFailed() throws Exception {
        // The server fails content 220 while variant 12 downloads.
        server.failItem("Content", 220, true);
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        AppRun.tapVariant(c.get(), 12);

        // The error dialog appears after the rest is stored; the failed item remains as one Update
        // row with a failure count of 1, and node 120 keeps its first name.
        AlertDialog error = awaitDialog(c.get().getString(R.string.error_downloading_app_data));
        List<Update> left = Update.findByVariant(12L);
        assertEquals(1, left.size());
        assertEquals(220L, (long) left.get(0).remote_id);
        assertEquals(1L, (long) left.get(0).failed_download_count);
        assertEquals("Short tour", Node.find(120L).name);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(NodeActivity.class, 5000);
        // The failed download still opens the section, so the list is paused and stopped as
        // install() would leave it, and then brought back.
        c.pause().stop();
        backToList(c);
        // With an item still pending, the row shows the download icon and not the chevron of a
        // complete install.
        assertEquals(R.drawable.ic_download_dark, statusIcon(c.get(), 12));

        // the server serves the item again, republished; the retry fetches it alone
        server.failItem("Content", 220, false);
        server.put("Content", 220, "overview", "The five objects to see, again");
        AppRun.tapVariant(c.get(), 12);
        answerCheckForUpdate(c.get(), R.id.alert_dialog_yes);
        AlertDialog confirm = awaitDialog(c.get().getString(R.string.file_size_alert_dialog_variant_download_message_part1));
        // Every queued row must be for content 220, so nothing else in the variant is fetched
        // again.
        List<Update> retry = Update.findByVariant(12L);
        assertFalse(retry.isEmpty());
        for (Update u : retry) assertEquals(220L, (long) u.remote_id);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(NodeActivity.class, 30000);

        assertEquals("The five objects to see, again", Content.find(220L).overview);
        assertTrue(Update.findByVariant(12L).isEmpty());
        // Once nothing is pending, the row shows the chevron of an installed variant.
        assertEquals(R.drawable.ic_content_chevron_right_black, statusIcon(c.get(), 12));
    }

    @Test
    public void uninstallingAVariantByLongPressRemovesItsRowsFilesAndTopic() {
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        install(c, 11);
        backToList(c);
        VariantListActivity list = c.get();
        assertEquals(R.drawable.ic_content_chevron_right_black, statusIcon(list, 11));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic(list, 11)));

        // A long press on the row's card opens the delete confirmation activity.
        row(list, 11).findViewById(R.id.card).performLongClick();
        Activity confirm = AppRun.follow(VariantAdapter.AlertDialogDeleteVariantActivity.class, 5000);
        confirm.findViewById(R.id.alert_dialog_ok).performClick();
        // Half a second of work lets the removal run before the checks.
        AppRun.waitFor(() -> false, 500);

        assertFalse(Variant.find(11L).installed);
        assertNull(Node.find(101L));
        assertNull(Content.find(203L));
        assertNull(Page.find(301L));
        assertTrue(Beacon.findByVariant(11L).isEmpty());
        assertTrue(Form.findAllByVariant(11L).isEmpty());
        // The variant's content files are removed by deleting the whole directory for content 204.
        assertFalse(new File(list.getFilesDir(), "contents_files/204").exists());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic(list, 11)));
        assertEquals(R.drawable.ic_download_dark, statusIcon(list, 11));
    }

    /** A variant without files, once downloaded, checks for update into an "Update available" of 0 B and downloads the change. */
    @Test
    public void updatingAVariantWithoutFilesShowsZeroBytesAndDownloadsTheChange() throws Exception {
        // Blank thumbnail fields leave the variant with nothing to download, so the later update
        // totals 0 B.
        server.put("Node", 120, "thumbnail", ""); // the short tour's only file
        server.put("Node", 120, "thumbnail_versions", "");
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        install(c, 12);
        backToList(c);
        server.put("Node", 120, "name", "Short tour (revised)");

        AppRun.tapVariant(c.get(), 12);
        answerCheckForUpdate(c.get(), R.id.alert_dialog_yes);
        AlertDialog confirm = awaitDialog(c.get().getString(R.string.file_size_alert_dialog_variant_download_message_part1));
        assertEquals(c.get().getString(R.string.file_size_alert_dialog_variant_download_title),
                ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The spaces around 0 B keep the check from passing on a larger size such as 10 B.
        assertTrue(message(confirm), message(confirm).contains(" 0 B "));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(NodeActivity.class, 30000);

        assertEquals("Short tour (revised)", Node.find(120L).name);
    }

    /** The menu's update on a section opened directly (no variant list below) starts a new variant list that downloads the change. */
    @Test
    public void theVariantMenusUpdateWithNoVariantListBelowDownloadsThroughANewOne() throws Exception {
        // Installs without a variant list activity on the stack, which is the case this test
        // covers.
        AppRun.installVariant(1, 12);
        server.put("Node", 120, "name", "Short tour (revised)");
        Intent direct = new Intent(RuntimeEnvironment.getApplication(), NodeActivity.class) // as a notification opens it
                .putExtra("NODE_ID", 120L).putExtra(VariantListActivity.VARIANT_REMOTE_ID, 12L);
        // Launches the section fresh with the two extras the list would pass: the node id and the
        // variant's remote id.
        NodeActivity node = AppRun.launch(NodeActivity.class, direct);

        shadowOf(node).clickMenuItem(R.id.menu_variant_action_updates);
        AppRun.follow(VariantActivity.AlertDialogCheckForUpdateVariantActivity.class, 5000).findViewById(R.id.alert_dialog_yes).performClick();
        // With no list below it, Yes starts a new VariantListActivity, which the test follows
        // instead of replaying the intent on a kept controller.
        VariantListActivity list = AppRun.follow(VariantListActivity.class, 5000);
        awaitDialog(list.getString(R.string.file_size_alert_dialog_variant_download_message_part1))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(NodeActivity.class, 30000);

        assertEquals("Short tour (revised)", Node.find(120L).name);
        assertTrue(Update.findByVariant(12L).isEmpty());
    }

    /** Uninstalling a variant by long-press removes its GPS points. */
    @Test
    public void uninstallingAVariantRemovesItsGpsPoints() {
        AppRun.startApp();
        ActivityController<VariantListActivity> c = open(1);
        install(c, 11);
        backToList(c);
        // Variant 11 comes with three GPS points, so the removal below is seen to delete
        // something.
        assertEquals(3, GpsPoint.getAllByVariant(11L).size());

        row(c.get(), 11).findViewById(R.id.card).performLongClick();
        AppRun.follow(VariantAdapter.AlertDialogDeleteVariantActivity.class, 5000).findViewById(R.id.alert_dialog_ok).performClick();
        AppRun.waitFor(() -> false, 500);

        assertFalse(Variant.find(11L).installed);
        // Checks every remaining point, not only a per-variant query, so a point still tagged with
        // variant 11 fails and is named by its id.
        for (GpsPoint point : GpsPoint.getAll()) assertFalse("GPS point " + point.remote_id + " left", point.variant_id == 11L);
    }

    // ---- helpers ----

    /** Downloads the variant from its list as a person would; the list goes under its root section. */
    private static NodeActivity install(ActivityController<VariantListActivity> c, long variantId) {
        // The 60000 ms timeout covers a full download; afterwards the list is paused and stopped,
        // as it would be with the section over it.
        AppRun.tapVariant(c.get(), variantId);
        NodeActivity node = AppRun.follow(NodeActivity.class, 60000);
        c.pause().stop();
        return node;
    }

    /** Back from the variant's screens to its list. */
    private static void backToList(ActivityController<VariantListActivity> c) {
        // Restarts and resumes the stopped list, then lets 100 ms of pending work run before
        // returning.
        c.restart().resume();
        AppRun.waitFor(() -> false, 100);
    }

    /** Answers the check-for-update dialog the list asked with, and hands the answer back to the list. */
    private static void answerCheckForUpdate(VariantListActivity list, int button) {
        // The dialog is its own activity started by the list, and the helper hands its request
        // intent, result code and result data to the list by hand.
        Activity ask = AppRun.follow(VariantListActivity.CheckForUpdateAlertDialog.class, 5000);
        ask.findViewById(button).performClick();
        shadowOf(list).receiveResult(ask.getIntent(), shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
    }

    /** Waits for a dialog whose message contains the text. */
    private static AlertDialog awaitDialog(String text) {
        // Polls for up to 30000 ms until the latest dialog is a showing AlertDialog whose message
        // contains the text; on a timeout, the assert below fails with a message naming the text.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message((AlertDialog) ShadowDialog.getLatestDialog()).contains(text), 30000);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog saying " + text, d instanceof AlertDialog && message((AlertDialog) d).contains(text));
        return (AlertDialog) d;
    }

    private static String message(AlertDialog d) {
        TextView m = d.findViewById(android.R.id.message);
        // A dialog without a message view gives empty text instead of throwing.
        return m == null ? "" : m.getText().toString();
    }

    private static void assertNoneStarted(Class<?>... classes) {
        Intent i;
        // Drains every started intent still queued and checks that none targets any of the given
        // classes by full class name; intents without a component pass.
        while ((i = AppRun.nextStarted()) != null) {
            for (Class<?> cls : classes) assertFalse(cls.getSimpleName() + " started", i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** Opens the app's variant list with the intent the app list builds, keeping its controller. */
    private static ActivityController<VariantListActivity> open(int appRemoteId) {
        // The intent carries only the application's remote id; after setup, 200 ms of work run
        // before the controller is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VariantListActivity.class);
        intent.putExtra(VariantListActivity.APPLICATION_REMOTE_ID, appRemoteId);
        ActivityController<VariantListActivity> c = Robolectric.buildActivity(VariantListActivity.class, intent).setup();
        AppRun.waitFor(() -> false, 200);
        return c;
    }

    private static View row(VariantListActivity list, long variantId) {
        ListView lv = list.findViewById(R.id.activity_variant_list_list_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            // Builds a fresh view for the matching Variant item, skipping items of other types,
            // instead of reading a visible child.
            if (item instanceof Variant && ((Variant) item).remote_id == variantId) return lv.getAdapter().getView(i, null, lv);
        }
        throw new AssertionError("no variant " + variantId);
    }

    private static int statusIcon(VariantListActivity list, long variantId) {
        ImageView status = row(list, variantId).findViewById(R.id.cell_variant_download_status);
        // Compares drawables by the resource id they were created from, which the Robolectric
        // shadow records.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    /** Waits for the app to start an activity of the class (skipping others) and returns its intent. */
    private static Intent awaitStarted(Class<?> cls, long timeoutMs) {
        Intent[] found = new Intent[1];
        // The lambda stores the match in a one-element array because locals captured by a lambda
        // must be effectively final.
        AppRun.waitFor(() -> (found[0] = AppRun.started(cls)) != null, timeoutMs);
        if (found[0] == null) throw new AssertionError("the app did not start " + cls.getSimpleName());
        return found[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String topic(Activity a, long variantId) {
        // The package name, the variant string resource and the id are joined with no separator.
        return a.getPackageName() + a.getString(R.string.variant) + variantId;
    }
}
