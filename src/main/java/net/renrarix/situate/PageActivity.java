/*
 * Shows one page of a variant as HTML in a WebView, with the application's CSS prepended, a title
 * header, a themed action bar and an orientation-specific background. onCreate first resolves the
 * variant, its application and the page from ids in the saved state or the intent. If any lookup
 * fails, it shows a message, opens AppListActivity, finishes and stops the rest of the setup.
 * onSaveInstanceState writes the same ids back, so a recreated activity finds the same page.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class PageActivity extends AppCompatActivity {


    //    Extra const

    public static final String PAGE_REMOTE_ID = "PAGE_REMOTE_ID";
    private ColourManager mColourManager;
    private Page mPage;
    private Variant mVariant;
    private applications mApplication;
    private TextView titlePage;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVariantAndApplication(savedInstanceState);
        // A failed lookup has already called finish through goToAppList, and the later steps use
        // the loaded fields, so setup stops here.
        if (isFinishing()) return;
        // Must run before setTitle because it inflates the layout and finds titlePage.
        setViewPage();
        setViewColor();
        setUpImageBackground();
        setTitle();
        setViewPageContent();
    }

    private void setTitle() {
        // A null showTitle shows the title; only an explicit false hides it.
        if (mPage.showTitle == null || mPage.showTitle){
            titlePage.setText(mPage.name);
        } else {
            if (mPage.showTitle== false){
                titlePage.setVisibility(View.GONE);
            }
        }
    }

    private void setViewPage() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.page_activity);
        titlePage= findViewById(R.id.activity_page_title);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(this,titlePage,mApplication);
    }

    private void setViewColor(){
        // The colour manager is kept for the background calls in setUpImageBackground and
        // onConfigurationChanged.
        mColourManager = setUpColourManager();
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(mColourManager);
    }

    private void setUpImageBackground() {
        // Any orientation other than portrait gets the landscape background.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mColourManager.applyPageBackgroundImagePortrait(findViewById(R.id.container),this);
            // In portrait
        } else {
            mColourManager.applyPageBackgroundImageLandscape(findViewById(R.id.container),this);
            // In landscape
        }
    }

    /**
     * Called when the activity handles the change itself instead of being recreated; other
     * orientation values keep the current background.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mColourManager.applyPageBackgroundImageLandscape(findViewById(R.id.container),this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mColourManager.applyPageBackgroundImagePortrait(findViewById(R.id.container),this);
        }

        super.onConfigurationChanged(newConfig);
    }

    private void setUpHeader(ColourManager colorManager) {
        colorManager.styleActionBar(getSupportActionBar());

    }

    private ColourManager setUpColourManager() {
        return new ColourManager(mApplication);
    }

    private void setViewPageContent() {
        // CSS is built from the application's link colour, custom CSS, text font and text colour,
        // and it is placed in front of the page body.
        String css = HTMLHelpers.getStandardCssForWebView(mApplication.link_colour, mApplication.custom_css,mApplication.font_text,mApplication.text_colour);
        String content = mPage.body;
        WebView webView = (WebView) findViewById(R.id.activity_page_web_view);
        webView.getSettings().setAllowFileAccess(true);
        // With the asset base URL, relative references in the HTML resolve to files in the app's
        // assets folder; file access is turned on the line before.
        webView.loadDataWithBaseURL("file:///android_asset/", css + content, "text/html", "UTF-8", "");
        // Pinch zoom works without the on-screen zoom buttons being shown.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Wide viewport together with overview mode starts zoomed out so the content's width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        ((MyAndroidApplication) getApplication()).trackGoToPage(mPage.remote_id,(long) mApplication.remote_id.intValue(),mPage.name);

    }

    /*
    * listener Go back button on AppBar
    * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and returns to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
    *save the ids of mVariant and mPage per saveInstaceState
    * */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Uses the same keys that getVariantAndApplication reads, so a recreated activity reloads
        // this page.
        savedInstanceState.putLong("VARIANT_REMOTE_ID",mVariant.remote_id);
        savedInstanceState.putLong("PAGE_REMOTE_ID",mPage.remote_id);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void goToAppList() {
        // Finishes so this screen is not kept under the app list.
        startActivity(new Intent(this, AppListActivity.class));
        finish();
    }

    /*
   * Load variant, application and page from the ids in the intent or saveInstanceState.
   * If this is not possible, then close this activity and return into AppListActivity.
   * */
    private void getVariantAndApplication(Bundle savedInstanceState) {
        long variant_id = 0;
        long page_id =0;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves its id at 0.
            variant_id = intent.getLongExtra("VARIANT_REMOTE_ID", 0);
            page_id = intent.getLongExtra("PAGE_REMOTE_ID", 0);
        }
        // When both exist, saved state wins over the intent.
        if (savedInstanceState != null) {
            variant_id = savedInstanceState.getLong("VARIANT_REMOTE_ID", 0);
            page_id = savedInstanceState.getLong("PAGE_REMOTE_ID",0);
        }
        // Each lookup depends on the one before, so the first failure ends loading and leaves the
        // later fields null.
        mVariant = Variant.find(variant_id);
        if (mVariant == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_variant));
            goToAppList();
            return;
        }
        mApplication = mVariant.application();
        if (mApplication == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_application));
            goToAppList();
            return;
        }
        mPage = Page.find(page_id);
        if (mPage == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this,getResources().getString(R.string.message_unable_to_find_page));
            goToAppList();
            return;
        }
    }
}
