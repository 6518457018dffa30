/*
 * Keeps a short RSSI history for each known beacon and picks the beacon to act on.
 * processDetectedBeacons runs each ranging cycle. It pushes measured RSSI for valid beacons and
 * -150 for tracked beacons not seen. It drops stacks that hold only -150 and records the id with
 * the best weighted mean as this cycle's winner. A clear winner is an id that won the last two
 * cycles. The controller reads it through getClearBeaconWinner and getClearBeaconWinnerRSSI.
 * doBeaconTrigger maps it to a node or content screen intent, and the debug methods render the
 * same state into BeaconDebugFragment views.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.SizedStack;

import org.altbeacon.beacon.Beacon;

    /*
     * Organise the beacon detection sent from the BLE controller
     */
public class BeaconUtils {

    private Context mContext;
    private Activity activity;
    private MyAndroidApplication application;

    private Variant mVariant;
    /**
     * Keyed by beacon id2 (major). Each value is a recent RSSI history, oldest first, with the
     * latest entry at the end.
     */
    private Map<Integer, SizedStack<Integer>> mBeaconDictionary = new HashMap<>();
    /**
     * Holds one winner id per cycle that had a winner; cycles with no winner add nothing.
     */
    private SizedStack<Integer> mWinningBeacons;
    private List<Beacon> detectedBeaconArray; //all beacons detected in this cycle

    /**
     * Loaded once in the constructor for mVariant; beacons whose major is not in this list are
     * never tracked.
     */
    private List<net.renrarix.situate.RoomDb.entity.Beacon> validBeaconList = new ArrayList<>();

    /**
     * Pushed for a tracked beacon that was missed in a cycle, so that an absence pulls its
     * weighted mean down.
     */
    public static final int HIGH_BEACON_VALUE = -150;

    private final static int STACK_SIZE = 5;
    private final static int WINNING_BEACON_STACK_SIZE = 10;
    /**
     * Number of consecutive equal winners needed for a clear winner.
     */
    private final static int CLEAR_WINNER = 2;

    public BeaconUtils(Context pContext, Activity pActivity, Variant pVariant) {
        mWinningBeacons = new SizedStack<Integer>(WINNING_BEACON_STACK_SIZE);
        mContext = pContext;
        mVariant = pVariant;
        activity = pActivity;
        application = (MyAndroidApplication) pContext.getApplicationContext();

        validBeaconList = getAllValidBeacons();

    }

    /**
     * The order matters. Detected values are pushed first, so that stacks created this cycle are
     * not also marked missing. Empty stacks are removed before scoring, so that a beacon that has
     * gone away cannot be the winner.
     */
    public void processDetectedBeacons(List<Beacon> detectedBeacons) {
        detectedBeaconArray = detectedBeacons;
        updateBeaconStacksWithDetectedValues(detectedBeacons);
        updateBeaconStacksWithMissingValues(detectedBeacons);
        removeEmptyBeaconStacks();
        updateWinningBeaconsStack(getWinningBeaconStack());
    }

    //add a negative entry if a beacon has not been detected by scanning
    private void updateBeaconStacksWithMissingValues(List<Beacon> detectedBeacons) {
        // Built from every detected beacon, including ones filtered out as invalid; those have no
        // stack, so including them has no effect.
        List<Integer> detectedMedianIds = new ArrayList<>();

        for (Beacon beacon : detectedBeacons) {
            detectedMedianIds.add(beacon.getId2().toInt());
        }
        for (Integer beaconKey : mBeaconDictionary.keySet()) {
            if (!detectedMedianIds.contains(beaconKey)) {
                mBeaconDictionary.get(beaconKey).push(HIGH_BEACON_VALUE);
            }
        }
    }

    private void updateBeaconStacksWithDetectedValues(List<Beacon> detectedBeacons) {
        for (Beacon thisDetectedBeacon : detectedBeacons) {
            //Ignore lame and fake ones not in list
            if (isValidBeacon(thisDetectedBeacon)) {
                SizedStack<Integer> tmpMedianStack;
                //Has a beacon already been detected and added?
                if (mBeaconDictionary.containsKey(thisDetectedBeacon.getId2().toInt())) {
                    //It has, push details
                    tmpMedianStack = mBeaconDictionary.get(thisDetectedBeacon.getId2().toInt());
                } else { //New beacon so add it
                    // Capacity is STACK_SIZE - 1, that is 4 entries per beacon.
                    tmpMedianStack = new SizedStack<>(STACK_SIZE - 1);
                    mBeaconDictionary.put(thisDetectedBeacon.getId2().toInt(), tmpMedianStack);
                }
                tmpMedianStack.push(thisDetectedBeacon.getRssi());
            }
        }
    }

