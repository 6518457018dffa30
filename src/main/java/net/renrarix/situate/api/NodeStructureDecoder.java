/*
 * Reads a variant's JSON description and turns the ids in it into database entities through each
 * entity's static find. The JSON is read as a "nodes" tree in which each node has an "id", child
 * "nodes" and "contents", plus a top-level "pages" list and a "trigger_associations" object
 * listing gps_points, beacons and nfc_tags. Tree walks use a list as a FIFO queue, so their
 * results come out in breadth-first order. Trigger lookups return small holders (Beaconable,
 * Gpsable, Nfcable) that record the matched item's id and class, and their node() and content()
 * fetch the entity.
 */
package net.renrarix.situate.api;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeStructureDecoder {

    /**
     * Parsed once in the constructor and only read afterwards.
     */
    private JSONObject mJson;

    /**
     * On a parse error mJson stays null; methods that catch only JSONException then throw
     * NullPointerException, while findGpsItem and findNfcItem, which catch any Exception, return
     * null.
     */
    public NodeStructureDecoder(Variant variant) {
        try {
            mJson = new JSONObject(variant.json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the first top-level node as the root and fills its children from that node's
     * direct "nodes" entries in JSON order, without the shouldDisplay filter that children()
     * applies; a child id with no stored Node adds null.
     */
    public Node root() throws NullPointerException {
        try {

            JSONArray rootArray = mJson.getJSONArray("nodes");
            JSONObject rootObj = rootArray.getJSONObject(0);

            JSONArray rootChildren = rootObj.getJSONArray("nodes");

            Node rootNode = Node.find(rootObj.getLong("id"));
            rootNode.children = new ArrayList<>();

            for(int i=0;i<rootChildren.length();i++){

                JSONObject rootChild = rootChildren.getJSONObject(i);

                rootNode.children.add(Node.find(rootChild.getLong("id")));

            }

            return rootNode;

        } catch (JSONException e) {
            return null;
        }
    }

    // Breadth-first search of the node tree for the JSON of the given node.
    private JSONObject findNodeJson(JSONObject startNode, Node targetNode) {
        try {

            long targetId = targetNode.remote_id;

            List<JSONObject> queue = new ArrayList<>();

            queue.add(startNode);

            while(!queue.isEmpty()){

                JSONObject currentNode = queue.get(0);


                // Matching compares the JSON "id" with the target's remote_id, so the tree's ids
                // and the Node remote ids must agree.
                if (currentNode.getLong("id") == targetId) {
                    return currentNode;
                } else {
                    // A node without a "nodes" array throws here, which abandons the whole search
                    // and returns null even if the target lies elsewhere.
                    JSONArray jsonChildren = currentNode.getJSONArray("nodes");

                    for (int i = 0; i < jsonChildren.length(); i++) {
                        JSONObject jsonChild = jsonChildren.getJSONObject(i);
                        queue.add(jsonChild);
                    }

                }

                // Removes the head: List.remove(Object) takes the first equal element, and
                // JSONObject keeps Object's identity equals, so that element is the head itself.
                queue.remove(currentNode);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a GpsPoint for each gps_points entry by its gps_point_id, read as an int; a missing
     * trigger_associations or gps_points key yields null rather than an empty list.
     */
    public List<GpsPoint> gpsPoints() {
        try {

            JSONArray gpsPoints = mJson.getJSONObject("trigger_associations").getJSONArray("gps_points");
            List<GpsPoint> gpsPointList = new ArrayList<>();

            for (int i = 0; i < gpsPoints.length(); i++) {
                JSONObject jsonGpsPoint = gpsPoints.getJSONObject(i);
                int gpsPointId = jsonGpsPoint.getInt("gps_point_id");
                gpsPointList.add(GpsPoint.find(gpsPointId));
            }
            return gpsPointList;
        }catch (JSONException e) {
                e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the displayable child Nodes of the given node; a node not found in the tree gives an
     * empty list, and a JSON error gives null.
     */
    public List<Node> children(Node node) {
        try {
            JSONArray rootArray = mJson.getJSONArray("nodes");
            JSONObject rootObj = rootArray.getJSONObject(0);

            // The search starts at the first top-level node only.
            JSONObject nodeJson = findNodeJson(rootObj, node);

            JSONArray jsonNodes = nodeJson != null ? nodeJson.getJSONArray("nodes") : null;

            List<Node> children = new ArrayList<>();

            if (jsonNodes != null) {
                for (int i = 0; i < jsonNodes.length(); i++) {
                    JSONObject jsonNode = jsonNodes.getJSONObject(i);
                    Node child = Node.find(jsonNode.getLong("id"));

                    if(child != null && child.shouldDisplay()){
                        children.add(child);
                    }
                }
            }
            return children;
        }catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same lookup as children(), but over the node's "contents" array, keeping each Content that
     * exists and passes shouldDisplay.
     */
    public List<Content> contents(Node node) {
        try {
            JSONArray rootArray = mJson.getJSONArray("nodes");
            JSONObject rootObj = rootArray.getJSONObject(0);

            JSONObject nodeJson = findNodeJson(rootObj, node);

            JSONArray jsonNodes = nodeJson != null ? nodeJson.getJSONArray("contents") : null;

            List<Content> children = new ArrayList<>();

            if (jsonNodes != null) {
                for (int i = 0; i < jsonNodes.length(); i++) {
                    JSONObject jsonNode = jsonNodes.getJSONObject(i);


                    Content child = Content.find(jsonNode.getLong("id"));

                    if(child != null && child.shouldDisplay()){
                        children.add(child);
                    }
                }
            }
            return children;
        }catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the first beacon entry whose "major" equals beaconMajor, or null when none matches
     * or a key is missing; parent_node_id defaults to 0 when absent.
     */
    public Beaconable findBeaconItem(long beaconMajor) {
        try {
            JSONArray beaconArray = (mJson.getJSONObject("trigger_associations")).getJSONArray("beacons");

            for (int i = 0; i < beaconArray.length(); i++) {
                JSONObject jsonBeaconObject = beaconArray.getJSONObject(i);
                if (jsonBeaconObject.getLong("major") == beaconMajor) {
                    Long triggerable_id = jsonBeaconObject.getLong("id");
                    String klass = jsonBeaconObject.getString("class");
                    Long beaconableItemRemoteNumber = jsonBeaconObject.getLong("beacon_id");
                    Long parentNodeId = jsonBeaconObject.has("parent_node_id") ? jsonBeaconObject.getLong("parent_node_id") : 0L;
                    return new Beaconable(triggerable_id, klass, parentNodeId, beaconableItemRemoteNumber);
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Holds a beacon trigger match: id is the triggered item's id, and klass decides whether
     * node() or content() looks it up, with any other klass making both return null.
     */
    public class Beaconable{
        public Long id;
        public String klass;
        public Long parentNodeId;
        public Long beaconId;

        public Beaconable(Long id, String klass, Long parentNodeId, Long beaconId) {
            this.id = id;
            this.klass = klass;
            this.parentNodeId = parentNodeId;
            this.beaconId = beaconId;
        }

        public boolean isNode(){
            return klass.equals("Node");
        }
        public boolean isContent(){
            return klass.equals("Content");
        }

        public Node node(){
            if(isNode()){
                return Node.find(id);
            }
            return null;
        }
        public Content content(){
            if(isContent()){
                return Content.find(id);
            }
            return null;
        }
    }

    /**
     * Same as findBeaconItem, but matches on "beacon_id" instead of "major".
     */
    public Beaconable findBeaconItemByRemoteId(long beaconId) {
        try {
            JSONArray beaconArray = (mJson.getJSONObject("trigger_associations")).getJSONArray("beacons");

            for (int i = 0; i < beaconArray.length(); i++) {
                JSONObject jsonBeaconObject = beaconArray.getJSONObject(i);
                if (jsonBeaconObject.getLong("beacon_id") == beaconId) {
                    Long triggerable_id = jsonBeaconObject.getLong("id");
                    String klass = jsonBeaconObject.getString("class");
                    Long beaconId1 = jsonBeaconObject.getLong("beacon_id");
                    Long parentNodeId = jsonBeaconObject.has("parent_node_id") ? jsonBeaconObject.getLong("parent_node_id") : 0L;
                    return new Beaconable(triggerable_id, klass, parentNodeId, beaconId1);
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }


    /**
     * Walks every top-level node, not just the first, and collects displayable contents
     * breadth-first; for a root A with content c1 and a child B with content c2, the result is
     * [c1, c2].
     */
    public List<Content> contents() {
        try {
            List<JSONObject> queue = new ArrayList<>();
            List<Content> childContent = new ArrayList<>();

            JSONArray rootArray = mJson.getJSONArray("nodes");
            for(int i=0; i<rootArray.length(); i++){
                JSONObject rootObj = rootArray.getJSONObject(i);
                queue.add(rootObj);
            }

            while(!queue.isEmpty()){
                JSONObject topMostNode = queue.get(0);

                JSONArray jsonContents = topMostNode.getJSONArray("contents");
                for(int i = 0; i < jsonContents.length(); ++i) {
                    JSONObject jsonContent = jsonContents.getJSONObject(i);
                    Content content = Content.find(jsonContent.getLong("id"));
                    if (content != null && content.shouldDisplay()) {
                        childContent.add(content);
                    }
                }
                // A node missing "contents" or "nodes" throws JSONException, and the whole call
                // returns null.
                JSONArray children = topMostNode.getJSONArray("nodes");
                for (int i = 0; i < children.length(); i++) {
                    queue.add(children.getJSONObject(i));
                }
                queue.remove(topMostNode);
            }

            return childContent;

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Collects each node followed by its contents in breadth-first order, then every page. Unlike
     * contents() there is no shouldDisplay filter, and ids with no stored entity add null. For a
     * root A with content c1 and a child B, the order is A, c1, B, then the pages.
     */
    public List<SituateModel> models() {
        try {
            List<JSONObject> queue = new ArrayList<>();
            List<SituateModel> models = new ArrayList<>();

            JSONArray rootArray = mJson.getJSONArray("nodes");

            for(int i=0; i<rootArray.length(); i++){
                JSONObject rootObj = rootArray.getJSONObject(i);
                queue.add(rootObj);
            }

            while(!queue.isEmpty()){
                JSONObject topMostNode = queue.get(0);

                models.add(Node.find(topMostNode.getLong("id")));

                JSONArray jsonContents = topMostNode.getJSONArray("contents");
                for(int i = 0; i < jsonContents.length(); ++i) {
                    JSONObject jsonContent = jsonContents.getJSONObject(i);
                    models.add(Content.find(jsonContent.getLong("id")));
                }

                JSONArray children = topMostNode.getJSONArray("nodes");

                for(int i=0; i<children.length(); i++){
                    JSONObject child = children.getJSONObject(i);
                    queue.add(child);
                }

                queue.remove(topMostNode);
            }

            JSONArray pages = mJson.getJSONArray("pages");
            for(int i=0; i<pages.length(); i++){
                JSONObject page = pages.getJSONObject(i);
                models.add(Page.find(page.getLong("id")));
            }

            return models;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns a Gpsable for the first gps_points entry with a matching gps_point_id, or null; it
     * catches any Exception, so a null mJson also gives null.
     */
    public Gpsable findGpsItem(long gpsPointId) {
        try {
            JSONArray gpsArray = (mJson.getJSONObject("trigger_associations")).getJSONArray("gps_points");

            for (int i = 0; i < gpsArray.length(); i++) {
                JSONObject jsonGpsObject = gpsArray.getJSONObject(i);
                if (jsonGpsObject.getLong("gps_point_id") == gpsPointId) {
                    Long triggerable_id = jsonGpsObject.getLong("id");
                    String klass = jsonGpsObject.getString("class");
                    long gps_point_Id = jsonGpsObject.getLong("gps_point_id");
                    Long parentNodeId = jsonGpsObject.has("parent_node_id") ? jsonGpsObject.getLong("parent_node_id") : 0L;
                    return new Gpsable(triggerable_id, klass, parentNodeId, gps_point_Id);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * The fields are primitive longs, so the Long parentNodeId passed in is unboxed and must not
     * be null; findGpsItem supplies 0 when the JSON has no parent_node_id.
     */
    public class Gpsable{
        public long triggerable_id;
        public String klass;
        public long gps_point_Id;
        public long parentNodeId;
        public Gpsable(long triggerable_id, String klass, Long parentNodeId, long gps_point_Id) {
            this.triggerable_id = triggerable_id;
            this.klass = klass;
            this.gps_point_Id = gps_point_Id;
            this.parentNodeId = parentNodeId;
        }
        public boolean isNode(){
            return klass.equals("Node");
        }
        public boolean isContent(){
            return klass.equals("Content");
        }
        public Node node(){
            if(isNode()){
                return Node.find(triggerable_id);
            }
            return null;
        }
        public Content content(){
            if(isContent()){
                return Content.find(triggerable_id);
            }
            return null;
        }
    }

    /**
     * The constructor order is NFC tag id, class, triggered item id, parent node id, which differs
     * from Beaconable's order.
     */
    public class Nfcable{
        public Long nfcId;
        public String klass;
        public Long id;
        public Long parentNodeId;
        public Nfcable(Long nfcId, String klass, Long id, Long parentNodeId) {
            this.nfcId = nfcId;
            this.klass = klass;
            this.id = id;
            this.parentNodeId = parentNodeId;
        }


        public boolean isNode(){
            return klass.equals("Node");
        }
        public boolean isContent(){
            return klass.equals("Content");
        }
        public Node node(){
            if(isNode()){
                return Node.find(id);
            }
            return null;
        }
        public Content content(){
            if(isContent()){
                return Content.find(id);
            }
            return null;
        }
    }

    /**
     * The stored nfcId is the argument itself, which equals the matched entry's nfc_tag_id;
     * parent_node_id defaults to 0 when absent.
     */
    public Nfcable findNfcItem(long nfcId) {
        try {

            JSONArray nfcTagArray = (mJson.getJSONObject("trigger_associations")).getJSONArray("nfc_tags");

            for (int i = 0; i < nfcTagArray.length(); i++) {
                JSONObject jsonNfcObject = nfcTagArray.getJSONObject(i);
                if (jsonNfcObject.getLong("nfc_tag_id")== nfcId) {
                    Long triggerableId = jsonNfcObject.getLong("id");
                    String klass = jsonNfcObject.getString("class");
                    Long parentNodeId = jsonNfcObject.has("parent_node_id") ? jsonNfcObject.getLong("parent_node_id") : 0L;
                    return new Nfcable(nfcId, klass, triggerableId, parentNodeId);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns a Page for each "pages" entry in JSON order, or null when "pages" is missing.
     */
    public List<Page> pages() {
        try {

            JSONArray pageArray =  mJson.getJSONArray("pages");

            List<Page> pageList = new ArrayList<>();

            for (int i = 0; i < pageArray.length(); i++) {
                JSONObject jsonPageObject = pageArray.getJSONObject(i);

                pageList.add(Page.find(jsonPageObject.getLong("id")));

            }
            return pageList;
        }catch (JSONException e) {
            return null;
        }
    }
}
