/*
 * Drives the login flow of app 2, from a tap on its row in the app list through LoginActivity,
 * against the local content server. openLoginForm waits until the app's login image folder has
 * files before tapping, and signIn fills both fields and presses the button. Each test then
 * follows the next activity started and reads the stored login state back through
 * applications.find(2). Right credentials open the variant list and keep the user logged in for
 * later taps, the variant screen's log-out item clears user and token, and wrong credentials show
 * the error view and start no variant list.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** Apps that require login: the form LoginActivity shows, the stand-in's login, and what it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LoginTest {
    /**
     * Started before each test and stopped after it.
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

    /** Taps the members' app on the app list, once its login image is on the device, and follows to the login form. */
    private static LoginActivity openLoginForm(AppListActivity list) {
        // Polls for up to 5000 ms; listFiles returns null while the folder does not exist, which
        // counts as no image yet.
        AppRun.waitFor(() -> {
            File[] files = applications.find(2).getLoginImageFolder(list).listFiles();
            return files != null && files.length > 0;
        }, 5000);
        // The row is found by its title, and follow waits up to a second for LoginActivity to
        // start.
        AppListTest.row(list, "Members' Gallery").performClick();
        return AppRun.follow(LoginActivity.class, 1000);
    }

    private static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_activity_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_activity_password)).setText(password);
        // Only fills the fields and clicks; callers wait themselves for whatever the app does
        // next.
        login.findViewById(R.id.login_activity_button).performClick();
    }

    /** The form from the app's login settings; the right credentials store the user and open the variant list. */
    @Test
    public void rightCredentialsOpenTheVariantListAndKeepTheUserLoggedIn() {
        AppListActivity list = AppListTest.startApp();
        LoginActivity login = openLoginForm(list);
        assertTrue(AppRun.screenTexts(login).contains("Members only"));
        assertTrue(AppRun.screenTexts(login).contains("Sign in"));
        // The body is a WebView, so its text is checked in the data last passed to
        // loadDataWithBaseURL rather than on screen.
        WebView body = login.findViewById(R.id.login_activity_body);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Sign in with your membership name and password."));
        ImageView image = login.findViewById(R.id.login_activity_image);
        // The image arrives asynchronously, so wait up to 5 s for a drawable before asserting.
        AppRun.waitFor(() -> image.getDrawable() != null, 5000);
        assertNotNull(image.getDrawable());

        // With these credentials the variant list opens for app 2 and the form finishes.
        signIn(login, "member", "gallery2024");
        VariantListActivity variants = AppRun.follow(VariantListActivity.class, 5000);
        assertEquals(2, variants.getIntent().getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));
        assertTrue(login.isFinishing());
        // The stored applications row holds the login flag, the user name and a non-empty token.
        applications app = applications.find(2);
        assertTrue(app.isUserLogIn());
        assertEquals("member", app.user_user_name);
        assertFalse(app.getUser_token().isEmpty());

        // A later tap while logged in still goes through LoginActivity, which finishes at once and
        // forwards to the variant list.
        AppListTest.row(list, "Members' Gallery").performClick();
        assertTrue(AppRun.follow(LoginActivity.class, 1000).isFinishing());
        AppRun.follow(VariantListActivity.class, 1000);
    }

    /** The variant screen's log-out item clears the user and the token and restarts through the splash. */
    @Test
    public void logOutOnTheVariantScreenClearsTheCredentials() {
        // Gives every media source a 500 ms length and no preparation delay, since the shadow
        // media player needs media info for any source it is handed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        LoginActivity login = openLoginForm(AppListTest.startApp());
        signIn(login, "member", "gallery2024");
        VariantListActivity variants = AppRun.follow(VariantListActivity.class, 5000);
        AppRun.tapVariant(variants, 21);
        // Allows up to a minute for variant 21 to install and its node screen to open.
        NodeActivity node = AppRun.follow(NodeActivity.class, 60000);
        assertTrue(AppListTest.menu(node).findItem(R.id.menu_log_out_list).isVisible());

        // Log out empties the token, clears the login flag, uninstalls variant 21 and restarts at
        // the splash screen.
        AppListTest.tapMenu(node, R.id.menu_log_out_list);
        applications app = applications.find(2);
        assertFalse(app.isUserLogIn());
        assertEquals("", app.getUser_token());
        assertFalse(Variant.find(21).installed);
        AppRun.follow(SplashActivity.class, 1000);
    }

    /** Wrong credentials show the error and stay on the form, the user not logged in. */
    @Test
    public void wrongCredentialsShowTheErrorAndStay() {
        LoginActivity login = openLoginForm(AppListTest.startApp());
        signIn(login, "member", "wrong");
        View error = login.findViewById(R.id.login_activity_error);
        // The error view appears only after the login attempt is answered, so wait up to 5 s for
        // it.
        AppRun.waitFor(() -> error.getVisibility() == View.VISIBLE, 5000);

        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(login.isFinishing());
        // Drains every activity started so far; none may be the variant list.
        for (Intent i; (i = AppRun.nextStarted()) != null; ) {
            assertFalse(i.getComponent().getClassName().equals(VariantListActivity.class.getName()));
        }
        assertFalse(applications.find(2).isUserLogIn());
    }
}