    private void removeEmptyBeaconStacks() {
        //remove beacon detections which are empty, ie, have registered nothing in the buffer
        try {
            if (!mBeaconDictionary.isEmpty()) {
                Iterator<Map.Entry<Integer, SizedStack<Integer>>> iterator = mBeaconDictionary.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Removes a beacon once its history holds nothing but missed-cycle entries, so
                    // it only comes back after it is detected again.
                    if (iterator.next().getValue().containsOnly(HIGH_BEACON_VALUE)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Decides, according to algorithms, what the best candidate is for a first pass KO
     * Returns an integer which is the beacon id to trigger, or 0 in case of a non winner
     */
    private int getWinningBeaconStack() {

        // 0 means no winner, so an empty dictionary returns 0.
        int currentWinner = 0;
        if (mBeaconDictionary != null) {
            // iterate through all buffers and obtain the mean value for each

            int currentWinnerRssi = -200;

            // The comparison is strict, so on equal scores the entry met first in HashMap
            // iteration order stays the winner. Any score above -200 can win, which includes
            // stacks that hold mostly -150 entries.
            for (Map.Entry<Integer, SizedStack<Integer>> entry : mBeaconDictionary.entrySet()) {
                int rssiScore = calculateStackScore(entry);
                if (rssiScore > currentWinnerRssi) {
                    //Set this as our new winner
                    currentWinnerRssi = rssiScore;
                    currentWinner = entry.getKey();

                }
            }
        }
        return currentWinner;
    }

    private int calculateStackScore(Map.Entry<Integer, SizedStack<Integer>> entry) {
        return entry.getValue().getMeanWithWeighting();
    }

    private void updateWinningBeaconsStack(int beaconId) { //push the current winner onto the winning beacon stack
        if (beaconId != 0) mWinningBeacons.push(beaconId);
    }

    /**
     * For example, a winner stack ending [..., 7, 7] returns 7, and one ending [..., 7, 3] returns
     * 0; fewer than two entries also returns 0.
     */
    public int getClearBeaconWinner() {
        //A clear winner means that the last two
        // top winner 'outright' selection processes produced the same outright winner id
        if (mWinningBeacons.size() >= CLEAR_WINNER &&
                mWinningBeacons.get(mWinningBeacons.size() - 1).intValue() ==
                        mWinningBeacons.get(mWinningBeacons.size() - 1 - 1).intValue()) {
            return mWinningBeacons.get(mWinningBeacons.size() - 1);
        }
        return 0;
    }

    /**
     * Returns 0 for a 0 id or when no beacons are tracked; otherwise it returns the weighted mean
     * of that beacon's current stack.
     */
    public int getClearBeaconWinnerRSSI(int pClearWinner) {
        int clearBeaconRSSI = 0;
        if (pClearWinner != 0 && !mBeaconDictionary.isEmpty()) {
            SizedStack<Integer> beaconMedianStack = mBeaconDictionary.get(pClearWinner);
            clearBeaconRSSI = beaconMedianStack.getMeanWithWeighting();
        }
        return clearBeaconRSSI;
    }

    public NodeStructureDecoder.Beaconable getBeaconAssociatedContentOrNode(int beaconId) {
        // A new decoder is built for each lookup; an id of 0 or an unmapped beacon gives null.
        NodeStructureDecoder mNodeStructureDecoder = new NodeStructureDecoder(mVariant);
        if (beaconId != 0) {
            NodeStructureDecoder.Beaconable beaconable = mNodeStructureDecoder.findBeaconItem(beaconId);
            if (beaconable != null) {
                return beaconable;
            }
        }
        return null;
    }

    /**
     * Returns an intent only for a mapped, displayable item that differs from the last one
     * triggered. A detection is tracked on every call with a non-zero id. The last-detected
     * settings change only when an intent is built, so the same beacon staying as winner does not
     * reopen its screen on every cycle.
     */
    public Intent doBeaconTrigger(int beaconId) {

        Intent intent = null;

        //first, if it's  a real beacon
        if (beaconId != 0) {


            NodeStructureDecoder.Beaconable beaconable = getBeaconAssociatedContentOrNode(beaconId);
            if (beaconable != null) {

                Settings mSettings = new Settings(mContext);
                // The lookup uses the id held by the mapped item, not the major that was passed
                // in.
                net.renrarix.situate.RoomDb.entity.Beacon myBeacon = net.renrarix.situate.RoomDb.entity.Beacon.find(beaconable.beaconId);

                // Track the beacon detect
                application.trackBeaconDetect(beaconable.beaconId, (long) mVariant.application_id, myBeacon.name);

                //Only trigger if this item has not been the last one detected
                if ((mSettings.lastIDDetected().longValue() != beaconable.beaconId.longValue() || !mSettings.lastKlassDetected().equals(beaconable.klass))) {
                    // A node opens NodeActivity with its id. Content opens ContentActivity with
                    // its own remote id and its parent node id, and both carry the variant remote
                    // id.
                    if (beaconable.isNode()) {

                        if (beaconable.node() != null && beaconable.node().shouldDisplay()) {
                            mSettings.updateLastsDetected(beaconable.klass, beaconable.beaconId);
                            intent = new Intent(mContext, NodeActivity.class);
                            intent.putExtra("NODE_ID", beaconable.id);
                            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
                        }

                    } else {

                        if (beaconable.content() != null && beaconable.content().shouldDisplay()) {
                            mSettings.updateLastsDetected(beaconable.klass, beaconable.beaconId);
                            intent = new Intent(mContext, ContentActivity.class);
                            intent.putExtra("CONTENT_REMOTE_ID", beaconable.id);
                            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
                            intent.putExtra("NODE_ID", beaconable.parentNodeId);
                        }
                    }
                }
            }else{

                //No node or content for this beacon, only track the detect
                net.renrarix.situate.RoomDb.entity.Beacon beacon = net.renrarix.situate.RoomDb.entity.Beacon.findByMajorAndVariant(beaconId, mVariant.remote_id);

                if(beacon != null){
                    application.trackBeaconDetect(beacon.remote_id, (long) mVariant.application_id, beacon.name);
                }
            }
        }
        return intent;
    }

    /**
     * Each part is posted to the UI thread because the debug views are updated directly.
     */
    public void getBeaconDebugData() {

        // This allows us to check individual RSSI detection values for debug display and testing
        // which iBeacon label for which iBeacon name
        activity.runOnUiThread(this::getWinnerBufferDebug);

        //This displays the entire detectedBeaconArray for analysis
        activity.runOnUiThread(this::getReceivedBeaconSignals);

        // This will display the latest detectedBeaconArray signal at top as well as only
        // content beaconList expected
        activity.runOnUiThread(this::getLatestBeaconSignals);
    }

    /**
     * Shows the latest cycle winner, not only a clear winner, as "id  score  beacon name  item
     * name". The line is added to the top of the history text, in red when the score is below the
     * minimum RSSI and in black otherwise. It does nothing until at least two winners are
     * recorded.
     */
    private void getWinnerBufferDebug() {
        String strFullSignalArray = "";

        int winningBeaconRSSI = 0;

        if (mWinningBeacons.size() >= CLEAR_WINNER) {
            if (mWinningBeacons.get(mWinningBeacons.size() - 1) != null) {

                for (Map.Entry<Integer, SizedStack<Integer>> entry : mBeaconDictionary.entrySet()) {
                    if (entry != null) {
                        // get beaconID of the current winning beacon
                        if (entry.getKey().intValue() == mWinningBeacons.get(mWinningBeacons.size() - 1).intValue()) {
                            winningBeaconRSSI = calculateStackScore(entry);
                        }
                    }
                }

                String strWinningBeaconId = String.valueOf(mWinningBeacons.get(mWinningBeacons.size() - 1));
                String strWinningBeaconName = getBeaconName(mWinningBeacons.get(mWinningBeacons.size() - 1), mVariant.remote_id);
                String strWinningBeaconContentName = getNameAssociatedBeaconContent(mWinningBeacons.get(mWinningBeacons.size() - 1));

                strFullSignalArray = strWinningBeaconId + "  " + winningBeaconRSSI + "  " + strWinningBeaconName + "  " + strWinningBeaconContentName;
            }
            if (BeaconDebugFragment.logWinnerBuffer != null) {
                if (winningBeaconRSSI < getMinBeaconRssi()) {
                    BeaconDebugFragment.oldBeaconDebugText = "<font color=\"#FF0000\">" + strFullSignalArray + "</font><br>" + BeaconDebugFragment.oldBeaconDebugText;
                } else {
                    BeaconDebugFragment.oldBeaconDebugText = "<font color=\"#000000\">" + strFullSignalArray + "</font><br>" + BeaconDebugFragment.oldBeaconDebugText;
                }
                BeaconDebugFragment.logWinnerBuffer.setText(Html.fromHtml(BeaconDebugFragment.oldBeaconDebugText));
            }
        }
    }

    /**
     * Lists one line per tracked beacon with its id, weighted score, weighted stack values and
     * name, and replaces the previous text.
     */
    private void getReceivedBeaconSignals() {
        String logText = "";
        int winningBeaconRSSI = 0;

        for (Map.Entry<Integer, SizedStack<Integer>> entry : mBeaconDictionary.entrySet()) {
            if (entry != null) {
                winningBeaconRSSI = calculateStackScore(entry);
                logText = logText + entry.getKey() + "  " + winningBeaconRSSI + "  " + entry.getValue().getStackListWithWeighting() + "    " + getBeaconName(entry.getKey(), mVariant.remote_id) + "\n";
            }
        }
        if (BeaconDebugFragment.logReceiveBeaconSignal != null) {
            BeaconDebugFragment.logReceiveBeaconSignal.setText(logText);
        }
    }

    private void getLatestBeaconSignals() {
        String latestBeaconSignal = "";
        // Walks the current cycle's detections from last to first. Each beacon is written as "id2
        // rssi distance m ; ", for example "12 -60 1.2346 m ; ", with the distance given to at
        // most four decimal places.
        for (int i = detectedBeaconArray.size() - 1; i >= 0; i--) {
            if (detectedBeaconArray.get(i) != null) {
                Double distance = detectedBeaconArray.get(i).getDistance();
                DecimalFormat precision = new DecimalFormat("##.####");
                String result = precision.format(distance);
                latestBeaconSignal = latestBeaconSignal + detectedBeaconArray.get(i).getId2().toInt() + " " + detectedBeaconArray.get(i).getRssi() + " " + result + " m ; ";
            }
        }
        if (BeaconDebugFragment.logLatestBeaconsBuffer != null) {
            BeaconDebugFragment.logLatestBeaconsBuffer.setText(latestBeaconSignal);
        }
    }


    /**
     * Replaces the dictionary and clears the winners, so a clear winner needs two fresh winning
     * cycles afterwards.
     */
    public void clearBeaconStacks() {
        mBeaconDictionary = new HashMap<>();
        mWinningBeacons.clear();
    }


    /**
     * Returns null if the lookup throws.
     */
    private List<net.renrarix.situate.RoomDb.entity.Beacon> getAllValidBeacons() {
        List<net.renrarix.situate.RoomDb.entity.Beacon> validBeaconItems = null;
        try {
            validBeaconItems = net.renrarix.situate.RoomDb.entity.Beacon.findByVariant(mVariant.remote_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return validBeaconItems;
    }

    private String getNameAssociatedBeaconContent(int beaconId) {
        String beaconName = "";

        NodeStructureDecoder.Beaconable beaconable = getBeaconAssociatedContentOrNode(beaconId);
        if (beaconable != null) {
            if (beaconable.isContent()) {
                beaconName = beaconable.content().name;
            } else if (beaconable.isNode()) {
                beaconName = beaconable.node().name;
            }

        }

        return beaconName;
    }

    private String getBeaconName(int beaconId, long variantRemoteId) {
        String beaconName = "";
        net.renrarix.situate.RoomDb.entity.Beacon beacon = net.renrarix.situate.RoomDb.entity.Beacon.findByMajorAndVariant(beaconId, variantRemoteId);
        if (beacon != null) {
            beaconName = beacon.name;
        }
        return beaconName;
    }

    /**
     * Copies the non-null entries into a new list; an empty collection gives an empty list.
     */
    public List convertCollectionToListBeacon(Collection<Beacon> beacons) {
        List<Beacon> beaconList = new ArrayList<Beacon>();
        if (beacons.size() > 0)
            for (Beacon entry : beacons)
                if (entry != null) beaconList.add(entry);

        return beaconList;
    }

    /**
     * Linear scan comparing each stored major with the detected beacon's id2.
     */
    private boolean isValidBeacon(Beacon beacon) {
        //Only take onboard beacons that are 'valid' and let's ignore everything else

        for (net.renrarix.situate.RoomDb.entity.Beacon validBeacon : validBeaconList) {
            if (validBeacon.major == beacon.getId2().toInt()) {
                return true;
            }
        }
        return false;
    }

    // returns minimum beacon rssi entered in settings table
    private int getMinBeaconRssi() {

        // Read from settings on each call, so the debug colouring follows changes to the setting.
        Settings mSettings = new Settings(mContext);
        return mSettings.getMinBeaconRssi();
    }


}
