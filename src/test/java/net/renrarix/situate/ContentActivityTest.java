/*
 * Tests ContentActivity's ViewPager2, with one page per content of a section, after installing
 * variant (1, 11) and opening a section row and then a content row. page() moves the pager and
 * waits for the fragment that ViewPager2's FragmentStateAdapter registers under the tag "f" plus
 * the item ID. Each test checks the fragment class for each content type and what that fragment
 * does: the web view's URL, the video player launch, viewer intents for images and PDFs, an indoor
 * map after state restore, fallback pages, and offline caching. One test edits the server's data
 * with server.put before installing, so the app downloads the altered records.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import contentserver.ContentServer;

import net.renrarix.situate.Maps.MapTabsTest;
import net.renrarix.situate.Maps.MapsGpsFragment;
import net.renrarix.situate.Video.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The content pager: a page per content of the section, one fragment per content type. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the section at the root list's row, then the content at the section's row. */
    static ContentActivity openContent(NodeActivity root, int sectionRow, int contentRow) {
        ((ListView) root.findViewById(R.id.activity_nodes_list_view)).performItemClick(null, sectionRow, 0);
        // Each step expects the tap to start the next activity, which follow returns.
        NodeActivity section = AppRun.follow(NodeActivity.class, 5000);
        ((ListView) section.findViewById(R.id.activity_nodes_list_view)).performItemClick(null, contentRow, 0);
        return AppRun.follow(ContentActivity.class, 5000);
    }

    static Fragment page(ContentActivity content, int position) {
        ViewPager2 pager = content.findViewById(R.id.activity_content_view_pager);
        // smoothScroll false jumps straight to the page. The fragment is only created once the
        // page is attached, hence the wait that follows.
        pager.setCurrentItem(position, false);
        AppRun.waitFor(() -> content.getSupportFragmentManager().findFragmentByTag("f" + position) != null, 2000);
        // The "f" + position tag holds while the adapter keeps item IDs equal to positions.
        return content.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void pagerStartsOnTheTappedContentWithAFragmentPerType() {
        NodeActivity root = AppRun.installVariant(1, 11);
        // Garden: video, web page, twitter, outdoor map; its web page is tapped
        ContentActivity garden = openContent(root, 5, 2);
        ViewPager2 pager = garden.findViewById(R.id.activity_content_view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        Fragment web = page(garden, 1);
        assertTrue(web instanceof ContentWebPageFragment);
        WebView webView = web.getView().findViewById(R.id.fragment_content_web_page_web_view);
        // The shadow web view records the last URL passed to loadUrl, which is the web page's file
        // as served by the local server.
        assertEquals("http://localhost/files/opening_hours.html", shadowOf(webView).getLastLoadedUrl());

        assertTrue(page(garden, 2) instanceof ContentTwitterFragment);
        assertTrue(page(garden, 3) instanceof MapsGpsFragment);

        // The video page is visited last. Its play button must start VideoPlayerActivity with a
        // local .mp4 file path.
        Fragment video = page(garden, 0);
        assertTrue(video instanceof ContentVideoFragment);
        assertTrue(AppRun.screenTexts(garden).contains("Restoring the garden"));
        video.getView().findViewById(R.id.fragment_content_video_play_button).performClick();
        VideoPlayerActivity player = AppRun.follow(VideoPlayerActivity.class, 5000);
        String path = player.getIntent().getStringExtra(VideoPlayerActivity.FILE_PATH);
        assertTrue(path, path.startsWith("file:/") && path.endsWith(".mp4"));
    }

    @Test
    public void imageAndPdfOpenInAViewerThroughTheFileProviderOrOfferTheStore() throws Exception {
        NodeActivity root = AppRun.installVariant(1, 11);
        // Ground floor: image, file, audio, indoor map; its image is tapped
        ContentActivity ground = openContent(root, 4, 1);

        // no image viewer: the store search is offered
        page(ground, 0).getView().findViewById(R.id.fragment_content_image_image_view).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> false, 100);
        assertEquals("market://search?q=Image Viewer&c=apps", AppRun.nextStarted().getData().toString());

        // with a PDF viewer, the file opens in it through the FileProvider
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.View");
        shadowOf(ground.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(ground.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        page(ground, 1).getView().findViewById(R.id.open_pdf_text_view).performClick();
        Intent open = AppRun.nextStarted();
        assertEquals("application/pdf", open.getType());
        String uri = open.getData().toString();
        // The URI's authority must equal the application ID, which is the FileProvider authority
        // that this assertion requires.
        assertTrue(uri, uri.startsWith("content://" + BuildConfig.APPLICATION_ID + "/") && uri.endsWith(".pdf"));
    }

    /** An indoor map restored with its screen, as after the system ended the app, lays out its floor plan again. */
    @Test
    public void indoorMapRestoredWithItsScreenShowsItsPlan() {
        NodeActivity root = AppRun.installVariant(1, 11);
        // Ground floor: its indoor map is tapped
        Intent open = openContent(root, 4, 4).getIntent();
        Bundle saved = new Bundle();
        // The first activity runs through setup and writes its state into saved. A second activity
        // built from the same intent is then given that bundle, as Android does when it recreates
        // the screen.
        Robolectric.buildActivity(ContentActivity.class, open).setup().saveInstanceState(saved);
        ContentActivity restored = Robolectric.buildActivity(ContentActivity.class, open).setup(saved).get();
        // The restored indoor map lays out 5 children in its plan.
        assertEquals(5, MapTabsTest.indoorPlan(restored).getChildCount());
    }

    @Test
    public void anUnknownTypeOrAMissingMapShowsTheFailedToLoadPage() throws Exception {
        // Content 208 gets a type the app does not know, and content 210 points to outdoor map
        // 799, which the test expects to be absent. Pages 2 and 3 hold these two contents.
        server.put("Content", 208, "type", "podcast");
        server.put("Content", 210, "outdoor_map_id", 799);
        NodeActivity root = AppRun.installVariant(1, 11);
        // Row 1 opens the video, so pages 2 and 3 are only created when page() moves to them.
        ContentActivity garden = openContent(root, 5, 1);
        assertTrue(page(garden, 2) instanceof ContentFailedToLoadFragment);
        assertTrue(page(garden, 3) instanceof ContentFailedToLoadFragment);
    }

    @Test
    public void webPageOfflineShowsItsWarningAndReadsTheCache() {
        NodeActivity root = AppRun.installVariant(1, 11);
        // With no active network set before opening, the web fragment sees itself offline, shows
        // the warning and switches to cache-first loading.
        shadowOf((ConnectivityManager) root.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ContentActivity garden = openContent(root, 5, 2);
        View web = page(garden, 1).getView();
        assertTrue(AppRun.screenTexts(garden).contains("Opening hours need a connection."));
        WebView webView = web.findViewById(R.id.fragment_content_web_page_web_view);
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.getSettings().getCacheMode());
    }
}
