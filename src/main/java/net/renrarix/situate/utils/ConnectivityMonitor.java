/*
 * Checks whether the device has an active network and either tells its listener right away or
 * blocks with a non-cancelable dialog offering Settings, Retry and a negative button. Retry reruns
 * ensureConnection, so the dialog reappears until a network is found or the user takes another way
 * out, and the negative button reports onCancel. The splash variant shows its dialog only while
 * the held SplashActivity still exists and is not finishing. Static helpers offer the same
 * connectivity test and settings-screen choice without an instance.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import net.renrarix.situate.R;
import net.renrarix.situate.SplashActivity;

public class ConnectivityMonitor {

    private Context mContext;
    private ConnectivityManager mConnectivityManager;
    private OnConnectedListener mOnConnectedListener;
    /**
     * This is read when a dialog is built, so setNegativePhrase must be called before
     * ensureConnection to take effect.
     */
    private String mNegativePhrase;

    /**
     * Weak reference to the {@link SplashActivity}
     */
    private final WeakReference<SplashActivity> splashActivityWeakRef;

    /**
     * The dialogs are built on context, which must be an activity context for an AlertDialog
     * window to show.
     */
    public ConnectivityMonitor(SplashActivity activity, Context context,
                               @NonNull OnConnectedListener listener) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mOnConnectedListener = listener;
        mNegativePhrase = mContext.getString(R.string.connectivity_monitor_dialog_cancel);
        splashActivityWeakRef = new WeakReference<>(activity);
    }

    public void setNegativePhrase(@Nullable String message) {
        mNegativePhrase = message;
    }

    /**
     * This is stricter than the instance check: a network that is still connecting counts as not
     * connected here.
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * When connected, the listener is called synchronously on the caller's thread, before this
     * method returns.
     */
    public void ensureConnection() {
        if (!isConnected()) {
            displayConnectionDialog();
        } else {
            mOnConnectedListener.onConnected();
        }
    }

    /**
     * On no connection this shows the guarded dialog. Its Retry runs the plain ensureConnection,
     * so any later dialog skips the finishing check.
     */
    public void splashEnsureConnection() {
        if (!isConnected()) {
            splashDisplayConnectionDialog();
        } else {
            mOnConnectedListener.onConnected();
        }
    }

    /**
     * A connecting network already counts as connected, so onConnected can fire before traffic is
     * possible.
     */
    private boolean isConnected() {
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void splashDisplayConnectionDialog() {
        // If the activity has been collected or is finishing, no dialog is shown and neither
        // listener method is called.
        if(splashActivityWeakRef.get() != null && !splashActivityWeakRef.get().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.connectivity_monitor_dialog_title);
            builder.setMessage(R.string.connectivity_monitor_dialog_message_no_connection);
            builder.setPositiveButton(mContext.getResources().getString(R.string.connectivity_monitor_dialog_go_to_settings),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            goToSettings();
                        }
                    });

            builder.setNeutralButton(mContext.getString(R.string.connectivity_monitor_dialog_retry),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // This re-checks from scratch: onConnected fires if a network has
                            // appeared, otherwise a fresh dialog opens.
                            ensureConnection();
                        }
                    });
            builder.setNegativeButton(mNegativePhrase,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mOnConnectedListener.onCancel();
                        }
                    });
            // Back and outside touches do not dismiss the dialog, so one of the three buttons is
            // the only way out.
            builder.setCancelable(false);
            builder.show();
        }
        }

    /**
     * This is the same dialog without the activity check, so it relies on mContext being a live
     * window.
     */
    private void displayConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.connectivity_monitor_dialog_title);
        builder.setMessage(R.string.connectivity_monitor_dialog_message_no_connection);
        builder.setPositiveButton(mContext.getResources().getString(R.string.connectivity_monitor_dialog_go_to_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        goToSettings();
                    }
                });

        builder.setNeutralButton(mContext.getString(R.string.connectivity_monitor_dialog_retry),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ensureConnection();
                    }
                });
            builder.setNegativeButton(mNegativePhrase,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mOnConnectedListener.onCancel();
                        }
                    });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The target screen depends on the Wi-Fi state at the moment the button is pressed.
     */
    private void goToSettings() {
        Intent intent = new Intent(determineBestSettingIntent());
        mContext.startActivity(intent);
    }

    /**
     * Wi-Fi off sends the user to the Wi-Fi settings to turn it on; otherwise the mobile data
     * settings open.
     */
    private String determineBestSettingIntent() {
        WifiManager wifiManager = (WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return Settings.ACTION_WIFI_SETTINGS;
        } else {
            return Settings.ACTION_DATA_ROAMING_SETTINGS;
        }
    }

    /**
     * This is a static copy of the rule above, for callers with no instance.
     */
    public static String determineBestNetworkIntent(@NonNull Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return Settings.ACTION_WIFI_SETTINGS;
        } else {
            return Settings.ACTION_DATA_ROAMING_SETTINGS;
        }
    }

    /**
     * Exactly one of these methods runs per check or button press, except Go to settings, which
     * calls neither.
     */
    public interface OnConnectedListener {
        void onConnected();

        void onCancel();
    }

}
