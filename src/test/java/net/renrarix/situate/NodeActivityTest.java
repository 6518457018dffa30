/*
 * Exercises the section screen of installed variant 11 under Robolectric, with a content server
 * per test. The tests cover the list's order and taps, back navigation, the bottom bar, the
 * three-tap debug entry, a dark-themed menu and UTC start times read on a device west of UTC.
 * Screens are reached through AppRun, and each activity a tap starts is read with follow or
 * nextStarted. click finds a bar item by its label anywhere in a view tree.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import contentserver.ContentServer;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.Maps.MapTabsActivity;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The section screen of an installed variant: its header, list, taps, up/back, bottom bar and the hidden debug entry. */
@RunWith(RobolectricTestRunner.class)
public class NodeActivityTest {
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
    public void sectionListsContentsThenChildrenAndNavigatesDownUpAndHome() {
        NodeActivity root = AppRun.installVariant(1, 11);
        assertEquals("Old Town Museum", AppRun.screenTexts(root).get(0));
        assertEquals(View.VISIBLE, root.findViewById(R.id.activity_node_header_image_view).getVisibility());
        ListView list = root.findViewById(R.id.activity_nodes_list_view);
        // header, the root's three contents, then its three child sections
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(3) instanceof Content);
        assertEquals(102L, (long) ((Node) list.getAdapter().getItem(4)).remote_id);

        // Tapping a section replaces the screen rather than stacking on it, so the root finishes.
        list.performItemClick(null, 4, 0);
        NodeActivity ground = AppRun.follow(NodeActivity.class, 5000);
        assertTrue(root.isFinishing());
        assertEquals("Ground floor", AppRun.screenTexts(ground).get(0));
        assertTrue(AppRun.screenTexts(ground).contains("Town map, 1850"));

        ListView groundList = ground.findViewById(R.id.activity_nodes_list_view);
        // Row 1 follows the header, so it is the ground floor's first content, 203.
        groundList.performItemClick(null, 1, 0);
        Intent content = AppRun.nextStarted();
        assertEquals(ContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(203L, content.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(102L, content.getLongExtra("NODE_ID", 0));

        // back from a section opens its parent
        ground.onBackPressed();
        // Back from section 102 opens its parent, the root 101.
        NodeActivity parent = AppRun.follow(NodeActivity.class, 5000);
        assertEquals(101L, (long) parent.mNode.remote_id);

        // the bottom bar: Home opens the root, Maps the variant's maps
        ground = AppRun.launch(NodeActivity.class, new Intent(ground.getIntent()));
        // ground was finished by back, so it is relaunched from a copy of its intent before its
        // bar is used.
        click(ground.findViewById(R.id.space), ground.getString(R.string.title_button_home));
        assertEquals(101L, (long) AppRun.follow(NodeActivity.class, 5000).mNode.remote_id);
        click(parent.findViewById(R.id.space), parent.getString(R.string.title_button_map));
        assertEquals(11L, AppRun.follow(MapTabsActivity.class, 5000).getIntent().getLongExtra("VARIANT_REMOTE_ID", 0));

        // back at the root leaves the variant for the list under it
        parent.onBackPressed();
        // Back at the root only finishes the screen; nextStarted returning null shows no new
        // activity was started.
        assertTrue(parent.isFinishing());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void threeTapsOnTheActionBarOfferTheDebugScreens() {
        NodeActivity root = AppRun.installVariant(1, 11);
        View bar = root.getSupportActionBar().getCustomView();
        bar.performClick();
        bar.performClick();
        // Two taps on the action bar's custom view show no dialog; the third opens one.
        assertNull(ShadowDialog.getLatestDialog());
        bar.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming opens the beacon debug screen for this variant and app, 11 and 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent debug = AppRun.follow(BeaconDebugFragment.class, 5000).getIntent();
        assertEquals(11L, debug.getLongExtra("VARIANT_REMOTE_ID", 0));
        assertEquals(1, debug.getIntExtra("APP_REMOTE_ID", 0));
    }

    @Test
    public void darkThemeOpensSectionContentHighlightsAndPage() throws Exception {
        JSONObject style = AppRun.store().getJSONArray("apps").getJSONObject(0).getJSONObject("properties").getJSONObject("style");
        // App 1's style gets the dark font theme before the variant is installed, so the section
        // screen reads it.
        server.put("apps", 1, "style", style.put("font_colour_theme", "dark"));
        NodeActivity root = AppRun.installVariant(1, 11);
        // The dark theme picks menu_variant_dark as the toolbar menu.
        assertEquals(R.menu.menu_variant_dark, root.menuColorTheme);
        Menu menu = ((Toolbar) root.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertNotNull(menu.findItem(R.id.menu_variant_action_bookmark));

        // Item id 0 is the first page, Visiting.
        menu.performIdentifierAction(0, 0);
        assertEquals("Visiting", AppRun.screenTexts(AppRun.follow(PageActivity.class, 5000)).get(0));
        menu.performIdentifierAction(R.id.menu_bookmark_list, 0);
        assertTrue(AppRun.screenTexts(AppRun.follow(BookmarkListActivity.class, 5000)).contains(root.getString(R.string.title_button_home)));
        ((ListView) root.findViewById(R.id.activity_nodes_list_view)).performItemClick(null, 2, 0);
        // Row 2 of the root list is a content, About the museum.
        ContentActivity about = AppRun.follow(ContentActivity.class, 5000);
        assertTrue(AppRun.screenTexts(about).contains("About the museum"));
    }

    /** Start times are UTC: a section and a content that started an hour ago show on a device west of UTC. */
    @Test
    public void startedSectionAndContentShowOnADeviceWestOfUtc() throws Exception {
        // The default zone is saved and restored in finally, so later tests in this JVM keep it.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A UTC time an hour ago with a Z suffix, for example 14:00Z at 15:00 UTC. Read as New
            // York time, that is 18:00 or 19:00 UTC, hours in the future, and the section would
            // not have started.
            String anHourAgo = utc.format(new Date(System.currentTimeMillis() - 3600000L));
            server.put("Node", 102, "start_time", anHourAgo);
            server.put("Content", 203, "start_time", anHourAgo);
            ListView list = AppRun.installVariant(1, 11).findViewById(R.id.activity_nodes_list_view);
            // Row 4 must still be section 102, so the started section is listed.
            assertEquals(102L, (long) ((Node) list.getAdapter().getItem(4)).remote_id);
            list.performItemClick(null, 4, 0);
            assertTrue(AppRun.screenTexts(AppRun.follow(NodeActivity.class, 5000)).contains("Town map, 1850"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Clicks the view group holding a text, as a person taps a bar item. */
    static boolean click(View v, String text) {
        // Depth first: a group holding a TextView with this exact text is clicked itself, not the
        // label. true stops the search. Views that are not groups yield false.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof TextView && text.equals(((TextView) c).getText().toString())) {
                    return g.performClick();
                }
                if (click(c, text)) return true;
            }
        }
        return false;
    }
}
