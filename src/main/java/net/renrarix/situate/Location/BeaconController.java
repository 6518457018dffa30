/*
 * Turns beacon ranging from the AltBeacon library into callbacks for the holding activity. The
 * constructor reads the minimum RSSI from settings and creates a BeaconUtils for the variant. It
 * then sets up the beacon parsers and binds to the library service. Binding leads to
 * onBeaconServiceConnect, which starts ranging in a region keyed by the application UUID. Each
 * non-empty ranging result goes to BeaconUtils to update its per-beacon RSSI stacks. Listeners are
 * then notified only when the clear winner's weighted RSSI is above the minimum. stopUsingBeacons
 * undoes ranging, binding and notifiers.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import java.util.Collection;
import java.util.List;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class BeaconController implements BeaconConsumer {

    private Activity mHoldingActivity;
    private BeaconManager mBeaconManager;
    private Variant mVariant;
    private String mApplicationUUID;
    /**
     * Static, so it is shared by all controllers, and each new controller overwrites it with the
     * current settings value.
     */
    private static int minBeaconRssi;
    private BeaconUtils mBeaconUtils;
    private OnIntentCreatedListener mOnIntentCreatedListener;
    private OnBeaconWinnerCreatedListener mOnBeaconCreatedListener;
    private OnDebugBeaconWinnerCreatedListener mOnDebugBeaconCreatedListener;


    /**
     * Matches any beacon whose first identifier is the application UUID; id2 and id3 are left
     * open, and id2 is then used as the beacon id.
     */
    private Region beaconRegion;
    private Identifier beaconIdentifier;

    public void setUpOnIntentCreatedListener(OnIntentCreatedListener listener) {
        mOnIntentCreatedListener = listener;
    }

    public void setUpBeaconWinnerCreatedListener(OnBeaconWinnerCreatedListener listener) {
        mOnBeaconCreatedListener = listener;
    }

    public void setUpDebugBeaconWinnerCreatedListener(OnDebugBeaconWinnerCreatedListener listener) {
        mOnDebugBeaconCreatedListener = listener;
    }


    public BeaconController(Activity pActivity, Variant pVariant, String pApplicationUUID) {
            // All three are needed: the activity provides the context for settings and service
            // binding, the variant selects the valid beacons, and the UUID defines the ranging
            // region. If any is null, construction fails with ExceptionInInitializerError.
            if (pActivity != null && pVariant != null && pApplicationUUID != null) {
                mHoldingActivity = pActivity;
                mVariant = pVariant;
                mApplicationUUID = pApplicationUUID;

                beaconIdentifier = Identifier.parse(mApplicationUUID);
                beaconRegion = new Region("myRangingUniqueId", beaconIdentifier, null, null);

                // Get minimum Beacon RSSI from settings table
                getMinBeaconRssi();
                // This must come after the fields are set, because it builds BeaconUtils from
                // mVariant and binds this object as the consumer.
                setupBeacons(pActivity);

            } else {
                throw new ExceptionInInitializerError("Bluetooth manager needs activity, variant and applicationUUID");
            }
    }

    /*
     * Setup beacons, called once from the constructor
    */
    private void setupBeacons(final Context context) {

        // Start support for beacons in this activity/fragment
        mBeaconUtils = new BeaconUtils(mHoldingActivity, mHoldingActivity, mVariant);

        // Set up the BeaconManager
        mBeaconManager = BeaconManager.getInstanceForApplication(context);

        // Set up the beacon layout
        // m:2-3=0215 is iBeacon advertising, additionally look for i:4-19 for Id1, i:20-21 for id 2,
        // i:22-23 for id 3 and p:24 for transmit Power
        mBeaconManager.getBeaconParsers().clear();
        // The parser list is cleared first so that only these two layouts are used for decoding.
        mBeaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // The second layout is the AltBeacon "beac" format, which also reads one data field at
        // byte 25.
        mBeaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"));

        // Bind beacon discovery service for library
        mBeaconManager.bind(this);

        // Range (count and detect) beacons
        mBeaconManager.addRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                List<Beacon> beaconList = mBeaconUtils.convertCollectionToListBeacon(beacons);
                // Empty scans are skipped entirely, so beacon stacks only age, that is get missing
                // entries, during cycles in which at least one beacon was seen.
                if (beacons.size() > 0) {
                    Settings mSettings = new Settings(context);
                    // The logging flag is read from settings on every ranging callback, so turning
                    // it on or off takes effect without a restart.
                    if (mSettings.getBeaconLogging()){
                        saveBeaconsSignalLoggingFile(beaconList);
                    }
                    processBeaconListenerResponse(beaconList);
                }
            }
        });
    }

    /**
     * The stacks are updated once per cycle, and then each registered listener runs its own check.
     * If there is no clear winner, the winner id is 0 and its RSSI is 0. When the minimum is
     * negative, 0 passes the threshold, so each branch relies on a later guard: doBeaconTrigger(0)
     * returns null, the id != 0 check, and the null beaconable check.
     */
    private void processBeaconListenerResponse(List<Beacon> beaconList) {

        mBeaconUtils.processDetectedBeacons(beaconList);

        // gets the ID of the winner from the Winner buffer and takes the appropriate action
        if (mOnIntentCreatedListener != null) {

            // doBeaconTrigger also records tracking and updates the last-detected settings, so
            // those side effects only happen when an intent listener is registered.
            if (mBeaconUtils.getClearBeaconWinnerRSSI(mBeaconUtils.getClearBeaconWinner()) > minBeaconRssi) {
                Intent intent = mBeaconUtils.doBeaconTrigger(mBeaconUtils.getClearBeaconWinner());
                if (intent != null) mOnIntentCreatedListener.IntentCreated(intent);
            }
        }

        if (mOnBeaconCreatedListener != null) {
            if (mBeaconUtils.getClearBeaconWinnerRSSI(mBeaconUtils.getClearBeaconWinner()) > minBeaconRssi) {
                int beaconId = mBeaconUtils.getClearBeaconWinner();
                if (beaconId != 0)
                    mOnBeaconCreatedListener.beaconWinnerCreated(mBeaconUtils.getClearBeaconWinner());
            }
        }

        if (mOnDebugBeaconCreatedListener != null) {
            // This posts three debug text updates to the UI thread on every cycle, whether or not
            // the threshold below is met.
            mBeaconUtils.getBeaconDebugData();
            if (mBeaconUtils.getClearBeaconWinnerRSSI(mBeaconUtils.getClearBeaconWinner()) > minBeaconRssi) {
                NodeStructureDecoder.Beaconable beaconable = mBeaconUtils.getBeaconAssociatedContentOrNode(mBeaconUtils.getClearBeaconWinner());
                if (beaconable != null) {
                    mOnDebugBeaconCreatedListener.debugBeaconWinnerCreated(beaconable);
                }
            }
        }
    }

    public void stopUsingBeacons() {
        // If stopping ranging fails, the error is logged and the service is still unbound and the
        // notifiers are removed.
        try {
            mBeaconManager.stopRangingBeaconsInRegion(beaconRegion);
            Log.v("BeaconController", "Stop Beacons");
        } catch (Exception e) {
            Log.v("BeaconController", "Stop Beacons ERROR " + e);
            e.printStackTrace();
        }
        mBeaconManager.unbind(this);
        mBeaconManager.removeAllRangeNotifiers();
    }

    public void clearBlueToothStack() {
        // Useful after a context change, so that old RSSI history and winners cannot produce a
        // clear winner straight away.
        if (mBeaconUtils != null) mBeaconUtils.clearBeaconStacks();
    }

    @Override
    public void onBeaconServiceConnect() {
        try {
            // Runs once the library service is bound through bind(this) in setupBeacons.
            mBeaconManager.startRangingBeaconsInRegion(beaconRegion);
        } catch (RemoteException e) {
            Log.e("BeaconController", "Start Beacons ERROR " + e);
            e.printStackTrace();
        }
    }

    /**
     * Bluetooth manager implementation
     */
    @Override
    public Context getApplicationContext() {
        // The BeaconConsumer callbacks pass service binding and context through to the holding
        // activity.
        return mHoldingActivity.getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        mHoldingActivity.unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return mHoldingActivity.bindService(intent, serviceConnection, i);
    }

    // reads minimum beacon rssi entered in settings table
    private void getMinBeaconRssi() {

        // Uses getApplicationContext, which needs mHoldingActivity, so it must run after that
        // field is assigned.
        Settings mSettings = new Settings(getApplicationContext());
        minBeaconRssi = mSettings.getMinBeaconRssi();
    }

    public interface OnIntentCreatedListener {
        void IntentCreated(Intent targetIntent);
    }

    public interface OnBeaconWinnerCreatedListener {
        void beaconWinnerCreated(Integer beaconId);
    }

    public interface OnDebugBeaconWinnerCreatedListener {
        void debugBeaconWinnerCreated(NodeStructureDecoder.Beaconable beaconable);
    }

    /**
     * Builds "id2,rssi," for each beacon, then removes the trailing comma. For example, beacons 12
     * at -60 and 7 at -80 give "12,-60,7,-80".
     */
    private void saveBeaconsSignalLoggingFile (List<Beacon> beaconList) {
        String logger ="";
        for (Beacon beacon : beaconList) {
            logger = logger + beacon.getId2() +","+ beacon.getRssi() + ",";

        }
        LoggingFile.appendLog(logger.substring(0,logger.length()-1));
    }

}
