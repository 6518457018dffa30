/*
 * Shows one piece of content, or every content of the current node, as swipeable pages in a
 * ViewPager2, with bookmarking, sharing and audio auto-play for the page in view. onCreate loads
 * the application, variant, node and content, then builds the content list that the activity and
 * ContentFragmentAdapter share, and picks the starting page. Each page change re-runs the same
 * steps as the first menu setup: auto-play, analytics, bookmark star colour, share-details bar and
 * share intent. The share-details bottom bar leads to a confirmation dialog and a
 * ShareDetailsTask, whose result comes back through onShareDetailTaskCompleted as a crouton. Going
 * up either finishes the activity or first starts NodeActivity for the node or the variant's root.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.Maps.MapsBeaconFragment;
import net.renrarix.situate.Maps.MapsGpsFragment;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.api.ShareDetails.OnShareDetailTaskCompleted;
import net.renrarix.situate.api.ShareDetails.ShareDetailsTask;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerModel;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;

public class ContentActivity extends VariantActivity implements OnShareDetailTaskCompleted{

    /**
     * Item-type string recorded with each bookmark created here, and also passed to the bookmark
     * analytics calls.
     */
    public static final String CONTENT = "Content";
    public static final String CONTENT_REMOTE_ID = "CONTENT_REMOTE_ID";
    /**
     * Intent extra key holding the page index to open on; the audio player supplies it when it
     * reopens this screen.
     */
    public static final String LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT = "LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT";

    /**
     * Static, so it holds the model built by the last loadContentIntoService call from any
     * instance of this activity.
     */
    public static SoloAudioPlayerModel soloAudioPlayerModel;
    /**
     * Set true in onStart and false in onStop, so it is true only while an instance is visible.
     */
    public static boolean activeActivity;
    /**
     * Sentinel for a missing page-index extra; -1 can never be a real page, so it tells the two
     * launch paths apart.
     */
    private static final int INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT = -1;

    private ViewPager2 mViewPager;
    private ContentFragmentAdapter mContentFragmentAdapter;
    /**
     * Defaults to true; checkBuildStack overrides it from the CONTENT_BUILD_STACK extra, and goUp
     * reads it.
     */
    private Boolean buildStack = true;
    private ShareActionProvider mShareActionProvider;
    MenuItem bookMark;
    /**
     * Set in onCreateOptionsMenu, so it is null for any page selection that happens before the
     * menu exists.
     */
    private MenuItem bookMarkItem;
    /**
     * The same list instance is handed to ContentFragmentAdapter, so page positions and indexes
     * into this list always match.
     */
    private List<Content> contents;
    private int mIndexOfOriginatingAudioContent;
    /**
     * Counts taps on the custom action bar view; the third tap resets it to 0 and opens the debug
     * dialog.
     */
    private int countClickActionBar = 0;
    private FrameLayout shareDetailsFrameLayout;
    String shareDetailsBottomBarMessage;
    String shareDetailsCroutonSuccessMessage;
    String shareDetailsCroutonFailMessage;
    String shareDetailsPopUpMessage;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated for this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onShareDetailTaskCompleted(Boolean isTaskSuccess) {
        // The crouton texts were picked by setUpShareDetailsMessage for the page that was showing
        // when the bar was set up.
        if (isTaskSuccess) {
            CroutonSnackbar.showCustomViewCrouton(this , shareDetailsCroutonSuccessMessage);
        }else{
            CroutonSnackbar.showCustomViewCroutonRed(this , shareDetailsCroutonFailMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.loadVariantAndApplication(savedInstanceState);
        // Without an application the screen cannot be themed or filled, so only the base onCreate
        // runs and no layout is set.
        if (mApplication == null) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.loadNode(savedInstanceState);

        // setTheme must run before setContentView inflates the layout, otherwise the views keep
        // the default theme.
        ColourManager colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        setContentView(R.layout.content_activity);

         super.onCreate(savedInstanceState);

        // mContent must be loaded before the list is built, because it is the only page when there
        // is no node and it sets the start page.
        loadContent(savedInstanceState);
        checkBuildStack();
        setUpSupportActionBar();

        contents = new ArrayList<>();

        // With a node, the pages are that node's contents in decoder order; without one there is
        // exactly one page.
        if (mNode != null) {
            NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(mVariant);
            for (Content content : nodeStructureDecoder.contents(mNode)) {
                contents.add(content);
            }
        } else {
            contents.add(mContent);
        }
        mContentFragmentAdapter = new ContentFragmentAdapter(getSupportFragmentManager(), getLifecycle(), contents , this, mApplication, mVariant);

        mViewPager = (ViewPager2) findViewById(R.id.activity_content_view_pager);
        mViewPager.setAdapter(mContentFragmentAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the adapter position from getCurrentItem rather than the callback argument,
                // so all steps below act on the same page.
                autoPlayAudioIfApplicable(contents.get(mViewPager.getCurrentItem()), false);
                SendAnalyticsContent();

                // bookMarkItem is still null if a page is selected before onCreateOptionsMenu has
                // run, and the exception from setIcon is ignored.
                try {
                    colorBookMarkMenuItem(bookMarkItem);
                } catch (Exception ignored) {
                }

                setUpShareDetailsMessage(contents.get(mViewPager.getCurrentItem()));
                checkShareDetailsContent(contents.get(mViewPager.getCurrentItem()));
                // The share provider only exists when the first content had a share URL, so the
                // intent is refreshed only in that case.
                if (mShareActionProvider != null)
                    mShareActionProvider.setShareIntent(createShareContentIntent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // When opened from the audio player, start on the page it passed in; otherwise on the selected content.
        mIndexOfOriginatingAudioContent = getIntent().getIntExtra(LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT, INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT);
        // Example: an extra of 2 from the audio player opens page 2 without animation; with no
        // extra the page of mContent is found by indexOf.
        if (mIndexOfOriginatingAudioContent == INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT){
            mViewPager.setCurrentItem(contents.indexOf(mContent), false);
        }else{
            mViewPager.setCurrentItem(mIndexOfOriginatingAudioContent, false);
        }

        colourManager.styleActionBar(getSupportActionBar());
        setUpImageBackground();
    }

    private long getContentId(Bundle savedInstanceState) {

        // Fetch the Content from an intent, if there is one
        long mContentId = 0;
        if (mIntent != null) {
            mContentId = mIntent.getLongExtra(CONTENT_REMOTE_ID, 0);
        }

        // Override with saved state
        if (savedInstanceState != null) {
            mContentId = savedInstanceState.getLong(CONTENT_REMOTE_ID, 0);
        }

        return mContentId;
    }

    private void setUpImageBackground() {
        // Chooses the portrait or landscape background image from the orientation current at
        // creation.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyContentBackgroundImagePortrait(findViewById(R.id.container), this);
        } else {
            colourManager.applyContentBackgroundImageLandscape(findViewById(R.id.container), this);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the background when the activity handles the rotation itself, so the image
        // matches the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            colourManager.applyContentBackgroundImageLandscape(findViewById(R.id.container), this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyContentBackgroundImagePortrait(findViewById(R.id.container), this);
        }

        super.onConfigurationChanged(newConfig);
    }

    private void setUpShareDetailsMessage(Content content){
            // Content whose name contains "attendance" in any letter case gets
            // attendance-confirmation wording; all others get the share-your-details wording.
            if(content.name.toLowerCase().contains("attendance")){
                shareDetailsBottomBarMessage = this.getResources().getString(R.string.confirm_attendance_the_event);
                shareDetailsPopUpMessage= this.getResources().getString(R.string.confirm_attendance_alert_dialog_message);
                shareDetailsCroutonSuccessMessage=this.getResources().getString(R.string.confirm_attendance_success_message);
                shareDetailsCroutonFailMessage=this.getResources().getString(R.string.confirm_attendance_fail_message);
            }else{
                shareDetailsBottomBarMessage = this.getResources().getString(R.string.share_your_details_with_this_company);
                shareDetailsPopUpMessage= this.getResources().getString(R.string.share_details_alert_dialog_message);
                shareDetailsCroutonSuccessMessage=this.getResources().getString(R.string.shared_details_success_message);
                shareDetailsCroutonFailMessage=this.getResources().getString(R.string.shared_details_fail_message);
            }

    }
    private void setUpSupportActionBar() {
        // Makes the custom layout the action bar's clickable title area, which the tap counter
        // below listens on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custum_support_action_bar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countClickActionBar++;
                // Example: taps one and two only raise the count; tap three resets it to 0 before
                // the dialog opens, so the next dialog needs three new taps.
                if (countClickActionBar == 3) {
                    countClickActionBar = 0;
                    showDebugScreenAlertDialog();
                }
            }
        });
    }

    private void showDebugScreenAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.debug_alert_dialog_title);
        alertDialog.setMessage(R.string.debug_alert_dialog_text);
        // Positive opens the beacon debug screen, negative the GPS one; neutral just closes, and
        // outside taps cannot dismiss it.
        alertDialog.setPositiveButton(getResources().getString(R.string.beacon), (dialogInterface, i) -> openBeaconDebugScreen());
        alertDialog.setNegativeButton(getResources().getString(R.string.gps), (dialogInterface, i) -> openGPSDebugScreen());
        alertDialog.setNeutralButton(getResources().getString(R.string.cancel), null);
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }

    private void openBeaconDebugScreen() {
        // Location updates stop before the debug screen starts; both debug launchers pass the same
        // variant and application extras.
        stopLocationUpdates();

        Intent intent = new Intent(this, BeaconDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        // CLEAR_TOP with SINGLE_TOP reuses a debug screen already in the task instead of stacking
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
    }

    private void openGPSDebugScreen() {
        stopLocationUpdates();

        Intent intent = new Intent(this, GPSDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        activeActivity = true;
    }

    @Override
    public void onStop() {
        // Croutons are removed before the activity stops, so none stays attached to a hidden
        // screen.
        CroutonSnackbar.destroyAllCrouton();
        super.onStop();
        activeActivity = false;
    }

    protected void onRestart() {
        // Recolours the star on return, as bookmark state for the current page may have changed
        // while this screen was stopped.
        colorBookMarkMenuItem(bookMark);
        super.onRestart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // Auto-plays only on a normal launch; when the audio player reopened this screen the audio
        // is already loaded.
        if(mIndexOfOriginatingAudioContent == INTENT_WAS_NOT_CREATED_BY_AUDIO_PLAYER_LOW_FRAGMENT) {
            autoPlayAudioIfApplicable(mContent, true);
        }

        bookMarkItem = menu.findItem(R.id.menu_variant_action_bookmark);

        // The share action appears only when the first content has a share URL; its intent is
        // later rebuilt from whichever page is current.
        if (mContent != null && mContent.shareUrl != null) {

            MenuItem menuItem = menu.findItem(R.id.menu_item_share);
            menuItem.setVisible(true);
            mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);

            if (mShareActionProvider != null) {
                mShareActionProvider.setShareIntent(createShareContentIntent());
                mShareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                    @Override
                    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {

                        // Records which app's package was chosen, then returns false so the
                        // provider carries on with its default handling of the share.
                        String activityName = intent.getComponent().getPackageName();
                        MyAndroidApplication mApplicationContext = (MyAndroidApplication) getApplicationContext();
                        mApplicationContext.trackShareContent(contents.get(mViewPager.getCurrentItem()).remote_id, (long) mApplication.remote_id, contents.get(mViewPager.getCurrentItem()).name , activityName);

                        return false;
                    }
                });
            }
        }
        // Bottom-bar setup for the first content happens here, after the menu is built, and is
        // repeated for each page by onPageSelected.
        setUpShareDetailsMessage(mContent);
        checkShareDetailsContent(mContent);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Keeps a reference to the bookmark item for onRestart and recolours it each time the menu
        // is prepared.
        bookMark = menu.findItem(R.id.menu_variant_action_bookmark);
        colorBookMarkMenuItem(bookMark);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_variant_action_bookmark) {
            // Toggles the bookmark first so the recolouring below reflects the new state.
            onBookMarkedItemCLick();
            colorBookMarkMenuItem(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkBuildStack() {

        mIntent = getIntent();

        if (mIntent != null)
            buildStack = mIntent.getBooleanExtra("CONTENT_BUILD_STACK", true);
    }

    private void onBookMarkedItemCLick() {
        // Toggle: an existing bookmark for the current page is deleted with a red crouton;
        // otherwise saveBookmarkedItem creates one.
        if (isBookMarkedItem()) {
            deleteBookmarkedItem();
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.crouton_content_delete));
        } else {
            saveBookmarkedItem();
        }
    }

    private void checkShareDetailsContent(Content content){
        shareDetailsFrameLayout = (FrameLayout) findViewById(R.id.content_view_share_details_fragment_layout);
        shareDetailsFrameLayout.setBackgroundColor(colourManager.getButtonColour());

        // The bar shows only when share_details is 1 and the confirmation is explicitly false; a
        // null confirmation closes it, and any other share_details hides it at once.
        if(content.share_details != null && content.share_details == 1) {
            if(content.details_share_confirmation != null && !content.details_share_confirmation) {
                openShareDetailsBottomBar();
                setUpShareDetailsBottomBar(content);
            } else {
                closeShareDetailsBottomBar();
            }
        } else {
            shareDetailsFrameLayout.setVisibility(View.GONE);
        }
    }

    private void setUpShareDetailsBottomBar(Content content) {
        TextView shareDetailsTextView = (TextView) findViewById(R.id.share_details_bottom_bar_message);
        shareDetailsTextView.setText(shareDetailsBottomBarMessage);

        ImageView shareDetailsYes = (ImageView) findViewById(R.id.share_details_bottom_bar_yes_button);
        ImageView shareDetailsNo = (ImageView) findViewById(R.id.share_details_bottom_bar_no_button);

        shareDetailsYes.setOnClickListener(view ->  shareDetailsYes(content));

        shareDetailsNo.setOnClickListener(view -> shareDetailsNo());

        // Only the light font theme switches to white icons and text; other themes keep the
        // layout's defaults.
        if(mApplication.font_colour_theme.equals("light")){
            shareDetailsYes.setImageDrawable(getResources().getDrawable(R.drawable.done_white));
            shareDetailsNo.setImageDrawable(getResources().getDrawable(R.drawable.clear_white));
            shareDetailsTextView.setTextColor(Color.WHITE);

        }
    }

    private void shareDetailsYes(Content content){
        showShareDetailAlertDialog(content);
        // The bar closes straight away; the dialog decides whether anything is shared.
        closeShareDetailsBottomBar();
    }

    private void shareDetailsNo(){
        closeShareDetailsBottomBar();
    }

    private void closeShareDetailsBottomBar() {
        // Slides the bar down by its own height over 500 ms; fillAfter keeps the final offset, and
        // the view is then set to GONE.
        TranslateAnimation animate = new TranslateAnimation(0,0, 0, shareDetailsFrameLayout.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        shareDetailsFrameLayout.startAnimation(animate);
        shareDetailsFrameLayout.setVisibility(View.GONE);
    }

    private void openShareDetailsBottomBar() {
        // Mirror of the close animation: starts one bar-height below and slides up to its place
        // before it shows.
        TranslateAnimation animate = new TranslateAnimation(0, 0, shareDetailsFrameLayout.getHeight() , 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        shareDetailsFrameLayout.startAnimation(animate);
        shareDetailsFrameLayout.setVisibility(View.VISIBLE);
    }

    private void showShareDetailAlertDialog(Content content) {

        AlertDialog.Builder shareDetailsAlertDialog = new AlertDialog.Builder(this);
        shareDetailsAlertDialog.setTitle(R.string.share_details_alert_dialog_title);
        shareDetailsAlertDialog.setMessage(shareDetailsPopUpMessage);
        // Cancelling is off, so the user must choose yes or no.
        shareDetailsAlertDialog.setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> yesShareDetails(content));
        shareDetailsAlertDialog.setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> noShareDetails());
        shareDetailsAlertDialog.setCancelable(false);
        shareDetailsAlertDialog.create().show();
    }

    private void noShareDetails() {

    }

    private void yesShareDetails(Content content){
        // The confirmation is set and saved before the task runs, so checkShareDetailsContent will
        // not show the bar again for this content whatever the result.
        content.details_share_confirmation = true;
        Content.save(content);
        // The result returns through onShareDetailTaskCompleted on this activity, which shows the
        // success or failure crouton.
        new ShareDetailsTask(this, this, content, mApplication).execute((Void) null);
    }

    private void saveBookmarkedItem() {
        // Bookmarks are created only when a node is present, because the node id is stored with
        // the bookmark; the crouton and tracking happen only when creation succeeds.
        if (mNode != null) {
            Content content = contents.get(mViewPager.getCurrentItem());
            boolean isCreated = BookmarkedItem.CreateBookmarkedContentItem(content.remote_id, CONTENT, mNode.remote_id, mVariant, mApplication);
            if (isCreated) {
                 CroutonSnackbar.showCustomViewCrouton(this, getResources().getString(R.string.crouton_content_save));
                 MyAndroidApplication mApplicationContext = (MyAndroidApplication) getApplication();
                 mApplicationContext.trackBookmark(content.remote_id, CONTENT, (long) mApplication.remote_id, content.name);
            }
        }
    }

    private void deleteBookmarkedItem() {
        Content content = contents.get(mViewPager.getCurrentItem());
        MyAndroidApplication mApplicationContext = (MyAndroidApplication) getApplication();
        // The removal is tracked before the bookmark row is deleted, using the current page's
        // content.
        mApplicationContext.trackRemoveBookmark(content.remote_id, CONTENT, (long) mApplication.remote_id, content.name);
        BookmarkedItem.deleteBookmarkedItemByRemoteId(content.remote_id);
    }

    private boolean isBookMarkedItem() {
        // An empty list gives false instead of a failing get; otherwise it checks for a bookmark
        // stored under the current page's content id.
        return contents != null && contents.size() > 0  && BookmarkedItem.getBookmarkedItemByRemoteItemID(contents.get(mViewPager.getCurrentItem()).remote_id) != null;
    }

    private void colorBookMarkMenuItem(MenuItem bookMark) {
        if (isBookMarkedItem()) {
            Drawable starYellow = getResources().getDrawable(R.drawable.ic_star_white);
            // LightingColorFilter multiplies each channel and then adds: with 0xFFFF00 for both,
            // red and green go to full and blue to 0, so the star shows yellow.
            starYellow.setColorFilter(new LightingColorFilter(0xFFFFFF00, 0xFFFFFF00));
            bookMark.setIcon(starYellow);
        } else {
            if (mApplication.font_colour_theme.equals("light")) {
                Drawable star = getResources().getDrawable(R.drawable.ic_star_white);
                // Multiplying and adding full white takes every channel to full, so the star shows
                // white on a light font theme.
                star.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));
                bookMark.setIcon(star);
            } else {
                Drawable star = getResources().getDrawable(R.drawable.ic_star_white);
                // Multiplying and adding zero takes every colour channel to 0, so the star shows
                // black while its alpha stays the same.
                star.setColorFilter(new LightingColorFilter(0xFF000000, 0xFF000000));
                bookMark.setIcon(star);
            }
        }
    }

    private void SendAnalyticsContent() {
        // Checks the current page index against the list size before reading it, so an
        // out-of-range index sends nothing.
        if (mViewPager.getCurrentItem() < contents.size()) {
            Content content = contents.get(mViewPager.getCurrentItem());
            if (content != null){
                MyAndroidApplication mApplicationContext = (MyAndroidApplication) getApplicationContext();
                mApplicationContext.trackGoToContent(content.remote_id, (long) mApplication.remote_id, content.name);
            }
        }
    }

    private void autoPlayAudioIfApplicable(Content content, boolean firstLoad){
        Settings settings = new Settings(this.getApplicationContext());
        // Auto-plays only audio content, and only when the stored AUTO_PLAY_AUDIO setting is on;
        // the audio_auto_play resource gives the value when no setting is stored.
        if (content.type.equals("audio") && settings.getBooleanForKey("AUTO_PLAY_AUDIO", this.getApplicationContext().getResources().getBoolean(R.bool.audio_auto_play))){
            loadContentIntoService(content, firstLoad);
        }
    }

    /**
     * Wraps the content in a SoloAudioPlayerModel and loads it into the audio service via the super class.
     */
    public void loadContentIntoService(Content content, boolean firstLoad){
        // The model records the content, the content this screen opened on, the variant, the node
        // id (0L when there is no node) and the current page index.
        soloAudioPlayerModel = new SoloAudioPlayerModel(content, mContent.remote_id, mVariant.remote_id,
                mNode != null ? mNode.remote_id : 0L, mViewPager.getCurrentItem());
        super.loadContentIntoService(soloAudioPlayerModel, firstLoad);
    }

    private void loadContent(Bundle savedInstanceState) {

        // Fetch the Content from an intent, if there is one
        long mContentId = 0;
        // Same lookup order as getContentId: intent extra first, then saved state overrides it; 0
        // is used when neither has a value.
        if (mIntent != null) {
            mContentId = mIntent.getLongExtra(CONTENT_REMOTE_ID, 0);
        }

        // Override with saved state
        if (savedInstanceState != null) {
            mContentId = savedInstanceState.getLong(CONTENT_REMOTE_ID, 0);
        }

        mContent = Content.find(mContentId);
    }

    @Override
    public void goUp() {

        Settings settings = new Settings(this);
        // Automatic location is switched off on the way up when the user's settings permit it.
        settings.setAutolocationToOffIfUserSettingAllows();

        // With buildStack false the activity only finishes, returning to whatever screen is below
        // it.
        if (buildStack) {

            Intent intent;
            // Goes back to this node if it should be displayed; otherwise to the variant's root
            // node.
            if (mNode != null && mNode.shouldDisplay()) {
                intent = new Intent(this, NodeActivity.class);
                intent.putExtra("NODE_ID", mNode.remote_id);
                intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            } else {
                intent = new Intent(this, NodeActivity.class);
                try {
                    NodeStructureDecoder decoder = new NodeStructureDecoder(mVariant);
                    intent.putExtra("NODE_ID", decoder.root().remote_id);
                    intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
                }  catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            startActivity(intent);
        }

        finish();
        // Slide transition for the way back: the new screen comes in from the left and this one
        // leaves to the right.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void goDown(SituateModel model) {
    }

    private Intent createShareContentIntent() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // Example: app "Expo", content "Stand A", URL "u" gives "Expo: Stand A u #situate"; the
        // hashtag is empty when hide_situate_splash_logo is true.
        String hashtag = (getResources().getBoolean(R.bool.hide_situate_splash_logo)) ? "" : "#situate";
        Content content = contents.get(mViewPager.getCurrentItem());
        String shareUrl = (content.shareUrl != null) ? content.shareUrl : "";

        shareIntent.putExtra(Intent.EXTRA_TEXT, "" + mApplication.name + ": " + content.name + " " + shareUrl + " " + hashtag);
        shareIntent.setType("text/plain");
        return shareIntent;
    }

    public void userClickedAudioPlayerTitle() {
        // Get the selected content from the audio player.
        Content selectedContent = getContentFromService();
        if (selectedContent != null) {
            // indexOf relies on Content equality; the pager moves to that page with animation.
            mViewPager.setCurrentItem(contents.indexOf(selectedContent), true);
        }
    }

    /**
     * Builds one fragment per content on demand; each of its constructors keeps the list it is
     * given rather than copying it.
     */
    public static class ContentFragmentAdapter extends FragmentStateAdapter {

        List<Content> mContents;
        ContentActivity mContentActivity;
        applications mApplication;
        Variant mVariant;


        public ContentFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Content> contents, ContentActivity contentActivity, applications application, Variant variant) {
            super(fragmentActivity);
            mContents = contents;
            mContentActivity = contentActivity;
            mApplication = application;
            mVariant = variant;
        }

        public ContentFragmentAdapter(@NonNull Fragment fragment, List<Content> contents, ContentActivity contentActivity, applications application, Variant variant) {
            super(fragment);
            mContents = contents;
            mContentActivity = contentActivity;
            mApplication = application;
            mVariant = variant;
        }

        public ContentFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Content> contents, ContentActivity contentActivity, applications application, Variant variant) {
            super(fragmentManager, lifecycle);
            mContents = contents;
            mContentActivity = contentActivity;
            mApplication = application;
            mVariant = variant;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {


            Content content = mContents.get(position);

            // The fragment type comes from content.type as an exact string; a type with no match
            // gets the failed-to-load fragment.
            if (content.type.equals("text")) {

                return ContentTextFragment.newInstance(content, mApplication);

            } else if (content.type.equals("video")) {

                return ContentVideoFragment.newInstance(content, mApplication);

            } else if (content.type.equals("audio")) {

                // Only the custom form fragment also receives the variant.
                ContentAudioFragment contentAudioFragment = (ContentAudioFragment) ContentAudioFragment.newInstance(content, mApplication);
                return contentAudioFragment;

            } else if (content.type.equals("image")) {

                return ContentImageFragment.newInstance(content, mApplication);

            } else if (content.type.equals("html")) {

                return ContentHTMLFragment.newInstance(content, mApplication);

            } else if (content.type.equals("file")) {

                return ContentFileFragment.newInstance(content, mApplication);

            } else if (content.type.equals("twitter")) {

                return ContentTwitterFragment.newInstance(content, mApplication);

            } else if (content.type.equals("outdoor map")) {

                return getOutDoorFragment(content);

            } else if (content.type.equals("indoor map")) {

                return getInDoorFragment(content);

            } else if (content.type.equals("web page")) {

                return ContentWebPageFragment.newInstance(content, mApplication);

            } else if (content.type.equals("custom form")) {

                return ContentFormFragment.newInstance(content, mApplication, mVariant);

            }


            return ContentFailedToLoadFragment.newInstance();
        }



        @Override
        public int getItemCount() {
            return mContents.size();
        }
    }

    /**
     * Map lookup failures are swallowed; a failed or empty lookup falls back to the failed-to-load
     * fragment, so one bad map never stops the pager.
     */
    private static Fragment getOutDoorFragment(Content content) {

        OutDoorMap outDoorMap = null;

        try {
            outDoorMap = OutDoorMap.find(content.outdoor_map_id);
        }catch (Exception e){
            e.getMessage();
        }

        if(outDoorMap != null) {
            return MapsGpsFragment.newInstance(outDoorMap, outDoorMap.variant_id);
        } else {
           return  ContentFailedToLoadFragment.newInstance();
        }
    }

    /**
     * Same fallback as getOutDoorFragment, for the indoor map referenced by indoor_map_id.
     */
    private static Fragment getInDoorFragment(Content content) {

        IndoorMap indoorMap = null;

        try {
            indoorMap = IndoorMap.find(content.indoor_map_id);
        }catch (Exception e){
            e.getMessage();
        }

        if(indoorMap != null) {
            return MapsBeaconFragment.newInstance(indoorMap, indoorMap.variantId);
        } else {
            return  ContentFailedToLoadFragment.newInstance();
        }
    }
}
