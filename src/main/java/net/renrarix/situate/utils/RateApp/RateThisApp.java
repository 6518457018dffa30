/*
 * Prompts the user to rate the app on the Play Store. onCreate counts launches and keeps the date
 * counting starts from in SharedPreferences; showRateDialogIfNeeded shows the dialog once both
 * the launch count and the number of days reach the configured criteria, unless the user has
 * already rated or declined. "Later" starts the count and the days again.
 */
package net.renrarix.situate.utils.RateApp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RateThisApp {

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static Config sConfig;

    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    public static void init(Config config) {
        sConfig = config;
    }

    /**
     * Counts one launch; the first call also records the date the days are counted from.
     */
    public static void onCreate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, new Date().getTime());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();

        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, new Date().getTime()));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
    }

    /**
     * Shows the dialog when the criteria are met; variantRemoteId is the section it is shown
     * from, the rating is for the whole app.
     *
     * @return true when the dialog was shown.
     */
    public static boolean showRateDialogIfNeeded(Context context, Long variantRemoteId) {
        if (shouldShowRateDialog()) {
            showRateDialog(context, variantRemoteId);
            return true;
        }
        return false;
    }

    private static boolean shouldShowRateDialog() {
        if (mOptOut) {
            return false;
        }
        long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - mInstallDate.getTime());
        return mLaunchTimes >= sConfig.mCriteriaLaunchTimes && days >= sConfig.mCriteriaInstallDays;
    }

    public static void showRateDialog(Context context, Long variantRemoteId) {
        showRateDialog(context);
    }

    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appPackage = context.getPackageName();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                        }
                        setOptOut(context, true);
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearSharedPreferences(context);
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setOptOut(context, true);
                    }
                })
                .show();
    }

    /**
     * Starts the launch count and the days again.
     */
    private static void clearSharedPreferences(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_INSTALL_DATE, new Date().getTime());
        editor.putInt(KEY_LAUNCH_TIMES, 0);
        editor.apply();
        mInstallDate = new Date();
        mLaunchTimes = 0;
    }

    private static void setOptOut(Context context, boolean optOut) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.apply();
        mOptOut = optOut;
    }

    /**
     * Criteria for showing the dialog.
     */
    public static class Config {
        private int mCriteriaLaunchTimes;
        private int mCriteriaInstallDays;

        /**
         * @param criteriaLaunchTimes launches needed before the dialog shows.
         * @param criteriaInstallDays days needed before the dialog shows.
         */
        public Config(int criteriaLaunchTimes, int criteriaInstallDays) {
            this.mCriteriaLaunchTimes = criteriaLaunchTimes;
            this.mCriteriaInstallDays = criteriaInstallDays;
        }
    }
}
