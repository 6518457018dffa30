/*
 * Shows the variants of one application, loaded by remote id from the launching intent or the
 * saved state, and sends each tap through an update check, a download through a bound service, or
 * straight into the node screen. While started, the activity binds to UpdateDownloadService and
 * passes it a ResultReceiver. Each result is replayed on the UI thread to refresh the adapter's
 * installing list, and result code 200 re-enters goToDownload for the finished variant. Download
 * progress, the pre-download wait and the update question are each a small nested activity started
 * with the variant's remote id. The first two keep a static reference to their latest instance so
 * this activity can finish them, and the third answers yes, no or later through onActivityResult.
 * Two Settings values, a timestamp and a flag, decide whether the update question is asked again.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import net.renrarix.situate.CustomForm.FormAnswerPost;
import net.renrarix.situate.FcmNotification.FcmTopicsManager;
import net.renrarix.situate.Location.IntentFromGpsIdBuilder;
import net.renrarix.situate.LocationService.IntentFromBeaconBuilder;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.adapters.VariantAdapter;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.api.ShareDetails.ShareDetailsTask;
import net.renrarix.situate.api.UrlGenerator;
import net.renrarix.situate.api.parsers.VariantDownloadParser;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.DateTimeUtils;
import net.renrarix.situate.utils.PermissionRequestManager;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.Standalone;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * Expects an APPLICATION_REMOTE_ID extra or saved state, and finishes immediately when no
 * application matches it.
 */
public class VariantListActivity extends AppCompatActivity {

    /**
     * Extra key for a variant's remote id, read as a long; the helper dialog activities and the
     * NodeActivity intents use it too.
     */
    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    public static final String IMMEDIATE_DOWNLOAD_TAG = "IMMEDIATE_DOWNLOAD_TAG";
    public static final String VERBOSE_TAG = "VERBOSE_TAG";
    /**
     * The key string differs from the constant's name; both the launching intent and the
     * saved-state bundle store the application id under it.
     */
    public static final String APPLICATION_REMOTE_ID = "APPLICATION_UUID";
    /**
     * When true in the incoming intent, downloadVariant runs a server check even for installed
     * variants.
     */
    public static final String CHECK_FOR_UPDATE_FROM_MENU_BUTTON = "CHECK_FOR_UPDATE_FROM_MENU_BUTTON";
    /**
     * Extra keys and values read only by checkCalledFromNotification and
     * callActionFromNotification; SOURCE holds one of the three SOURCE_ values.
     */
    private static final String NOTIFICATION_CALL = "NOTIFICATION_CALL";
    private static final String SOURCE = "SOURCE";
    private static final String SOURCE_GPS = "SOURCE_GPS";
    private static final String REMOTE_ID = "REMOTE_ID";
    private static final String SOURCE_FCM = "SOURCE_FCM";
    private static final String SOURCE_BEACON = "SOURCE_BEACON";
    View variantListHeader;
    /**
     * Static, so one builder is shared across instances; showDownloadFileSizeConfirmationDialog
     * replaces it on each call.
     */
    public static AlertDialog.Builder downloadFileSizeAlertDialog;
    private applications mApplication;
    /**
     * Checked in goToDownload: while false, a variant that needs downloading is opened as it is
     * instead. The catch in loadVariantActivity sets it back to true.
     */
    private boolean mAllowDownloadToContinue = true;
    private VariantAdapter mVariantAdapter;
    private UpdateDownloadService mUpdateDownloadService;
    /**
     * True from onServiceConnected until onStop or onServiceDisconnected; goToDownload checks it
     * before it reads the service's installing list.
     */
    private boolean bound = false;
    /**
     * Taken from intent extras in followDownloadExtras and cleared on every onResume, so it only
     * affects taps made before the activity resumes again.
     */
    private boolean checkForUpdateFromMenuButton = false;

    // Defines callbacks for service binding, passed to bindService()
    private ServiceConnection serviceConnection = new ServiceConnection() {

        // The cast to LocalBinder requires the service to run in this process. The current
        // installing list is pushed into the adapter at once, so rows whose download was already
        // running show as installing.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            UpdateDownloadService.LocalBinder binder = (UpdateDownloadService.LocalBinder) service;
            mUpdateDownloadService = binder.getService();
            bound = true;
            mVariantAdapter.updateInstallingList(mUpdateDownloadService.installingList());
            mVariantAdapter.notifyDataSetChanged();
        }

