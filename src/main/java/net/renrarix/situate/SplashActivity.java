/*
 * Launch screen: onCreate turns on crash reporting, initialises the Twitter SDK, shows a retained
 * splash fragment full-screen, colours the status bar from the style container, subscribes to the
 * global notification topic, logs provider status and starts permission requests. The static
 * goToAppList opens the app list using the application context saved in onCreate. Callers do not
 * need an activity, but it works only after onCreate has run.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.renrarix.situate.FcmNotification.FcmTopicsManager;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.PermissionRequestManager;
import net.renrarix.situate.utils.ProviderStatusUtils;

public class SplashActivity extends Activity {
    /**
     * Static so the static goToAppList can start an activity without an instance.
     */
    private static Context context;
    private static final String SPLASH_FRAGMENT_TAG = "SPLASH_FRAGMENT_TAG";
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored instead of the activity, so the static field does not
        // keep this screen alive.
        context = getApplicationContext();
        startCrashlyticsFabric();
        startTwitterFabric();
        setUpView();
        setUpColor();
        ProviderStatusUtils.sendAnalyticsEventOfBluetoothAndGPSProviderStatus(this,0);
        InitializePermission();

    }

    private void setUpView() {
        // No title and full screen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_activity);

        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none exists.
        if (getFragmentManager().findFragmentByTag(SPLASH_FRAGMENT_TAG) == null) {
            SplashFragment splashFragment = new SplashFragment();
            // Retained so the same fragment instance survives configuration changes.
            splashFragment.setRetainInstance(true);
            getFragmentManager().beginTransaction().add(R.id.container, splashFragment, SPLASH_FRAGMENT_TAG).
                    commit();
        }
    }

    private void setUpColor() {
        // No application is loaded yet, so colours come from the container style alone.
        ColourManager colourManager = new ColourManager(null, Container.getStyleContainer());
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        // Subscription happens here inside setUpColor, once per onCreate.
        subscribeGlobalTopic();
    }

    public static void goToAppList() {
        Intent intent = new Intent(context, AppListActivity.class);
        // Don't add other activities on the back stack when you use the back button
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Start the destination activity in a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    private void InitializePermission() {
        PermissionRequestManager.InitialisePermission(this);
    }

    private void startCrashlyticsFabric() {
        // Collection is switched on explicitly on every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

    }
    private void startTwitterFabric() {
        // The key and secret are read from string resources.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_key), getResources().getString(R.string.twitter_secret)))
                .debug(true)
                .build();
        Twitter.initialize(config);
    }
    private void subscribeGlobalTopic() {
        FcmTopicsManager.subscribeGlobalTopic(context);
    }
}
