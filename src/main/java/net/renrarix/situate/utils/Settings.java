/*
 * Wraps one SharedPreferences file, named by SETTINGS_FILE_NAME and opened in multi-process mode,
 * as typed getters and setters for location detection, update timestamps, beacon thresholds and UI
 * flags. Every setter builds its own Editor. It then writes either through apply, which persists
 * asynchronously, or through saveEdits, which commits synchronously. Defaults for unset keys come
 * from constants or from app resources read through the stored Context. Timestamps are stored as
 * UTC strings in the same layout as A_LONG_TIME_AGO, so reset and freshly written values share one
 * format. The public key constants let other code use getBooleanForKey and updateSettingForKey
 * directly.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.renrarix.situate.R;

public class Settings {
    private static final String SETTINGS_FILE_NAME = "settings";

    private static final String DETECTING_LOCATION = "DETECTING_LOCATION";
    private static final String DISPLAY_GEOLOCATION_PROMPT = "DISPLAY_GEOLOCATION_PROMPT";
    private static final String LAST_KLASS_DETECTED = "LAST_KLASS_DETECTED";
    private static final String LAST_ADMIN_PAGE_UPDATE = "LAST_ADMIN_PAGE_UPDATE";
    private static final String LAST_APP_UPDATE = "LAST_APP_UPDATE";
    private static final String LAST_ID_DETECTED = "LAST_ID_DETECTED";
    private static final String LAST_ID_BACKGROUND_GPS_DETECTED = "LAST_ID_BACKGROUND_GPS_DETECTED";
    private static final String LAST_ID_BACKGROUND_BEACON_DETECTED = "LAST_ID_BACKGROUND_BEACON_DETECTED";
    private static final String APP_CODE = "APP_CODE";

    public static final String AUTO_LOOP_AUDIO = "AUTO_LOOP_AUDIO";
    public static final String AUTO_PLAY_AUDIO = "AUTO_PLAY_AUDIO";
    public static final String ON_BOARDING_SHOWN = "ON_BOARDING_SHOWN";

    public static final String DATE_TIME_CHECK_FOR_UPDATE = "DATE_TIME_CHECK_FOR_UPDATE";
    public static final String USE_TIME_OUT_TO_CHECK_FOR_UPDATE = "USE_TIME_OUT_TO_CHECK_FOR_UPDATE";

    public static final String MIN_BEACON_RSSI = "MIN_BEACON_RSSI";

    public static final String BEACON_LOGGING = "BEACON_LOGGING";

    public static final String AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR = "AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR";

    public static final String LAST_BEACON_DETECTED_EPOCH_TIME = "LAST_BEACON_DETECTED_EPOCH_TIME";

    public static final String COARSE_LOCATION_PERMISSION = "COARSE_LOCATION_PERMISSION";

    /**
     * Default for both update timestamps while unset, and the value the reset methods write; it
     * follows the same pattern that updateLastAppUpdate produces.
     */
    public static final String A_LONG_TIME_AGO = "2001-01-01+12:00:00+UTC";

    public static final String RECEIVE_LOCAL_NOTIFICATION = "RECEIVE_LOCAL_NOTIFICATION";

    public static final String SCREEN_AWAKE = "SCREEN_AWAKE";

    /**
     * Builds a throwaway Settings so callers without an instance can clear the beacon time; it
     * stores 0, not the -1 sentinel, so getLastBeaconDetectedTime afterwards returns 0 rather than
     * null.
     */
    public static void resetLastBeaconDetectedTime(Context context){
        Settings settings = new Settings(context);
        settings.updateLastBeaconDetectedTime(0);
    }

    Context mContext;
    SharedPreferences mSharedPreferences;


    /**
     * With a null Context both fields stay null: setters check mSharedPreferences and do nothing,
     * while getters dereference it unguarded, so reading needs a real Context.
     */
    public Settings(Context context) {
        if (context != null){
            mContext = context;
            mSharedPreferences = mContext.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_MULTI_PROCESS);
        }
    }

    // Getters

    public String lastAppUpdate(){
        return mSharedPreferences.getString(LAST_APP_UPDATE, A_LONG_TIME_AGO);
    }

    public String lastAdminPageUpdate(){
        return mSharedPreferences.getString(LAST_ADMIN_PAGE_UPDATE, A_LONG_TIME_AGO);
    }

    public String appCode(){
        return mSharedPreferences.getString(APP_CODE, "");
    }

    public boolean detectingLocation(){
        // When the key was never written, the default comes from the automatic_location_detection
        // resource, so the build decides the initial state.
        return mSharedPreferences.getBoolean(DETECTING_LOCATION, mContext.getResources().getBoolean(R.bool.automatic_location_detection));
    }

    /**
     * Unconditional counterpart of setAutolocationToOffIfUserSettingAllows, committed
     * synchronously through saveEdits.
     */
    public void setAutomaticLocationOff(){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(DETECTING_LOCATION, false);
            saveEdits(editor);
        }
    }

    public boolean displayGeolocationPrompt(){
        return mSharedPreferences.getBoolean(DISPLAY_GEOLOCATION_PROMPT, true); // default is 'true'
    }

    public String lastKlassDetected(){
        // Returns "Unknown" both before any write and after resetLastDetected, because storing a
        // null string removes the key.
        return mSharedPreferences.getString(LAST_KLASS_DETECTED, "Unknown");
        }

    public Long lastIDDetected(){
        // Returns 0 before any write but -1 after resetLastDetected, so callers can see two
        // different values meaning nothing detected.
        return mSharedPreferences.getLong(LAST_ID_DETECTED, 0);
    }


    public Long lastGPSIDBackgroundDetected(){
        return mSharedPreferences.getLong(LAST_ID_BACKGROUND_GPS_DETECTED, 0);
    }

    public Long lastBeaconIDBackgroundDetected(){
        return mSharedPreferences.getLong(LAST_ID_BACKGROUND_BEACON_DETECTED, 0);
    }


    public boolean onBoardingHasBeenShown(){
        return mSharedPreferences.getBoolean(ON_BOARDING_SHOWN, false);
    }


    public boolean getCoarseLocationPermission(){
        return mSharedPreferences.getBoolean(COARSE_LOCATION_PERMISSION, false);
    }

    public boolean getBooleanForKey(String key, boolean defaultSetting){
        return mSharedPreferences.getBoolean(key,  defaultSetting);
    }

    public Long getLastBeaconDetectedTime(){
        // -1 is the sentinel for never seen and maps to null; any stored value, including the 0
        // written by resetLastBeaconDetectedTime, comes back boxed.
        long lastSeenTime = mSharedPreferences.getLong(LAST_BEACON_DETECTED_EPOCH_TIME, -1);
        if (lastSeenTime == -1){
            return null;
        }
        else {
            return lastSeenTime;
        }
    }

    // Setters

    public void updateCoarseLocationPermission(boolean coarseLocationPermission){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(COARSE_LOCATION_PERMISSION, coarseLocationPermission);
            saveEdits(editor);
        }
    }

    public void updateOnBoardingShown(boolean onBoardingShown){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(ON_BOARDING_SHOWN, onBoardingShown);
            saveEdits(editor);
        }
    }

    public void updateLastAppUpdate() {
        // The pattern plus the appended "+UTC" gives the same layout as A_LONG_TIME_AGO; the
        // formatter is set to UTC so the stored time does not shift with the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        String utcNow = sdf.format(date) + "+UTC";

        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LAST_APP_UPDATE, utcNow);
            // apply updates the in-memory copy at once and writes to disk asynchronously, without
            // reporting whether the write succeeded.
            editor.apply();
        }
    }

    public void updateLastAdminPageUpdate() {
        // Same UTC formatting as updateLastAppUpdate, stored under the admin page key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        String utcNow = sdf.format(date) + "+UTC";

        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LAST_ADMIN_PAGE_UPDATE, utcNow);
            editor.apply();
        }
    }

    public void resetLastAppUpdate(){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // Writing A_LONG_TIME_AGO rather than removing the key leaves a value identical to the
            // unset default, so lastAppUpdate reads the same either way.
            editor.putString(LAST_APP_UPDATE, A_LONG_TIME_AGO);
            editor.apply();
        }
    }

    public void resetLastAdminPageUpdate(){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LAST_ADMIN_PAGE_UPDATE, A_LONG_TIME_AGO);
            editor.apply();
        }
    }

    public void updateAppCode(String code) {
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(APP_CODE, code);
            editor.apply();
        }
    }


    public void updateDetectingLocation(boolean detect){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(DETECTING_LOCATION, detect);
            editor.apply();
        }
    }

    /**
     * Putting null for a string removes the key, so lastKlassDetected returns "Unknown" again,
     * whereas the id becomes -1 rather than its 0 default.
     */
    public void resetLastDetected(){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LAST_KLASS_DETECTED, null);
            editor.putLong(LAST_ID_DETECTED, -1);
            editor.apply();
        }
    }

    public void updateDisplayGeolocationPrompt(boolean displayPrompt){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(DISPLAY_GEOLOCATION_PROMPT, displayPrompt);
            editor.apply();
        }
    }

    public void updateLastsDetected(String lastKlassDetected,Long lastIDDetected){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LAST_KLASS_DETECTED, lastKlassDetected);
            // putLong unboxes lastIDDetected, so a null id throws NullPointerException before
            // anything is applied.
            editor.putLong(LAST_ID_DETECTED, lastIDDetected);
            editor.apply();
        }
    }

    public void updateLastsBackgroundGpsDetected(Long lastIDBackgroundDetected){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // Unboxed by putLong, so a null argument throws before the write.
            editor.putLong(LAST_ID_BACKGROUND_GPS_DETECTED, lastIDBackgroundDetected);
            editor.apply();
        }
    }

    /**
     * Generic writer for any boolean key, committed synchronously; it pairs with getBooleanForKey
     * and the public key constants.
     */
    public void updateSettingForKey(String key, boolean setting){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(key, setting);
            saveEdits(editor);
        }
    }

    public void setAutolocationToOffIfUserSettingAllows(){
        if (mSharedPreferences != null) {
            // The opt-in flag defaults to false, so DETECTING_LOCATION is only turned off after a
            // user has stored true under AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR; otherwise it
            // is left as it is.
            boolean autoLocationOffIfUserSettingAllows = mSharedPreferences.getBoolean(Settings.AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR, false);
            if (autoLocationOffIfUserSettingAllows) {
                updateSettingForKey(Settings.DETECTING_LOCATION, false);
            }
        }
    }

    /**
     * Takes milliseconds since the epoch and commits synchronously, so the value is on disk when
     * the method returns.
     */
    public void updateLastBeaconDetectedTime(long epochTimeInMilis){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putLong(LAST_BEACON_DETECTED_EPOCH_TIME, epochTimeInMilis);
            saveEdits(editor);
        }
    }

    public void setUseTimeOutToCheckForUpdate(boolean setting){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(USE_TIME_OUT_TO_CHECK_FOR_UPDATE, setting);
            saveEdits(editor);
        }
    }

    public void setDateTimeCheckForUpdate(String expiryDateTimeMinsAgo){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // Stores the string as given; getDateTimeCheckForUpdate returns an empty string until
            // this has been called.
            editor.putString(DATE_TIME_CHECK_FOR_UPDATE, expiryDateTimeMinsAgo);
            saveEdits(editor);
        }
    }

    public String getDateTimeCheckForUpdate(){
        return mSharedPreferences.getString(DATE_TIME_CHECK_FOR_UPDATE, "");
    }

    public boolean getUseTimeOutToCheckForUpdate(){
        return  mSharedPreferences.getBoolean(USE_TIME_OUT_TO_CHECK_FOR_UPDATE, false);
    }

    public int getMinBeaconRssi(){
        // The threshold comes from the min_beacon_rssi resource until setMinBeaconRssi stores an
        // override.
        return mSharedPreferences.getInt(MIN_BEACON_RSSI, mContext.getResources().getInteger(R.integer.min_beacon_rssi));
    }

    public void setMinBeaconRssi(int rssi){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt(MIN_BEACON_RSSI, rssi);
            editor.apply();
        }
    }

    public boolean getBeaconLogging(){
        return mSharedPreferences.getBoolean(BEACON_LOGGING, false); // false is the default value.
    }

    public void setBeaconLogging(boolean logging){
        if (mSharedPreferences != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(BEACON_LOGGING, logging);
            editor.apply();
        }
    }

    private void saveEdits(SharedPreferences.Editor editor){
        // commit blocks until the write reaches disk and returns whether it succeeded; that result
        // is discarded here.
        editor.commit();
    }
}
