/*
 * Turns a detected beacon's remote id into an Intent for the node screen or the content screen,
 * using the variant's node structure to find what the beacon is attached to. It returns null if
 * the beacon is unknown or its item should not be displayed. It also returns null if the same
 * beacon id and class were the last pair stored in Settings, so repeated sightings of one beacon
 * do not reopen its screen.
 */
package net.renrarix.situate.LocationService;

import android.content.Context;
import android.content.Intent;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

public class IntentFromBeaconBuilder {
    public static Intent get_intent(long beacon_id, Context context, Variant variant){
        Settings settings = new Settings(context);
        NodeStructureDecoder node_structure_decoder =  new NodeStructureDecoder(variant);
        Intent intent = null;
        NodeStructureDecoder.Beaconable beaconable = node_structure_decoder.findBeaconItemByRemoteId(beacon_id);
        if (beaconable != null) {
            // An intent is built only when the beacon id or its class differs from the stored last
            // pair. For example, if the stored pair is (class A, 7), a second sighting of beacon 7
            // with class A yields null.
            if (settings.lastIDDetected().longValue() != beaconable.beaconId.longValue() || !settings.lastKlassDetected().equals(beaconable.klass)) {
                if (beaconable.isNode()) {
                    if(beaconable.node().shouldDisplay()){
                        // The last-detected pair is stored only when an intent is produced, so a
                        // hidden item does not change which beacon counts as a repeat.
                        settings.updateLastsDetected(beaconable.klass, beaconable.beaconId);
                        intent = new Intent(context, NodeActivity.class);
                        intent.putExtra("NODE_ID", beaconable.id);
                        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);

                    }
                } else { // beacon is content associated
                    if (beaconable.content().shouldDisplay()) {
                        settings.updateLastsDetected(beaconable.klass, beaconable.beaconId);
                        intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("CONTENT_REMOTE_ID", beaconable.id);
                        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
                        // The content screen also receives the id of the content's parent node.
                        intent.putExtra("NODE_ID", beaconable.parentNodeId);

                    }
                }
            }
        }
        return intent;
    }

}
