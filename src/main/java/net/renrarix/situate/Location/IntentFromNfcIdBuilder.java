package net.renrarix.situate.Location;

import android.content.Context;
import android.content.Intent;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;

public class IntentFromNfcIdBuilder {
    /***
     * Builds the intent that opens the node or content linked to the given NFC tag.
     * @param id
     * @param variant
     * @param context
     * @return
     */
    public static Intent getIntent(long id, Variant variant, Context context){
        try {
            NodeStructureDecoder.Nfcable nfcAble = getNfcable(id, variant);
            if(nfcAble != null){
                if(nfcAble.isNode()){

                    //Added to avoid opening content if it is not published
                    if(!nfcAble.node().shouldDisplay()){
                        return null;
                    }
                    //what activity to open
                    Intent intent = new Intent(context, NodeActivity.class);
                    //Putting extra content on the intent
                    intent.putExtra("NODE_ID", nfcAble.id);
                    intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
                    return intent;
                }else{
                    //Added to avoid opening content if it is not published
                    if(!nfcAble.content().shouldDisplay()){
                        return null;
                    }
                    //If it's not a Node, then it will be content, we open the content activity
                    Intent intent = new Intent(context, ContentActivity.class);
                    //Putting extra content on the intent
                    intent.putExtra("CONTENT_REMOTE_ID", nfcAble.id);
                    intent.putExtra("VARIANT_REMOTE_ID", variant.remote_id);
                    intent.putExtra("NODE_ID", nfcAble.parentNodeId);
                    return intent;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static NodeStructureDecoder.Nfcable getNfcable(long id, Variant variant){
        try {
            NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(variant);

            NodeStructureDecoder.Nfcable nfcAble = nodeStructureDecoder.findNfcItem(id);
            if (nfcAble != null){
                return nfcAble;
            }
            return null;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
