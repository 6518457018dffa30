/*
 * Shows one admin page, picked by remote id, as styled HTML in a WebView under an optional title,
 * using the colours and fonts of the shared style container. onCreate first resolves the id from
 * the launching intent or the saved state and looks the page up with AdminPage.find; if that fails
 * it shows a red notice and finishes before any layout is set. Otherwise it colours the status bar
 * and action bar, then fills the title and WebView. Back and the action-bar up arrow both finish
 * with a slide-out animation.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class AdminPageActivity extends AppCompatActivity {

    /**
     * The same key names the intent extra and the saved-state entry, so a launch and a restore are
     * read the same way.
     */
    public static final String ADMIN_PAGE_REMOTE_ID = "ADMIN_PAGE_REMOTE_ID";

    private LinearLayout mainScrollView;
    private ColourManager mColourManager;
    private TextView titleTextView;

    private WebView webView;
    private AdminPage adminPage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Storing only the remote id lets a recreated activity reload the page from the database
        // in getAdminPageId.
        outState.putInt(ADMIN_PAGE_REMOTE_ID, adminPage.remote_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a lookup failure this has already called onBackPressed, which finishes, so adminPage
        // stays null and setup must stop here.
        getAdminPageId(savedInstanceState);
        // the activity is already finishing when no admin page was found
        if (adminPage == null) {
            return;
        }
        setContentView(R.layout.admin_page_activity);
        setViewColor();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setUpAdminPageViewData();
    }

    private void setUpAdminPageViewData() {
        mainScrollView = findViewById(R.id.admin_page_activity_main_scroll_view);
        titleTextView = findViewById(R.id.fragment_admin_page_title_text);

        // showTitle has three states: null or true puts the page name in the title, and only an
        // explicit false hides the view, so a page with no setting still shows its title.
        if ((adminPage.showTitle == null || adminPage.showTitle)) {
            titleTextView.setText(adminPage.name);
        }

        if (adminPage.showTitle != null && !adminPage.showTitle) {
            titleTextView.setVisibility(View.GONE);
        }

        TextViewFontAndColorUtils.applyContainerFontAndColorToTitle(getBaseContext(),titleTextView,Container.getStyleContainer());

        mainScrollView.setBackgroundColor(mColourManager.getBackgroundColour());

        webView = findViewById(R.id.activity_admin_page_web_view);

        webView.setBackgroundColor(mColourManager.getBackgroundColour());

        // The CSS head takes link colour, font and text colour from the style container; it is
        // joined in front of the page body so the styles apply to the stored HTML.
        String headStyleTag = HTMLHelpers.getStandardCssForWebView(
                Container.getStyleContainer().getLink_colour(),
                "",
                Container.getStyleContainer().getFont_text(),
                Container.getStyleContainer().getText_colour()
        );

        String body = adminPage.body;

        webView.getSettings().setAllowFileAccess(true);
        // With the asset folder as base URL and file access on, relative references in the body
        // resolve against the app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/",
                headStyleTag + body,
                "text/html",
                "UTF-8",
                "");

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Overview mode with a wide viewport scales the page to fit the screen width, and zoom
        // controls are turned off.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

    }

    /**
     * The saved state is read after the intent, so it wins when both are present; 0 is the missing
     * value, and both 0 and an unknown id lead to the same not-found path.
     */
    private void getAdminPageId(Bundle savedInstanceState) {

        int adminPageId = 0;

        Intent callingIntent = getIntent();
        if (callingIntent != null) {
            adminPageId = callingIntent.getIntExtra(ADMIN_PAGE_REMOTE_ID, 0);
        }
        if (savedInstanceState != null) {
            adminPageId = savedInstanceState.getInt(ADMIN_PAGE_REMOTE_ID, 0);
        }

        if (adminPageId != 0) {
            adminPage = AdminPage.find(adminPageId);
            if (adminPage == null) {
                CroutonSnackbar.showCustomViewToastRed(
                        this,
                        getResources().getString(R.string.admin_page_activity_404)
                );
                onBackPressed();
            }
        } else {
            CroutonSnackbar.showCustomViewToastRed(
                    this,
                    getResources().getString(R.string.admin_page_activity_404)
            );
            onBackPressed();
        }

    }

    private void setViewColor(){

        mColourManager = setUpColourManager();
        //styles the status bar if supported
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
        //styles the header
        setUpHeader(mColourManager);
    }

    private void setUpHeader(ColourManager colourManager) {
        colourManager.styleActionBar(getSupportActionBar());
    }

    private ColourManager setUpColourManager() {
        return new ColourManager(
                null,
                Container.getStyleContainer()
        );
    }

    @Override
    public void onBackPressed() {
        finish();
        // Finishing first and then overriding the transition gives the slide-right exit for both
        // back and the up arrow.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is handled like back rather than navigating to a parent activity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
