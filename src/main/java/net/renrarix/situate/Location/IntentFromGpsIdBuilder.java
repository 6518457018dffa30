package net.renrarix.situate.Location;

import android.content.Context;
import android.content.Intent;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

public class IntentFromGpsIdBuilder {
    /***
     * Builds the intent that opens the node or content linked to the given GPS point.
     * @param id
     * @param context
     * @param variant
     * @param forceUpdate    If false the method returns null when the same item has just been detected.
     * Passing true builds the intent even if it has been detected before.
     * @return
     */
    public static Intent get_intent(long id, Context context, Variant variant, boolean forceUpdate){
        try {
            NodeStructureDecoder.Gpsable gpsAble = getGpsable(id, variant);
            if(gpsAble != null){
                Settings settings = new Settings(context);
                GpsPoint gpsPoint = GpsPoint.find(gpsAble.gps_point_Id);
                long lastIdDetected = settings.lastIDDetected();
                long detectedId = gpsPoint.remote_id;


                if ((forceUpdate == true) || !(lastIdDetected == detectedId && settings.lastKlassDetected().equals(gpsAble.klass))){
                    if(gpsAble.isNode()){
                        //Added to avoid opening content if it is not published
                        if(!gpsAble.node().shouldDisplay()){
                            return null;
                        }
                        settings.updateLastsDetected(gpsAble.klass, detectedId);
                        Intent intent = new Intent(context, NodeActivity.class);
                        intent.putExtra("NODE_ID", gpsAble.triggerable_id);
                        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
                        return intent;
                    }else{
                        //Added to avoid opening content if it is not published
                        if(!gpsAble.content().shouldDisplay()){
                            return null;
                        }
                        settings.updateLastsDetected(gpsAble.klass, detectedId);
                        Intent intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("CONTENT_REMOTE_ID", gpsAble.triggerable_id);
                        intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
                        intent.putExtra("NODE_ID", gpsAble.parentNodeId);
                        return intent;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static NodeStructureDecoder.Gpsable getGpsable(long id, Variant variant){
        try {
            NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(variant);

            NodeStructureDecoder.Gpsable gpsAble = nodeStructureDecoder.findGpsItem(id);
            if (gpsAble != null){
                return gpsAble;
            }
            return null;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
