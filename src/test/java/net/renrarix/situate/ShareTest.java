/*
 * Exercises content sharing and the share-your-details bar against a local content server that is
 * started and stopped around each test. The sharing tests register a chat activity that accepts
 * plain-text ACTION_SEND, open a root content by its list row, and drive the toolbar's share
 * submenu. They then check the intent the app starts, its text and, in the first test, the
 * analytics event that is logged. The last test checks that declining hides the bar without
 * posting anything, while accepting posts the content id to the server and flags the content row.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** Sharing a content from its menu, and sharing your details with the venue. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The content server for the test, created in setup and stopped in teardown.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A chat app on the device that takes shared text. */
    static ComponentName chatApp() throws Exception {
        ComponentName chat = new ComponentName("org.example.chat", "org.example.chat.Share");
        // Registers the activity and a plain-text ACTION_SEND intent filter with the shadow
        // package manager, so the share submenu has this app as a target to offer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, send);
        return chat;
    }

    static ContentActivity openRootContent(NodeActivity root, int row) {
        ((ListView) root.findViewById(R.id.activity_nodes_list_view)).performItemClick(null, row, 0);
        return AppRun.follow(ContentActivity.class, 5000);
    }

    @Test
    public void shareMenuSendsAppContentNameAndUrlToTheChosenAppAndRecordsIt() throws Exception {
        ComponentName chat = chatApp();

        NodeActivity root = AppRun.installVariant(1, 11);
        ContentActivity welcome = openRootContent(root, 1);
        Menu menu = ((Toolbar) welcome.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        MenuItem share = menu.findItem(R.id.menu_item_share);
        assertTrue(share.isVisible());
        // Performing the share item fills its submenu; the first submenu item is expected to be
        // the chat app, and the started intent is checked to make sure of it.
        menu.performIdentifierAction(R.id.menu_item_share, 0);
        share.getSubMenu().performIdentifierAction(share.getSubMenu().getItem(0).getItemId(), 0);

        Intent sent = AppRun.nextStarted();
        assertEquals(chat, sent.getComponent());
        // The text is the app name and a colon, the content name, the share URL and a fixed
        // hashtag, separated by spaces.
        assertEquals("Old Town Museum: Welcome http://example.org/old-town-museum #situate", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The analytics event is observed only as a log message under that tag, so the test
        // matches on its name, the content id 201 and the package of the chosen app.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("share_content")
                && l.msg.contains("content_id=201") && l.msg.contains("sharing_content_app=org.example.chat")));
    }

    /** Share after a swipe: the text names the page on screen and its URL. */
    @Test
    public void shareAfterASwipeSendsThePageOnScreen() throws Exception {
        chatApp();
        // Gives content 202 a share URL, so the page reached by the swipe can be shared.
        server.put("Content", 202, "share_url", "http://example.org/about-the-museum");

        ContentActivity welcome = openRootContent(AppRun.installVariant(1, 11), 1);
        ((ViewPager2) welcome.findViewById(R.id.activity_content_view_pager)).setCurrentItem(1, false); // About the museum
        // A zero-timeout wait on a condition that already holds, used so the page change is
        // handled before the menu is read.
        AppRun.waitFor(() -> true, 0);
        Menu menu = ((Toolbar) welcome.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        MenuItem share = menu.findItem(R.id.menu_item_share);
        menu.performIdentifierAction(R.id.menu_item_share, 0);
        share.getSubMenu().performIdentifierAction(share.getSubMenu().getItem(0).getItemId(), 0);

        assertEquals("Old Town Museum: About the museum http://example.org/about-the-museum #situate",
                AppRun.nextStarted().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A content the server sends without a share URL offers no Share in its menu. */
    @Test
    public void contentWithoutAShareUrlOffersNoShare() {
        ContentActivity about = openRootContent(AppRun.installVariant(1, 11), 2);
        Menu menu = ((Toolbar) about.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        // The share item stays in the menu but hidden for row 2's content, which comes without a
        // share URL.
        assertFalse(menu.findItem(R.id.menu_item_share).isVisible());
    }

    @Test
    public void shareDetailsBarAsksThenPostsToTheServerAndTheCrossHidesIt() throws Exception {
        NodeActivity root = AppRun.installVariant(1, 11);
        ContentActivity about = openRootContent(root, 2);
        View bar = about.findViewById(R.id.content_view_share_details_fragment_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(AppRun.screenTexts(about).contains(about.getString(R.string.share_your_details_with_this_company)));
        // No hides the bar at once and posts nothing, as the empty list of shared details on the
        // server shows.
        about.findViewById(R.id.share_details_bottom_bar_no_button).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(0, server.sharedDetails().length());

        // Relaunching with the same intent brings the bar back, so the Yes button can be reached
        // on a fresh screen.
        about = AppRun.launch(ContentActivity.class, about.getIntent());
        about.findViewById(R.id.share_details_bottom_bar_yes_button).performClick();
        // Yes first asks for confirmation in a dialog; only that dialog's positive button starts
        // the post.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The post completes asynchronously, so the test polls the content row for up to 5000 ms
        // until details_shared is set.
        assertTrue(AppRun.waitFor(() -> Content.find(202L).details_shared, 5000));
        assertTrue(Content.find(202L).details_share_confirmation);
        // The first detail share on the server carries content_id 202, the content on screen.
        assertEquals(202, server.sharedDetails().getJSONObject(0).getLong("content_id"));
        assertEquals(View.GONE, about.findViewById(R.id.content_view_share_details_fragment_layout).getVisibility());
    }
}