        // Only the flag is cleared; mUpdateDownloadService keeps its old reference, which onStart
        // uses to decide whether to rebind.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            bound = false;
        }
    };


    /**
     * 0 stands for "no id given"; getApplicationAndVariant treats it as not found.
     */
    int applicationRemoteId = 0;
    private ColourManager colourManager;
    private Activity activity;

    /**
     * Wrapping the base context here, before any layout is inflated, makes every view of this
     * activity pass through ViewPump's inflation interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application lookup runs before super.onCreate. When it fails, goToAppList has
        // already called finish, and the early return after super skips all view setup.
        Intent intent = getIntent();
        activity = this;
        // Inflated first because setUpHeaderView fills it and setUpVariantList attaches it to the
        // list.
        variantListHeader = View.inflate(this, R.layout.variantlist_header_activity, null);
        getApplicationAndVariant(savedInstanceState, intent);

        super.onCreate(savedInstanceState);
        if (mApplication == null) return;

        // The theme is set before setContentView so that the inflated layout picks up the
        // application's colours.
        setTheme(new ColourManager(mApplication).getTheme());
        setContentView(R.layout.variantlist_activity);
        checkAppISStandaloneOrNotification();
        // Must run before setUpImageBackground and onConfigurationChanged, which both use the
        // colourManager created here.
        getApplicationStyle();
        setUpImageBackground();
        setUpHeaderView();
        setUpVariantList();
        // Only on a fresh start, so a recreated activity does not repeat an immediate download
        // from the original intent.
        if (savedInstanceState == null)
            followDownloadExtras(intent);

    }

    @Override
    protected void onResume() {
        // Resets the menu flag so that a later ordinary tap takes the normal installed-variant
        // path.
        checkForUpdateFromMenuButton = false;
        Settings.resetLastBeaconDetectedTime(this);
        // Pending form answers and shared details are resent on every resume, in the background.
        sendFormAnswer();
        sendShareDetails();
        setUpScreenAwake();
        super.onResume();
    }

    private void setUpScreenAwake() {

        // The per-user "SCREEN_AWAKE" setting wins; the boolean resource is only its default.
        boolean globalOn = getApplicationContext().getResources().getBoolean(R.bool.screen_awake);
        Settings settings = new Settings(this);
        boolean screeAwake = settings.getBooleanForKey("SCREEN_AWAKE", globalOn);

        if (screeAwake)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void sendFormAnswer() {
        FormAnswerPost thread = new FormAnswerPost(getBaseContext());
        // A new plain thread on each call; nothing waits for it or checks its result.
        new Thread(() -> thread.sendAllFormAnswer()).start();
    }

    private void sendShareDetails() {
        // One ShareDetailsTask is started per returned Content; a null list sends nothing.
        List<Content> contentList = Content.findSharedDetails();

        if (contentList != null) {
            for (Content content : contentList) {
                ShareDetailsTask task = new ShareDetailsTask(getBaseContext(), null, content, mApplication);
                task.execute((Void) null);

            }
        }
    }


    private void checkAppISStandaloneOrNotification() {
        Standalone standalone = new Standalone(this);
        // Notification forwarding only happens in standalone mode, which skips the app list.
        if (standalone.skipAppList()) {
            if (checkCalledFromNotification())
                callActionFromNotification();
        }

        // Standalone mode hides the action bar; otherwise the up arrow leads back to the app list.
        if (!standalone.skipAppList())
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        else
            getSupportActionBar().hide();
    }


    private void getApplicationAndVariant(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            // Read first from the intent, then overwritten by saved state. For example, intent 5
            // and saved state 7 give 7; when both are missing the id is 0.
            applicationRemoteId = intent.getIntExtra(APPLICATION_REMOTE_ID, 0);
        }
        // Get state
        if (savedInstanceState != null) {
            applicationRemoteId = savedInstanceState.getInt(APPLICATION_REMOTE_ID, 0);
        }

        mApplication = applications.find(applicationRemoteId);

        // Either case shows a red message and finishes; onCreate then sees a null mApplication and
        // stops.
        if (applicationRemoteId == 0 || mApplication == null) {

            CroutonSnackbar.showCustomViewToastRed(this, getResources().getString(R.string.message_unable_to_find_application));
            goToAppList();
        }
    }

    private void getApplicationStyle() {
        colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar());

        // Applies the portrait background unconditionally; setUpImageBackground, which runs next,
        // replaces it with the image for the real orientation.
        colourManager.applyVariantListBackgroundImagePortrait(findViewById(R.id.container), this);

    }


    private void setUpImageBackground() {
        // Orientations other than portrait, including undefined, get the landscape image.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyVariantListBackgroundImagePortrait(findViewById(R.id.container), this);
        } else {
            colourManager.applyVariantListBackgroundImageLandscape(findViewById(R.id.container), this);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Android only calls this when the activity declares that it handles configuration changes
        // itself. Any other orientation value leaves the background unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            colourManager.applyVariantListBackgroundImageLandscape(findViewById(R.id.container), this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyVariantListBackgroundImagePortrait(findViewById(R.id.container), this);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void setUpHeaderView() {

        TextView summary = ((TextView) variantListHeader.findViewById(R.id.activity_variant_list_summary));
        // An empty summary hides the view instead of leaving a blank gap.
        if (!mApplication.summary.equals("")) {
            summary.setText(mApplication.summary);
            TextViewFontAndColorUtils.applyFontAndColorToText(this, summary, mApplication);
        } else {
            summary.setVisibility(View.GONE);
        }

        TextView variantTitle = ((TextView) variantListHeader.findViewById(R.id.variant_header_title_text_view));
        TextViewFontAndColorUtils.applyFontAndColorToTitle(this, variantTitle, mApplication);

        // A null showTitle counts as "show", so only an explicit false hides the name.
        if (mApplication.showTitle == null || mApplication.showTitle) {
            variantTitle.setText(mApplication.name);

        } else {
            if (!mApplication.showTitle)
                variantTitle.setVisibility(View.GONE);
        }

        // The header image is loaded only when the application has an image file; otherwise the
        // layout's default remains.
        File imgFile = mApplication.imageFile(this);
        if (imgFile != null) {
            final ImageView imageView = (ImageView) variantListHeader.findViewById(R.id.activity_variant_list_image);
            Glide.with(this)
                    .load(imgFile)
                    .into(imageView);
        }
    }

    private void setUpVariantList() {
        final ListView listView = findViewById(R.id.activity_variant_list_list_view);
        // The header is added before setAdapter and passed as not selectable, so taps on it do not
        // reach the list's item handlers.
        listView.addHeaderView(variantListHeader, null, false);

        // Created before bindService because onServiceConnected and UpdateUI both write to
        // mVariantAdapter.
        mVariantAdapter = new VariantAdapter(this, 0, mApplication);
        VariantListActivity listActivityContext = this;

        Intent intent = new Intent(this, UpdateDownloadService.class);
        // The receiver travels to the service as the "RECEIVER" extra; its results arrive in
        // ServiceResultReceiver.
        intent.putExtra("RECEIVER", new ServiceResultReceiver(null));
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Row actions: a tap goes through downloadVariant, and an uninstall request is handled
        // inline below.
        mVariantAdapter.setVariantInterface(new VariantAdapter.VariantInterface() {
            @Override
            public void goToVariant(Variant variant) {
                downloadVariant(variant);
            }

            @Override
            public void uninstallVariant(Variant variant) {
                // While any download runs, uninstall requests are ignored without a message.
                if (!UpdateDownloadService.downloading) {
                    if (variant.installed) {
                        CroutonSnackbar.showCustomViewCroutonRed(activity, getResources().getString(R.string.message_uninstalling));
                        variant.uninstall(listActivityContext);
                        CroutonSnackbar.showCustomViewCroutonRed(activity, getResources().getString(R.string.message_uninstalled));
                        mVariantAdapter.updateVariantList();
                        mVariantAdapter.notifyDataSetChanged();
                    } else {
                        CroutonSnackbar.showCustomViewCrouton(activity, getResources().getString(R.string.message_item_not_installed));
                    }
                    // Runs whether or not the variant was installed, so the topic subscription is
                    // dropped either way.
                    FcmTopicsManager.unSubscribeVariant(listActivityContext, variant);
                }
            }
        });
        listView.setAdapter(mVariantAdapter);
        // Requested after the list is set up; the answer arrives in onRequestPermissionsResult.
        AccessCoarseLocationPermissionRequest();
    }

    private void AccessCoarseLocationPermissionRequest() {
        PermissionRequestManager.AccessCoarseLocationAndWriteStoragePermissionRequest(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards to PermissionRequestManager, which made the request in
        // AccessCoarseLocationPermissionRequest.
        PermissionRequestManager.onRequestPermissionRequest(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Follows the extras of the new intent; getIntent() still returns the original one, which
        // callActionFromNotification reads.
        super.onNewIntent(intent);
        followDownloadExtras(intent);
    }

    private void followDownloadExtras(Intent intent) {
        if (intent != null) {
            boolean immediateDownload = intent.getExtras().getBoolean(VariantListActivity.IMMEDIATE_DOWNLOAD_TAG, false);
            // Stored before downloadVariant runs below, so that call already sees the menu-button
            // choice.
            checkForUpdateFromMenuButton = intent.getExtras().getBoolean(VariantListActivity.CHECK_FOR_UPDATE_FROM_MENU_BUTTON, false);
            long variantId = intent.getExtras().getLong(VariantListActivity.VARIANT_REMOTE_ID, 0);

            // Needs both the flag and a non-zero id. For example, IMMEDIATE_DOWNLOAD_TAG true with
            // id 42 finds variant 42 and starts downloadVariant, unless a download is already
            // running.
            if (immediateDownload && variantId != 0) {

                if (!UpdateDownloadService.downloading) {
                    Variant variant = Variant.find(variantId);
                    downloadVariant(variant);

                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first bind happens in setUpVariantList. This rebinds only after an earlier
        // connection, once onStop has unbound.
        if (mUpdateDownloadService != null && !bound) {
            Intent intent = new Intent(this, UpdateDownloadService.class);
            intent.putExtra("RECEIVER", new ServiceResultReceiver(null));
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding in onStop pairs with the rebind in onStart; the flag keeps unbindService from
        // being called twice.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both helper dialogs are separate activities, so they are finished through their static
        // instances when this one is destroyed.
        dismissProgressDialog();
        dismissPreDownloadDialog();
    }

    // Save state
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Read back in getApplicationAndVariant, where it takes precedence over the intent extra.
        savedInstanceState.putInt(APPLICATION_REMOTE_ID, mApplication.remote_id);
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                Standalone standalone = new Standalone(this);

                // In standalone mode there is no app list to return to, so the task goes to the
                // background instead of finishing.
                if (standalone.skipAppList()) {
                    moveTaskToBack(true);
                } else
                    goToAppList();
                // Returning true marks the up action as handled, so the superclass never sees it.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void goBack() {
        Standalone standalone = new Standalone(this);

        // Same choice as the up button: background the task in standalone mode, otherwise return
        // to the app list.
        if (standalone.skipAppList()) {
            moveTaskToBack(true);
        } else
            goToAppList();
    }

    //Go to application page
    public void goToAppList() {
        finish();
        // The left/right slide plays the reverse of the transition used when opening NodeActivity.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    public void goToDownload(final Variant variant) {
        // && binds tighter than ||, so the test is "not fully installed, or bound and this id is
        // in the service's installing list". For example, a fully installed variant that is still
        // listed as installing takes the download branch.
        if (!variant.fullyInstalledIgnoringFailedDownloads() || bound && mUpdateDownloadService.installingList().contains(variant.remote_id)) {
            if (mAllowDownloadToContinue) {

                // An installed variant asks for confirmation with the file size first; a new one
                // starts downloading straight away.
                if (variant.installed) {
                    showDownloadFileSizeConfirmationDialog(variant);
                } else {
                    showDownloadDialog(variant);
                    mUpdateDownloadService.start(variant);
                }

            } else {
                loadVariantActivity(variant);
            }
        } else {

            // Content that is fully installed but had failed updates is still opened, after the
            // user acknowledges the error.
            if (variant.anyFailedUpdates()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.error_downloading_app_data)
                        .setTitle(getResources().getString(R.string.attention))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                        dismissPreDownloadDialog();
                                        loadVariantActivity(variant);
                                    }
                                });
                AlertDialog alert = builder.create();
                // Showing a dialog on a finishing activity would fail because its window is going
                // away, so the alert is skipped then.
                if (!isFinishing()) {
                    alert.show();
                }
            } else {
                loadVariantActivity(variant);
            }
        }
    }

    private void showDownloadFileSizeConfirmationDialog(final Variant variant) {

        downloadFileSizeAlertDialog = new AlertDialog.Builder(this);

        downloadFileSizeAlertDialog.setTitle(getResources().getString(R.string.file_size_alert_dialog_variant_download_title));
        // A null file size is shown as 0 bytes.
        int file_size = variant.file_size == null ? 0 : variant.file_size;
        String fileSize = DatabaseUtils.humanReadableByteCount(file_size, true);
        downloadFileSizeAlertDialog.setMessage(getResources().getString(R.string.file_size_alert_dialog_variant_download_message_part1) + " " + fileSize + " " + getResources().getString(R.string.file_size_alert_dialog_variant_download_message_part2));

        // Cancel opens the content already installed; OK starts the update. With
        // setCancelable(false) one of the two must be chosen.
        downloadFileSizeAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            loadVariantActivity(variant);

        });

        downloadFileSizeAlertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            startUpdateVariant(variant);

        });

        downloadFileSizeAlertDialog.setCancelable(false);
        downloadFileSizeAlertDialog.show();
    }

    private void startUpdateVariant(Variant variant) {
        // The progress activity opens first, so it exists when the service starts reporting.
        showDownloadDialog(variant);
        mUpdateDownloadService.start(variant);
    }

    private void showDownloadDialog(Variant variant) {

        // Progress is a separate activity keyed by the variant's remote id, not a dialog owned by
        // this activity.
        Intent newIntent = new Intent(this, ProgressDownloadDialogAlertDialog.class);
        newIntent.putExtra(VARIANT_REMOTE_ID, variant.remote_id);
        startActivity(newIntent);
    }

    private void dismissProgressDialog() {
        // getInstance returns the last created instance, which may already be finished; calling
        // finish on it again is harmless.
        if (ProgressDownloadDialogAlertDialog.getInstance() != null) {
            ProgressDownloadDialogAlertDialog.getInstance().finish();
        }
    }

    private void loadVariantActivity(Variant variant) {
        Settings settings = new Settings(this);
        // Clears the last-detected state kept in Settings before the node screen opens.
        settings.resetLastDetected();

        Intent intent = new Intent(this, NodeActivity.class);
        try {
            // The root node's remote id becomes NODE_ID. If a NullPointerException is raised here,
            // for example because root() gives null, no screen is opened.
            intent.putExtra("NODE_ID", new NodeStructureDecoder(variant).root().remote_id);
            intent.putExtra(VARIANT_REMOTE_ID, variant.remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } catch (NullPointerException e) {
            // Re-enables the download path in goToDownload after a failed open.
            mAllowDownloadToContinue = true;
        }

    }

    public void downloadVariant(Variant variant) {

        // Uninstalled variants, and any tap made under the menu-button flag, always check the
        // server. Installed variants may open directly, depending on the timeout rules.
        if (!variant.installed || checkForUpdateFromMenuButton) {
            checkForUpdate(variant, this);
        } else {
            if (needToShowCheckForUpdateAlertDialog()) {
                showCheckForUpdateAlertDialog(variant, this);
            } else {
                loadVariantActivity(variant);
            }
        }
    }

    private void checkForUpdate(Variant variant, Context context) {
        // ConnectivityMonitor calls onConnected once a connection is available, and onCancel when
        // the user declines.
        ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor(null, this, new ConnectivityMonitor.OnConnectedListener() {
            @Override
            public void onConnected() {

                VariantDownloadParser parser;
                // The waiting activity opens before the request and is finished in both result
                // callbacks.
                showPreDownloadDialog(variant);

                String url = new UrlGenerator(context).variantDownloadUrlString(variant);

                parser = new VariantDownloadParser(variant, context);
                // The request is tied to the application's remote id, while the parser is tied to
                // the variant.
                Request request = new Request(context, mApplication.remote_id);

                request.process(url, parser, new Request.OnResultListener() {
                    @Override
                    public void onSuccess() {

                        dismissPreDownloadDialog();
                    }

                    @Override
                    public void onFailure() {

                        dismissPreDownloadDialog();
                        // The apology is shown only while this activity reference is set.
                        if (activity != null) {
                            showMessage(getString(R.string.apology), getString(R.string.error_downloading_app_data_generic));
                        }
                    }
                });

            }

            @Override
            public void onCancel() {

                // Installed variants can go on offline with their local data, which is why the
                // negative button reads "Continue"; for an uninstalled variant cancelling does
                // nothing.
                if (variant.installed) {
                    goToDownload(variant);
                }

            }
        });

        if (variant.installed)
            connectivityMonitor.setNegativePhrase("Continue");

        connectivityMonitor.ensureConnection();
    }

    private void showPreDownloadDialog(Variant variant) {
        Intent intent = new Intent(this, PreProgressDownloadDialogAlertDialog.class);
        intent.putExtra(VARIANT_REMOTE_ID, variant.remote_id);
        startActivity(intent);
    }

    private void dismissPreDownloadDialog() {

        if (PreProgressDownloadDialogAlertDialog.getInstance() != null) {
            PreProgressDownloadDialogAlertDialog.getInstance().finish();
        }
    }

    private boolean needToShowCheckForUpdateAlertDialog() {
        Settings settings = new Settings(this);
        String currentDateTime = DateTimeUtils.getCurrentDateTime();
        String dateTimeCheckForUpdate = settings.getDateTimeCheckForUpdate();
        int minutesToCheck = getResources().getInteger(R.integer.time_check_for_update);

        // With the timeout turned off, the question is asked on every tap of an installed variant.
        if (!settings.getUseTimeOutToCheckForUpdate()) {
            return true; // always show
        } else {
            // With the timeout on, the question comes back only after more than
            // time_check_for_update minutes. For example, with 60 a check 90 minutes ago gives
            // true and one exactly 60 minutes ago gives false; an empty stored time gives false.
            if (!"".equals(dateTimeCheckForUpdate)) {
                long minute = DateTimeUtils.getDifferenceDateTimeInMinute(dateTimeCheckForUpdate, currentDateTime);
                // show check for update dialog if over time to check for update
                return minute > minutesToCheck;
            } else
                return false;
        }
    }

    private void showCheckForUpdateAlertDialog(Variant variant, Context context) {
        Intent newIntent = new Intent(this, CheckForUpdateAlertDialog.class);
        newIntent.putExtra(VARIANT_REMOTE_ID, variant.remote_id);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(newIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. If CheckForUpdateAlertDialog closes without a button, for
        // example by Back, Android reports RESULT_CANCELED and nothing happens.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                // The dialog sends the variant id back, so the variant is looked up again here
                // instead of being kept in a field.
                long variantId = data.getLongExtra("variantId", 0);
                Variant variant = Variant.find(variantId);

                if (result.equals("yes")) {
                    yesCheckForUpdate(variant, this);
                } else if (result.equals("no")) {
                    noCheckForUpdate(variant);
                } else if (result.equals("later")) {
                    laterCheckForUpdate(variant);
                }
            }
        }
    }

    private void showMessage(String title, String message) {

        // Built on the stored activity reference, not on an inner-class context.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getResources().getString(R.string.ok), null);
        builder.create().show();
    }

    private void yesCheckForUpdate(Variant variant, Context context) {

        Settings settings = new Settings(this);
        // Clearing the time and turning the timeout off makes the next tap on an installed variant
        // ask again, after this check.
        settings.setDateTimeCheckForUpdate("");
        settings.setUseTimeOutToCheckForUpdate(false);
        checkForUpdate(variant, context);
    }

    private void noCheckForUpdate(Variant variant) {

        Settings settings = new Settings(this);
        // Turns the timeout on from now, so the question stays away for time_check_for_update
        // minutes.
        settings.setUseTimeOutToCheckForUpdate(true);
        settings.setDateTimeCheckForUpdate(DateTimeUtils.getCurrentDateTime());

        loadVariantActivity(variant);
    }

    private void laterCheckForUpdate(Variant variant) {
        Settings settings = new Settings(this);
        // Same settings as "yes", but opens the current content without checking; the next tap
        // asks again.
        settings.setDateTimeCheckForUpdate("");
        settings.setUseTimeOutToCheckForUpdate(false);
        loadVariantActivity(variant);
    }

    public void callActionFromNotification() {
        Intent intent = getIntent();

        // The REMOTE_ID extra is a node id, passed to the GPS and beacon builders together with
        // the variant.
        long nodeId = intent.getLongExtra(REMOTE_ID, 0);
        long variantId = intent.getLongExtra(VARIANT_REMOTE_ID, 0);
        String source = intent.getStringExtra(SOURCE);

        Variant variant = Variant.find(variantId);
        Intent nodeIntent = null;

        // Only the three SOURCE_ values are recognised; any other source leaves nodeIntent null,
        // and nothing is started.
        if (source.equals(SOURCE_GPS)) {
            nodeIntent = IntentFromGpsIdBuilder.get_intent(nodeId, getApplicationContext(), variant, true);
        } else
        if (source.equals(SOURCE_BEACON)) {
            nodeIntent = IntentFromBeaconBuilder.get_intent(nodeId, getApplicationContext(), variant);
        } else
        if (source.equals(SOURCE_FCM)) {
            // FCM routing ignores the looked-up variant and reads its ids from the intent's own
            // extras.
            nodeIntent = goContentFromFCM(intent);
        }

        if (nodeIntent != null)
            startActivity(nodeIntent);
    }

    public boolean checkCalledFromNotification() {
        Intent intent = getIntent();
        boolean notificationCall = intent.getBooleanExtra(NOTIFICATION_CALL, false);
        return notificationCall;
    }

    private Intent goContentFromFCM(Intent intent) {
        Intent contentIntent = null;
        // "node" opens NodeActivity and "content" opens ContentActivity with a content id, both
        // taking node and variant ids from the extras. "ADSNOTIFICATION" opens the store page of
        // PACKAGE_NAME_PLAY_STORE. Any other type gives null.
        if (intent.getStringExtra("type").equals("node")) {
            contentIntent = new Intent(this, NodeActivity.class);
            contentIntent.putExtra("NODE_ID", intent.getLongExtra("NODE_REMOTE_ID", 0));
            // The literal "VARIANT_REMOTE_ID" is the same key as the VARIANT_REMOTE_ID constant.
            contentIntent.putExtra(VARIANT_REMOTE_ID, intent.getLongExtra("VARIANT_REMOTE_ID", 0));
        } else if (intent.getStringExtra("type").equals("content")) {
            contentIntent = new Intent(this, ContentActivity.class);
            contentIntent.putExtra("NODE_ID", intent.getLongExtra("NODE_REMOTE_ID", 0));
            contentIntent.putExtra("CONTENT_REMOTE_ID", intent.getLongExtra("CONTENT_REMOTE_ID", 0));
            contentIntent.putExtra(VARIANT_REMOTE_ID, intent.getLongExtra("VARIANT_REMOTE_ID", 0));
        } else if (intent.getStringExtra("type").equals("ADSNOTIFICATION")) {
            contentIntent = new Intent(Intent.ACTION_VIEW);
            String adUrl = "market://details?id=" + intent.getStringExtra("PACKAGE_NAME_PLAY_STORE");
            contentIntent.setData(Uri.parse(adUrl));
        }

        return contentIntent;
    }

    /**
     * Receives results from the download service.
     */
    private class ServiceResultReceiver extends ResultReceiver {
        public ServiceResultReceiver(Handler handler) {
            // The Handler argument is dropped and null is passed on. With no Handler,
            // ResultReceiver calls onReceiveResult on whatever thread delivers the result, so
            // UpdateUI is posted to the UI thread.
            super(null);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            runOnUiThread(new UpdateUI(resultCode, resultData));
        }
    }

    /**
     * what holds the service's result code and data its bundle.
     */
    class UpdateUI implements Runnable {
        int what;
        Bundle data;

        UpdateUI(int what, Bundle data) {
            this.what = what;
            this.data = data;
        }

        public void run() {
            // Every result refreshes the installing list, so progress changes show in the rows.
            mVariantAdapter.updateInstallingList(mUpdateDownloadService.installingList());
            mVariantAdapter.notifyDataSetChanged();
            // 200 signals a finished download
            if (what == 200) {
                // On code 200 the variant from "VARIANT_ID" goes back through goToDownload, and
                // its FCM topic is subscribed.
                Variant variant = Variant.find(data.getLong("VARIANT_ID", 0));
                goToDownload(variant);
                FcmTopicsManager.subscribeVariant(getBaseContext(), variant);
            }
        }

    }


    /**
     * Download progress screen. The progress views are static so the static setProgressProgressBar
     * can reach whichever instance was created last.
     */
    public static class ProgressDownloadDialogAlertDialog extends Activity {

        static ProgressDownloadDialogAlertDialog activity;
        private TextView title;
        private TextView message;
        private Variant variant;
        private static int total;
        private applications application;
        private static ProgressBar progressBar;
        private static TextView progressBarPercentage;
        private static TextView progressBarItems;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.alert_dialog_process_download_ativity);
            setFinishOnTouchOutside(false);

            activity = this;
            Intent intent = getIntent();
            // The saved-state branch is reached only when getIntent() returns null; either way the
            // variant must exist for the application lookup below.
            if (intent != null) {
                variant = Variant.find(intent.getLongExtra(VARIANT_REMOTE_ID, 0));
            }
            // Get state
            else if (savedInstanceState != null) {
                variant = Variant.find(savedInstanceState.getLong(VARIANT_REMOTE_ID, 0));
            }

            // The application supplies the fonts applied in setUpViewFontType.
            application = applications.find(variant.getApplication_id());


            setUpView();
            setUpViewFontType();

        }

        private void setUpView() {
            progressBar = (ProgressBar) findViewById(R.id.alert_dialog_process_download_progress_bar);
            progressBarPercentage = (TextView) findViewById(R.id.alert_dialog_process_download_progress_bar_percentage);
            progressBarItems = (TextView) findViewById(R.id.alert_dialog_process_download_progress_bar_items);
            // A maximum of 100 lets the computed percentage be set as the progress directly.
            progressBar.setMax(100);
            title = (TextView) findViewById(R.id.alert_dialog_title);
            message = (TextView) findViewById(R.id.alert_dialog_message);

            title.setText(R.string.progress_alert_dialog_variant_download_title);
            message.setText(R.string.progress_alert_dialog_variant_download_message);
        }

        private void setUpViewFontType() {
            TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);
            TextViewFontAndColorUtils.applyFontToText(this, message, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, progressBarPercentage, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, progressBarItems, application);
        }

        public static ProgressDownloadDialogAlertDialog getInstance() {
            return activity;
        }

        /**
         * Does nothing when either argument is null or no instance has set up its views. Integer
         * division truncates: progress 3 of 8 gives 300/8 = 37, shown as "37%" and "3/8".
         */
        public static void setProgressProgressBar(Integer progress, Integer total) {
            if (progress != null && total != null) {
                if (progressBar != null) {
                    progressBar.setProgress(Integer.parseInt("" + progress * 100 / total));
                    progressBarPercentage.setText(progress * 100 / total + "%");
                    progressBarItems.setText(progress + "/" + total);
                }
            }
        }

    }

    /**
     * Waiting screen shown during the server check; checkForUpdate finishes it through getInstance
     * when the request ends.
     */
    public static class PreProgressDownloadDialogAlertDialog extends Activity {

        static PreProgressDownloadDialogAlertDialog activity;
        private TextView title;
        private TextView message;
        private Variant variant;
        private applications application;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.alert_dialog_pre_process_download_ativity);
            setFinishOnTouchOutside(false);

            activity = this;

            Intent intent = getIntent();
            if (intent != null) {
                variant = Variant.find(intent.getLongExtra(VARIANT_REMOTE_ID, 0));
            }
            // Get state
            else if (savedInstanceState != null) {
                variant = Variant.find(savedInstanceState.getLong(VARIANT_REMOTE_ID, 0));
            }

            application = applications.find(variant.getApplication_id());

            setUpView();
            setUpViewFontType();

        }

        private void setUpView() {

            title = (TextView) findViewById(R.id.alert_dialog_title);
            message = (TextView) findViewById(R.id.alert_dialog_message);
            // Installed variants read as an update check, new ones as installing new content.
            if (variant.installed) {
                title.setText(R.string.alert_dialog_check_for_update_title);
                message.setText(R.string.alert_dialog_check_for_update_message);
            } else {
                title.setText(R.string.alert_dialog_install_new_content_title);
                message.setText(R.string.alert_dialog_install_new_content_message);
            }
        }

        private void setUpViewFontType() {

            TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);
            TextViewFontAndColorUtils.applyFontToText(this, message, application);

        }

        public static PreProgressDownloadDialogAlertDialog getInstance() {
            return activity;
        }

    }

    /**
     * Asks whether to check for updates. Each of the three buttons returns RESULT_OK with "result"
     * set to yes, no or later plus the variant's remote id, then finishes. onActivityResult in the
     * outer activity acts on the answer.
     */
    public static class CheckForUpdateAlertDialog extends Activity {
        private TextView title;
        private TextView message;
        private Variant variant;
        private applications application;
        private TextView yes, no, later;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.alert_dialog_check_for_update_ativity);
            // Touches outside do not close it, so only a button or Back ends it.
            setFinishOnTouchOutside(false);
            Intent intent = getIntent();

            if (intent != null) {
                variant = Variant.find(intent.getLongExtra(VARIANT_REMOTE_ID, 0));
            }
            // Get state
            else if (savedInstanceState != null) {
                variant = Variant.find(savedInstanceState.getLong(VARIANT_REMOTE_ID, 0));
            }

            application = applications.find(variant.getApplication_id());
            setUpView();
            setUpViewFontType();

            setUpButtonClick();
        }

        private void setUpView() {

            title = (TextView) findViewById(R.id.alert_dialog_title);
            message = (TextView) findViewById(R.id.alert_dialog_message);
            title.setText(R.string.check_for_updates);
            message.setText(R.string.ask_for_update_alert_dialog_message);
            yes = (TextView) findViewById(R.id.alert_dialog_yes);
            no = (TextView) findViewById(R.id.alert_dialog_no);
            later = (TextView) findViewById(R.id.alert_dialog_later);

        }

        private void setUpViewFontType() {

            TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);
            TextViewFontAndColorUtils.applyFontToText(this, message, application);

            TextViewFontAndColorUtils.applyFontToNavigation(this, yes, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, no, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, later, application);

        }

        private void setUpButtonClick() {

            yes.setOnClickListener((view) -> {
                yesOnClick();
            });
            no.setOnClickListener((view) -> {
                noOnClick();
            });
            later.setOnClickListener((view) -> {
                laterOnClick();
            });
        }

        private void exit() {
            finish();
        }

        private void yesOnClick() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "yes");
            // The variant id is sent back so the caller can look the variant up again.
            returnIntent.putExtra("variantId", variant.remote_id);
            setResult(Activity.RESULT_OK, returnIntent);
            exit();
        }

        private void noOnClick() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "no");
            returnIntent.putExtra("variantId", variant.remote_id);
            setResult(Activity.RESULT_OK, returnIntent);
            exit();
        }

        private void laterOnClick() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "later");
            returnIntent.putExtra("variantId", variant.remote_id);
            setResult(Activity.RESULT_OK, returnIntent);
            exit();
        }

    }

}
