/*
 * Coordinates GPS and beacon detection for one variant and turns detections into intents for the
 * hosting activity or into local notifications. startLocationUpdates checks the device against the
 * variant's requirements, then starts a GpsController whose updates pass through
 * IntentFromLocationBuilder and a BeaconController whose intents are forwarded. Both reach the
 * caller through OnIntentCreatedListener, and a beacon detection holds off GPS intents for a while
 * through a time stored in Settings. The background path instead scans every stored GPS point,
 * posts a notification for a new winner and watches that point's variant for beacons. The one
 * GpsController holds a single listener, so the foreground, debug and background starts replace
 * one another.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

import net.renrarix.situate.AlertDialogAutomaticLocation;
import net.renrarix.situate.AppListActivity;
import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.FcmNotification.FcmNotification;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.BluetoothHelpers;
import net.renrarix.situate.utils.DeviceUtils;
import net.renrarix.situate.utils.ProviderStatusUtils;
import net.renrarix.situate.utils.Settings;

public class LocationController {

    private Activity mActivity;
    private BeaconController mBeaconController;
    private GpsController mGpsController;
    private Variant mVariant;
    private String appUUID;

    /**
     * Seconds after a beacon detection during which GPS updates do not create intents.
     */
    private long BEACON_PROTECTION_TIME = 300;
    /**
     * Remote id of the last beacon a background notification was posted for, so the same winner
     * reported again does not notify twice; it lives only as long as this controller.
     */
    private Long lastBeaconNotified;

    /**
     * Interface to get notified when an Intent for a location has been created.
     */
    private OnIntentCreatedListener mOnIntentCreatedListener;
    private OnDebugIntentCreatedListener mOnDebugIntentCreatedListener;

    private OnLocationUpdateListener mLocationUpdateListener;
    private OnDebugLocationUpdateListener mOnDebugLocationUpdateListener;
    private Context context;
    private MyAndroidApplication application;


    public LocationController(Activity activity, Variant variant, String appUUID, Context context){
        if(activity != null && variant != null && appUUID != null){
            mActivity = activity;
            mVariant = variant;
            this.appUUID = appUUID;
            this.context = context;
            // A one-second update interval; the activity, not the separate context argument, backs
            // the GPS client.
            mGpsController = new GpsController(mActivity, 1);
        }else{
            // Only activity, variant and appUUID are checked; context may still be null.
            throw new ExceptionInInitializerError("LocationController needs context + variant + appUUID");
        }
    }

    /**
     * Interface to get the location notifications.
     * @param locationUpdateListener
     */
    public void setOnLocationUpdateListener(OnLocationUpdateListener locationUpdateListener){
        this.mLocationUpdateListener = locationUpdateListener;
    }

    /**
     * Interface to get notified when an Intent for a location has been created.
     */
    public void setOnIntentCreatedListener(OnIntentCreatedListener notificationListener){
        this.mOnIntentCreatedListener = notificationListener;
    }

    public void setOnDebugIntentCreatedListener(OnDebugIntentCreatedListener notificationListener){
        this.mOnDebugIntentCreatedListener = notificationListener;
    }

    public void setOnDebugLocation(OnDebugLocationUpdateListener debugListener){
        this.mOnDebugLocationUpdateListener = debugListener;
    }

    public boolean startLocationUpdates(boolean mustHaveGps, boolean mustHaveBeacons){

        // The requirement check runs first; on failure nothing is started and the user is sent to
        // the automatic-location dialog.
        if (!locationRequirementValid()){
            showAutomaticLocationAlertDialog();
            return false;
        }
        ProviderStatusUtils.sendAnalyticsEventOfBluetoothAndGPSProviderStatus(context, mVariant.application_id.intValue());
        if (mustHaveGps && canUseGPS()){
            startGPS(mActivity, mVariant);
        }

        // Beacons are started only when GPS is also usable, matching locationRequirementValid.
        if (mustHaveBeacons && canUseBeacons() && canUseGPS()){
            startBeacons(mActivity, mVariant, appUUID);
        }

        // True means the requirements passed, not that either source was started; with both flags
        // false nothing runs.
        return true;
    }

    public boolean startLocationDebug(){

        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            @Override
            public void locationUpdated(Location location) {
                if(mOnDebugLocationUpdateListener != null){
                    mOnDebugLocationUpdateListener.debugLocationUpdated(location);
                }
                // A new builder, and so a fresh decode of the variant's points, is made for every
                // update in debug mode.
                IntentFromLocationBuilder intentFromLocationBuilder = new IntentFromLocationBuilder(mActivity, mVariant, context);
                NodeStructureDecoder.Gpsable gpsEnabled = intentFromLocationBuilder.getGpsableForGpsLocation(location);
                if(gpsEnabled != null){
                    // This listener is called without a null check, so
                    // setOnDebugIntentCreatedListener must be called before debug updates arrive.
                    mOnDebugIntentCreatedListener.DebugIntentCreated(gpsEnabled);
                }
            }
        });
        mGpsController.startUpdates();
        return true;
    }

    public void startBackgroundLocationUpdates(){
        // Background scanning needs GPS only; beacons are set up later, once a GPS point wins.
        if (canUseGPS()){
            startBackgroundScan();
        }
    }

    /**
     * GPS is stopped first, then beacons; each stop catches its own exceptions, so a failure in
     * one does not skip the other.
     */
    public void stopLocationUpdates(){
        stopGpsUpdates();
        stopBeaconsUpdates();
    }

    public void stopBeaconsUpdates(){
        try{
            if(mBeaconController != null){
                mBeaconController.stopUsingBeacons();
                mBeaconController.clearBlueToothStack();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void stopGpsUpdates(){
        try{
            if(mGpsController != null){
                mGpsController.stopUsingGPS();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void passBackIntent(Intent intent){
        // Called for both GPS and beacon intents; the listener has no null check, so it must be
        // set before updates start.
        mOnIntentCreatedListener.IntentCreated(intent);
    }

    //*************************** GPS **************************** //
    /**
     * Check if the device has GPS features and if the GPS is enabled.
     * @return
     */
    public boolean canUseGPS(){
        //Check that the mobile device has GPS capabilities
        boolean hasGps = mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        //Check if the GPS and/or the network locations providers are already enabled
        boolean locationServices = mGpsController.canGetLocation();
        // Both the hardware feature and an enabled provider are needed, so a device with location
        // switched off returns false.
        return hasGps && locationServices;
    }

    private void startGPS(Activity activity, Variant variant){

        // Built once per start, so the variant's GPS points are decoded once and reused for every
        // update.
        final IntentFromLocationBuilder intentFromLocationBuilder = new IntentFromLocationBuilder(activity, variant, context);

        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            @Override
            public void locationUpdated(Location location) {

                if(mLocationUpdateListener != null){
                    mLocationUpdateListener.locationUpdated(location);
                }

                // A recent beacon detection suppresses GPS intents, but the raw location above is
                // still passed on.
                if(shouldAllowGpsUpdateToCreateIntent()){
                    Intent intent = intentFromLocationBuilder.getIntentForGpsLocation(location);
                    if(intent != null){
                        DeviceUtils.vibrate(mActivity);
                        passBackIntent(intent);
                    }
                }
            }
        });

        mGpsController.startUpdates();
    }

    private void startBackgroundScan(){
        // Replaces any listener set by startGPS or startLocationDebug on the shared GpsController.
        mGpsController.setOnLocationUpdateListener(new GpsController.OnLocationUpdateListener() {
            @Override
            public void locationUpdated(Location location) {

                if(mLocationUpdateListener != null){
                    mLocationUpdateListener.locationUpdated(location);
                }
                //now scan all the gps points to work out if in range
                scanAllGpsPointBackground(location);
            }
        });

        mGpsController.startUpdates();
    }

    private void scanAllGpsPointBackground(Location location){
        try{
            // All stored GPS points are searched, not only the current variant's, so a winner may
            // belong to any variant.
            List<GpsPoint> gpsPoints = GpsPoint.getAll();

            if(gpsPoints != null){
                GpsPoint winnerGpsPoint = null;
                float minimunDistance;

                Settings settings = new Settings(context);

                Location gpsPointLocation = new Location("gpsPointLocation");
                gpsPointLocation.setLatitude(gpsPoints.get(0).latitude);
                gpsPointLocation.setLongitude(gpsPoints.get(0).longitude);
                minimunDistance = Float.MAX_VALUE; // not the first point's distance: a nearer point outside its radius must not shut out one inside

                for (GpsPoint gpsPoint : gpsPoints) {
                    gpsPointLocation = new Location("gpsPointLocation");
                    gpsPointLocation.setLatitude(gpsPoint.latitude);
                    gpsPointLocation.setLongitude(gpsPoint.longitude);
                    long detectionRadiusInMeters = gpsPoint.radius;
                    //Use the method distanceTo available in the Location class to get the distance
                    float distance = location.distanceTo(gpsPointLocation);

                    // Same rule as IntentFromLocationBuilder: strictly inside the radius and
                    // nearest so far, with ties going to the later point.
                    if (distance < detectionRadiusInMeters && distance <= minimunDistance) {
                        winnerGpsPoint = gpsPoint;
                        minimunDistance = distance;

                    }

                }

                if(winnerGpsPoint != null && !winnerGpsPoint.remote_id.equals(settings.lastGPSIDBackgroundDetected())){//Make sure we dont get CTA's overriding each other
                    // The id is stored before notifying, so later updates at the same point are
                    // skipped until a different point wins.
                    settings.updateLastsBackgroundGpsDetected(winnerGpsPoint.remote_id);

                    application = (MyAndroidApplication) context.getApplicationContext();
                    application.trackGPSDetect(winnerGpsPoint.remote_id, winnerGpsPoint.variant_id, winnerGpsPoint.name);
                    // Notifications are opt-in; with the setting off, the detection is still
                    // tracked and beacon watching still starts.
                    if (settings.getBooleanForKey(Settings.RECEIVE_LOCAL_NOTIFICATION, false)) {
                        postNearbyNotification("SOURCE_GPS", winnerGpsPoint.remote_id, winnerGpsPoint.variant_id, winnerGpsPoint.name);
                    }
                    // Beacon listening is set up for the winning point's variant, whose beacons
                    // then post their own notifications.
                    scanVariantBeaconBackground(winnerGpsPoint.variant_id);
                    return;
                }
            }
        }catch(Exception e){
            // An empty point list fails at get(0) and ends here without any detection.
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification, as FcmNotification does, that opens AppListActivity, which replays the
     * GPS point's or beacon's detection (SOURCE_GPS or SOURCE_BEACON, REMOTE_ID) to open its node or content.
     */
    private void postNearbyNotification(String source, long gpsPointRemoteId, long variantId, String text){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating a channel with the same id on every
            // call does not add a second channel.
            notificationManager.createNotificationChannel(new NotificationChannel("General-01", "General", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, AppListActivity.class);
        intent.putExtra("NOTIFICATION_CALL", true);
        intent.putExtra("SOURCE", source);
        // REMOTE_ID carries either a GPS point's id or a beacon's id, depending on the source.
        intent.putExtra("REMOTE_ID", gpsPointRemoteId);
        intent.putExtra("VARIANT_REMOTE_ID", variantId);
        // A unique action per call makes each intent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification's pending intent that also uses request
        // code 0.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "General-01")
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // The counter is shared with FcmNotification, so each local notification gets a new id and
        // none replaces another.
        FcmNotification.notificationId = FcmNotification.notificationId + 1;
        notificationManager.notify(FcmNotification.notificationId, builder.build());
    }

    private void scanVariantBeaconBackground(long variantId){
        List<Beacon> beacons = Beacon.findByVariant(variantId);
        setUpBeaconWinnerListener(beacons);

    }

    private boolean shouldAllowGpsUpdateToCreateIntent(){
        boolean result = true;
        Settings settings = new Settings(mActivity);
        Long lastBeaconDetectedTime = settings.getLastBeaconDetectedTime();

        // With no beacon time recorded, GPS intents are always allowed. Times are in seconds: a
        // beacon at 1000 and now 1200 gives 200, which is not above 300, so GPS is blocked; at
        // 1301 the gap is 301 and GPS is allowed again.
        if(lastBeaconDetectedTime != null){

            //only if it's been more than 5 minutes since the last beacon detection
            if(getNowInEpoch() - lastBeaconDetectedTime > BEACON_PROTECTION_TIME){
                result = true;
            }else{
                result = false;
            }
        }


        return result;
    }

    //*************** BEACON *****************
    public boolean canUseBeacons(){
        BluetoothHelpers bluetoothHelpers = new BluetoothHelpers(mActivity);
        // Bluetooth LE hardware must exist and Bluetooth must be switched on.
        if(!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            return false;
        }else if(!bluetoothHelpers.isBluetoothEnabled()){
            return false;
        }
        return true;
    }

    private void startBeacons(Activity activity, Variant variant, String appUUID){
        // Each call builds a new BeaconController and replaces the field that stopBeaconsUpdates
        // and clearBeaconStack use.
        mBeaconController = new BeaconController(activity, variant, appUUID);
        mBeaconController.setUpOnIntentCreatedListener(new BeaconController.OnIntentCreatedListener() {
            @Override
            public void IntentCreated(Intent intent) {
                if(intent != null){
                    //storing the time when a CTA has been detected so a GPS position
                    //does not override it automatically.
                    Settings settings = new Settings(mActivity);
                    // Stored in epoch seconds from getNowInEpoch, the same unit
                    // shouldAllowGpsUpdateToCreateIntent compares against BEACON_PROTECTION_TIME.
                    settings.updateLastBeaconDetectedTime(getNowInEpoch());
                    DeviceUtils.vibrate(mActivity);
                    passBackIntent(intent);
                }
            }
        });

    }

    private void setUpBeaconWinnerListener(List<Beacon> beacons){
        if (beacons.isEmpty()) return;
        // The variant is taken from the first beacon, and every beacon in the list is expected to
        // share it.
        Variant variant = Variant.find(beacons.get(0).variant_id);
        mBeaconController = new BeaconController(mActivity, variant, appUUID);
        mBeaconController.setUpBeaconWinnerCreatedListener(winner -> {
            // The winner value is looked up as a beacon major within this variant; a winner with
            // no matching beacon is ignored.
            Beacon beacon = Beacon.findByMajorAndVariant(winner, variant.remote_id);
            Settings settings = new Settings(context);
            // Notifies only for a beacon other than the last one notified, and only when local
            // notifications are enabled.
            if (beacon != null && !beacon.remote_id.equals(lastBeaconNotified) && settings.getBooleanForKey(Settings.RECEIVE_LOCAL_NOTIFICATION, false)) {
                lastBeaconNotified = beacon.remote_id;
                postNearbyNotification("SOURCE_BEACON", beacon.remote_id, variant.remote_id, beacon.name);
            }
        });
    }

    public void clearBeaconStack(){
        if (mBeaconController != null){
            mBeaconController.clearBlueToothStack();
        }
    }

    private long getNowInEpoch(){
        // Whole seconds since the epoch; the millisecond remainder is dropped.
        return System.currentTimeMillis() / 1000L;
    }

    private void showAutomaticLocationAlertDialog(){
        Intent intent = new Intent(mActivity, AlertDialogAutomaticLocation.class);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        mActivity.startActivity(intent);
    }

    /**
     * Checks that the device supports the location features the variant requires.
     * @return
     */
    public boolean locationRequirementValid(){
        //user has a GPS requirement but phone does not support
        if (mVariant.hasGps && !canUseGPS()){
            return false;
        }

        //used has a Beacon requirement ,but phone can't support
        if (mVariant.hasBeacons){
            // A beacon requirement also needs GPS, since beacons are only started when GPS is
            // usable.
            if (!(canUseGPS() && canUseBeacons())){
                return false;
            }
        }

        return true;
    }

    //*********** INTERFACES *************
    /**
     * Define the interface to get notified when a node or content has been detected.
     * GPS and beacon detections are both published through this single interface.
     */
    public interface OnIntentCreatedListener {
        /**
         * This will get called when a CTA has been detected.
         * @param intent
         */
        void IntentCreated(Intent intent);
    }

    public interface OnDebugIntentCreatedListener {
        /**
         * This will get called when a gpsCTA has been detected and we are in debug mode.
         * @param gpsAble
         */
        void DebugIntentCreated(NodeStructureDecoder.Gpsable gpsAble);
    }

    /**
     * Receives every GPS location in the foreground and background modes, before any intent
     * gating.
     */
    public interface OnLocationUpdateListener {
        void locationUpdated(Location location);
    }
    /**
     * Receives every GPS location while debug mode is running.
     */
    public interface OnDebugLocationUpdateListener {
        void debugLocationUpdated(Location location);
    }
}
