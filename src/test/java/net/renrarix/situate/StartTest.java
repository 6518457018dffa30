package net.renrarix.situate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.applications;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The app's start: the launcher, the update from the content server, the app list. Also the README's start command,
 *  which prints what the screen it reaches shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        // a download cut off by the stop would fail and send the next test's launcher to the app list
        AppRun.downloadsDone(10000);
        server.stop();
    }

    @Test
    public void launcherReachesAppListWithTheServersApps() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppListActivity list = AppRun.follow(AppListActivity.class, 20000);
        AppRun.waitFor(() -> AppRun.screenTexts(list).contains("Old Town Museum"), 5000);
        List<String> texts = AppRun.screenTexts(list);
        System.out.println("Screen reached: " + list.getClass().getSimpleName() + "\n  " + String.join("\n  ", texts));
        assertTrue(texts.toString(), texts.contains("Old Town Museum"));
        assertTrue(applications.all().size() >= 2);
        assertTrue("container header", texts.contains("Oxford Heritage Guides"));
        assertTrue("admin pages", AdminPage.all().size() == 2);
        assertTrue("thumbnail", AppRun.waitFor(() -> applications.find(1).thumbnailFile(list) != null, 5000));
    }

    /** The launcher paused and resumed while it updates opens the app list once. */
    @Test
    public void launcherResumedDuringTheUpdateOpensTheAppListOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().resume();
        AppRun.follow(AppListActivity.class, 20000);
        assertFalse("the app list opened again", AppRun.waitFor(() -> AppRun.started(AppListActivity.class) != null, 5000));
    }
}
