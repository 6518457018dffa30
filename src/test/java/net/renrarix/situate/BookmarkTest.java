/*
 * Exercises bookmarking through Robolectric, with a local ContentServer started before each test
 * and stopped after it. starRootAndWelcome installs variant (1, 11) and stars root section 101
 * from the toolbar menu. It then opens content 201 and taps its star three times, so 201 ends up
 * starred, and it checks the Firebase Analytics log for both a bookmark and a remove_bookmark
 * event. The tests open the variant's highlights list or, through openGlobalHighlights, the
 * app-wide list. They open rows, delete one row by long press and confirmation, then delete
 * everything, and they check the adapter, the BookmarkedItem table and the empty-list text.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** Starring sections and contents, and the variant's and the global lists of highlights. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * performIdentifierAction on this toolbar menu runs the same item handler as a tap, so no view
     * has to be found for the item.
     */
    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /** Stars the root section and its first content (Welcome), the way a person taps the stars. */
    static NodeActivity starRootAndWelcome() {
        NodeActivity root = AppRun.installVariant(1, 11);
        // Stars the root section, which is stored under remote ID 101.
        menu(root).performIdentifierAction(R.id.menu_variant_action_bookmark, 0);
        assertNotNull(BookmarkedItem.getBookmarkedItemByRemoteItemID(101));
        ((ListView) root.findViewById(R.id.activity_nodes_list_view)).performItemClick(null, 1, 0);
        ContentActivity welcome = AppRun.follow(ContentActivity.class, 5000);
        // The first tap stars 201 and the second unstars it, as the null check confirms. The third
        // stars it again, so the helper returns with both highlights present and both analytics
        // events logged.
        menu(welcome).performIdentifierAction(R.id.menu_variant_action_bookmark, 0);
        menu(welcome).performIdentifierAction(R.id.menu_variant_action_bookmark, 0);
        assertNull(BookmarkedItem.getBookmarkedItemByRemoteItemID(201));
        menu(welcome).performIdentifierAction(R.id.menu_variant_action_bookmark, 0);
        // The content's bookmark records the section it was starred in (101), which the highlights
        // list later sends as NODE_ID.
        assertEquals(101L, (long) BookmarkedItem.getBookmarkedItemByRemoteItemID(201).getParent_remote_id());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("bookmark") && l.msg.contains("section_id=101")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("remove_bookmark") && l.msg.contains("content_id=201")));
        return root;
    }

    /**
     * The long-click listener is called directly with a null view and id 0, so the listener must
     * rely only on the position. The latest dialog is assumed to be the confirmation that the long
     * press opened.
     */
    static void longPressAndConfirm(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition never holds, so waitFor spends its whole budget of 50 and gives the
        // confirmed delete time to finish.
        AppRun.waitFor(() -> false, 50);
    }

    @Test
    public void starredSectionAndContentAreListedInMyHighlightsToOpenAndDelete() {
        NodeActivity root = starRootAndWelcome();
        menu(root).performIdentifierAction(R.id.menu_bookmark_list, 0);
        BookmarkListActivity highlights = AppRun.follow(BookmarkListActivity.class, 5000);
        ListView list = highlights.findViewById(R.id.activity_bookmark_list_view);
        View empty = highlights.findViewById(R.id.bookmark_list_empty_text);
        // There are two rows, the section and the content, so the empty text stays GONE.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());

        // Row 1 is the content. Its open intent carries content 201, section 101 from the
        // bookmark's parent and variant 11.
        list.performItemClick(null, 1, 0);
        Intent open = AppRun.nextStarted();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(201L, open.getLongExtra("CONTENT_REMOTE_ID", 0));
        assertEquals(101L, open.getLongExtra("NODE_ID", 0));
        assertEquals(11L, open.getLongExtra("VARIANT_REMOTE_ID", 0));

        // Removing row 0, the section, leaves the content's bookmark in place, which shows that
        // deleting a section does not cascade to content starred inside it.
        longPressAndConfirm(list, 0);
        assertNull(BookmarkedItem.getBookmarkedItemByRemoteItemID(101));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0) instanceof Content);

        // Delete-all clears both the adapter and the table, and only then does the empty text
        // become visible.
        menu(highlights).performIdentifierAction(R.id.menu_hightLight_delete_all, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, BookmarkedItem.getAllBookmarkedItem().size());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The section and content highlighted, then the app list's bookmarks item. */
    static BookmarkGlobalListActivity openGlobalHighlights() {
        starRootAndWelcome();
        // The app list is launched with an explicit intent rather than by navigating back from the
        // section screen.
        AppListActivity apps = AppRun.launch(AppListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppListActivity.class));
        menu(apps).performIdentifierAction(R.id.menu_bookmark_list, 0);
        return AppRun.follow(BookmarkGlobalListActivity.class, 5000);
    }

    @Test
    public void globalHighlightsGroupByAppToOpenAndDelete() {
        BookmarkGlobalListActivity global = openGlobalHighlights();
        ListView list = global.findViewById(R.id.activity_bookmark_list_view);
        // There are 3 rows: an app header (item 0) that carries the app's name, then the section
        // and the content.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0) instanceof AppSectionHighlight);
        assertTrue(AppRun.screenTexts(global).contains("Old Town Museum"));

        // Row 1 is the section, so it opens NodeActivity rather than ContentActivity.
        list.performItemClick(null, 1, 0);
        Intent open = AppRun.nextStarted();
        assertEquals(NodeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101L, open.getLongExtra("NODE_ID", 0));
        assertEquals(11L, open.getLongExtra("VARIANT_REMOTE_ID", 0));

        // Row 2 is content 201. After it is deleted, row 1 is still the section's Node, so the
        // header remains.
        longPressAndConfirm(list, 2);
        assertNull(BookmarkedItem.getBookmarkedItemByRemoteItemID(201));
        assertTrue(list.getAdapter().getItem(1) instanceof Node);

        menu(global).performIdentifierAction(R.id.menu_hightLight_delete_all, 0);
        assertEquals(0, BookmarkedItem.getAllBookmarkedItem().size());
        assertEquals(View.VISIBLE, global.findViewById(R.id.bookmark_list_empty_text).getVisibility());
    }

    /** Deleting the last highlights of an app takes its header away too, and the list says it is empty. */
    @Test
    public void deletingAnAppsLastHighlightsTakesItsHeaderAway() {
        BookmarkGlobalListActivity global = openGlobalHighlights();
        ListView list = global.findViewById(R.id.activity_bookmark_list_view);
        // Row 2 is deleted first, so that row 1 still points at the section. The header then loses
        // its last item and goes too, leaving a count of 0.
        longPressAndConfirm(list, 2);
        longPressAndConfirm(list, 1);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, global.findViewById(R.id.bookmark_list_empty_text).getVisibility());
    }
}
