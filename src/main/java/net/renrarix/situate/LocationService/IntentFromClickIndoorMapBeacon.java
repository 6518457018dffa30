/*
 * Builds the Intent for a tap on an indoor map marker, opening the node or content screen the
 * marker is associated with, within the given variant. It returns null for a null marker, for a
 * missing or zero associated id, or for an associated type other than exactly "Node" or "Content".
 */
package net.renrarix.situate.LocationService;

import android.content.Context;
import android.content.Intent;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;

public class IntentFromClickIndoorMapBeacon {
    public static Intent getIntent(IndoorMapMarker indoorMapMarker, long variantRemote, Context context) {

        Intent intent = null;
        if (indoorMapMarker != null
                && indoorMapMarker.getAssociatedItemId() != null
                && indoorMapMarker.getAssociatedItemId().intValue() != 0) {
            if (indoorMapMarker.getAssociatedItemType().equals("Node")) {
                intent = new Intent(context, NodeActivity.class);
                // The id is read through intValue() and cast, so NODE_ID is stored as a long
                // extra, the same type the beacon path uses.
                intent.putExtra("NODE_ID", (long) indoorMapMarker.getAssociatedItemId().intValue());
                intent.putExtra("VARIANT_REMOTE_ID", variantRemote);
                intent.putExtra("NODE_BUILD_STACK", false);

            } else if (indoorMapMarker.getAssociatedItemType().equals("Content")) {
                intent = new Intent(context, ContentActivity.class);
                // A content marker must also carry a parent node id, since intValue() is called on
                // it unchecked.
                long parent_node_remote_id = indoorMapMarker.getAssociatedParentNodeId().intValue();
                long content_remote_id = indoorMapMarker.getAssociatedItemId().intValue();
                intent.putExtra("NODE_ID", parent_node_remote_id);
                intent.putExtra("CONTENT_REMOTE_ID", content_remote_id);
                intent.putExtra("VARIANT_REMOTE_ID", variantRemote);
                intent.putExtra("CONTENT_BUILD_STACK", false);
            }
        }
        return intent;
    }
}
