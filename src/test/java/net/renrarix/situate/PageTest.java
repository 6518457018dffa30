/*
 * Checks, under Robolectric with a content server per test, that the section screen's toolbar menu
 * lists variant 11's pages and that PageActivity shows them. One test opens a page and reads the
 * HTML its WebView was given. The other launches PageActivity for a page id the store lacks and
 * expects it to finish and start the app list.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The variant's pages, listed in the section menu and shown by PageActivity. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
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
    public void variantMenuListsItsPagesAndOpensOneWithTheAppsColours() {
        NodeActivity root = AppRun.installVariant(1, 11);
        Menu menu = ((Toolbar) root.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        // Page items take ids 0 and 1, in page order.
        assertEquals("Visiting", menu.findItem(0).getTitle().toString());
        assertEquals("Accessibility", menu.findItem(1).getTitle().toString());

        menu.performIdentifierAction(1, 0);
        PageActivity page = AppRun.follow(PageActivity.class, 5000);
        assertEquals("Accessibility", AppRun.screenTexts(page).get(0));
        // The HTML passed to loadDataWithBaseURL, read back from the WebView's shadow.
        String html = shadowOf((WebView) page.findViewById(R.id.activity_page_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("color: #333333"));
        // Page images point to local files stored under the page's id, 302.
        assertTrue(html.contains("<p>Step-free entrance:</p><img src=\"file:///"));
        assertTrue(html.contains("/page/302/ramp.png"));
    }

    /** A page that is not stored, as after an update took it away, goes back to the app list. */
    @Test
    public void pageThatIsNotStoredGoesBackToTheAppList() {
        NodeActivity root = AppRun.installVariant(1, 11);
        Menu menu = ((Toolbar) root.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        // A copy of the menu item's intent keeps its other extras, and only the page id changes to
        // 399, which is not stored.
        Intent gone = new Intent(menu.findItem(1).getIntent()).putExtra(PageActivity.PAGE_REMOTE_ID, 399L);
        assertTrue(AppRun.launch(PageActivity.class, gone).isFinishing());
        assertNotNull(AppRun.started(AppListActivity.class));
    }
}
