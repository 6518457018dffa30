/*
 * Stores an outdoor map row through the Room DAOs and rebuilds its content from a server JSON
 * response. The static save, delete and find methods wrap the map DAO, and save chooses insert or
 * update by whether the local id is null. processUpdateResponse first deletes this map's markers,
 * overlay images and polylines. It then writes the general fields, the overlay image, the marker
 * icons, the markers and the polylines, all from the same parsed root. The child rows are linked
 * through this map's local id, so the map must already be saved before an update is applied.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutDoorMap extends SituateModel {


    public String title = "";
    public Long zoom;
    /**
     * Together with remote_id, this identifies the map in find and findOrCreate. It is also used
     * to look up the Variant whose application_id keys the overlay image and icon rows.
     */
    public Long variant_id;

    /**
     * The centre read from centre_coordinates, with 0.0 passed as the default for each part.
     */
    public Double centreCoordinateLat;
    public Double centreCoordinateLon;

    /**
     * In this code, only the three-argument findOrCreate sets it.
     */
    public Integer order_map ;




    public OutDoorMap() {
        super();

        this.zoom=this.zoom ;
        this.variant_id=this.variant_id ;
        this.centreCoordinateLat = this.centreCoordinateLat;
        this.centreCoordinateLon = this.centreCoordinateLon;
        this.order_map=this.order_map;
    }

    /**
     * Inserts when getId() is null and updates otherwise. The insert's result is not read, which
     * is why findOrCreate reads the row back afterwards.
     */
    public static void save(OutDoorMap map) {
        if (map.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapDao().insert(map);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapDao().update(map);

        }
    }

    public static void delete(OutDoorMap map) {
        MyAndroidApplication.get().getDB().outDoorMapDao().delete(map);
    }


    /**
     * Markers are matched by this map's local id, which is the value each marker keeps in its
     * outDoorMap field.
     */
    public List<OutDoorMapMarker> mapMarkers() {


        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByOutDoorMap(this.getId());
    }

    public static List<OutDoorMap> findAll(long vId) {
        return MyAndroidApplication.get().getDB().outDoorMapDao().findByVariantId(vId);
    }
    public static List<OutDoorMap> findAll() {
        return MyAndroidApplication.get().getDB().outDoorMapDao().findAll();
    }

    public static OutDoorMap find(long remoteId,long vid) {

        return MyAndroidApplication.get().getDB().outDoorMapDao().find(remoteId,vid);
    }
    /**
     * Matches on remote id alone, without the variant, so it can return a row from any variant.
     */
    public static OutDoorMap find(long remoteId) {

        return MyAndroidApplication.get().getDB().outDoorMapDao().find(remoteId);
    }

    /**
     * Looks up by the local database id, not the remote id.
     */
    public static OutDoorMap findByID(int id) {


        return MyAndroidApplication.get().getDB().outDoorMapDao().findByID(id);
    }

    /**
     * Looks up by remote id and variant, creates an object if none exists, sets both keys and
     * saves. It then queries again so the returned object carries the database id. Example: for
     * remote id 7 and variant 3 with no row yet, a new map is inserted, and the reload returns
     * that row with its generated id.
     */
    public static OutDoorMap findOrCreate(long remoteId,long vid) {
        OutDoorMap i= find(remoteId, vid);

        if (i == null) {
            i = new OutDoorMap();
        }
        i.remote_id = remoteId;
        i.variant_id=vid;

        OutDoorMap.save(i);
        return OutDoorMap.find(i.remote_id, vid);
    }
    /**
     * The same upsert, but it also sets order_map and returns nothing, so a caller that needs the
     * stored row must find it afterwards.
     */
    public static void findOrCreate(long remoteId, long vid, int order_map) {
        OutDoorMap i= find(remoteId, vid);

        if (i == null) {
            i = new OutDoorMap();
        }
        i.remote_id = remoteId;
        i.variant_id=vid;
        i.order_map=order_map;

        OutDoorMap.save(i);
    }

    @Override
    public void destroy(Context context) {
        delete(this);

    }

    /**
     * Returns true unless an exception reaches this catch. The overlay, icon and marker helpers
     * print their own JSON errors and carry on. So false comes from the parser constructor, a
     * runtime error, or a polylines JSON error that getOutDoorPolylines rethrows. The deletions
     * made before the failure stay in place.
     */
    @Override
    public boolean processUpdateResponse(String response, Boolean isNew, Context context) {
        try {




            JSONObjectParser rootNode = new JSONObjectParser(response);
            // Children are cleared before anything is written, so the steps below rebuild them
            // from scratch rather than merging with old rows.
            OutDoorMapMarker.deleteAllOutDoorMapMarker(this);
            OverlayImage.deleteOutDoorMapOverlayImage(this);
            OutDoorMapPolylines.deleteAllOutDoorMapPolylines(this);
            getOutDoorMapGeneralData(rootNode);
            getOverlayImage(rootNode, context);
            getOutdoorMapMarkerIconData(context, rootNode);
            getOutDoorMarker(rootNode, context);
            getOutDoorPolylines(rootNode);


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    private void getOutDoorPolylines(JSONObjectParser rootNode) {
        try {
            JSONArray outdoorMapPolylines = rootNode.getJSONArray("outdoor_map_polylines");
            OutDoorMapPolylines polylines;

            for (int i = 0; i < outdoorMapPolylines.length(); i++) {


                JSONObjectParser polylinesParser = new JSONObjectParser(outdoorMapPolylines.getJSONObject(i));

                 // processUpdateResponse has already deleted this map's polylines, so the lookup
                 // inside findOrCreateAndUpdate finds none. Each entry therefore becomes a new
                 // row, which is returned with its database id.
                 polylines = OutDoorMapPolylines.findOrCreateAndUpdate(polylinesParser, this);
                // Clears this polyline's coordinates before create writes the ones listed in this
                // entry, so they are replaced rather than added to.
                OutDoorMapPolylinesCoordinates.deleteAllCoordinates(polylines);
                OutDoorMapPolylinesCoordinates.create(polylines, polylinesParser);

            }
        } catch (JSONException e) {
            // Rethrown unchecked so that the catch in processUpdateResponse sees it and returns
            // false. The other helpers only print the trace.
            throw new RuntimeException(e);
        }
    }
    private void getOutDoorMapGeneralData(JSONObjectParser rootNode) {

        try {

            // The values go to the stored row found by this map's remote_id and variant_id, not to
            // this object's own fields. Any exception before save, such as a missing
            // centre_coordinates object, is swallowed, and nothing is saved.
            OutDoorMap i= find(remote_id, variant_id);

            if (i == null) {
                i = new OutDoorMap();
            }

            i.title = rootNode.getString("title", "");
            JSONObjectParser jsonObjectParser = new JSONObjectParser(rootNode.getJSONObject("centre_coordinates"));
            i.centreCoordinateLat = jsonObjectParser.getDouble("latitude", 0.0);
            i.centreCoordinateLon = jsonObjectParser.getDouble("longitude", 0.0);
            // Zoom falls back to the given default of 8.
            i.zoom = rootNode.getLong("zoom", 8);
            OutDoorMap.save(i);
        } catch (Exception e) {


        }
    }
    private void getOutDoorMarker(JSONObject rootNode, Context context) {
        try {
            JSONArray outdoorMapMarkers = rootNode.getJSONArray("outdoor_map_markers");
            for (int j = 0; j < outdoorMapMarkers.length(); j++) {
                OutDoorMapMarker i = null;
                // a failing marker is still saved with whatever was parsed so far
                try {
                    JSONObjectParser outdoorMapMarker = new JSONObjectParser(outdoorMapMarkers.getJSONObject(j));
                    i = new OutDoorMapMarker();
                    // Links the marker by this map's local id, so this map must have been saved
                    // already.
                    i.outDoorMap = this.getId();
                    i.setName(outdoorMapMarker.getString("name", ""));
                    try {
                        // getInt without a default throws on a missing or non-numeric value, and
                        // the catch turns that into 0.
                        i.setAssociateItemId(outdoorMapMarker.getInt("associated_item_id"));
                    } catch (JSONException e) {
                        i.setAssociateItemId(0);
                    }
                    try {
                        i.setAssociateParentId(outdoorMapMarker.getInt("associated_parent_node_id"));
                    } catch (JSONException e) {
                        i.setAssociateParentId(0);
                    }
                    i.setAssociateItemType(outdoorMapMarker.getString("associated_item_type", ""));
                    // Runs after the associated item id is set, because the thumbnail folder path
                    // includes that id.
                    i.setThumbnail(i.downloadThumbnailImage(outdoorMapMarker.getString("thumbnail", ""), context));
                    try {
                        JSONObjectParser coord = new JSONObjectParser(outdoorMapMarker.getJSONObject("coordinates"));
                        i.setCoordinateLat(coord.getDouble("latitude", 0.0));
                        i.setCoordinateLon(coord.getDouble("longitude", 0.0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // An icon id of 0 is stored as null, so the marker's getIcon then returns
                        // null without querying.
                        i.icon = outdoorMapMarker.getInt("map_marker_icon_id", 0) != 0 ? outdoorMapMarker.getInt("map_marker_icon_id", 0) : null  ;


                    } catch (JSONException e) {


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OutDoorMapMarker.save(i);

            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh icon object for each entry and tags it with the variant and its application's
     * remote id. It then downloads the image and saves the icon. The boolean download result is
     * ignored, so the icon is saved whether or not the download succeeded.
     */
    private void getOutdoorMapMarkerIconData(Context context, JSONObject rootNode) {
        try {
            JSONArray iconsArr = rootNode.getJSONArray("map_marker_icons");
            Variant v = Variant.find(variant_id);
            for (int i = 0; i < iconsArr.length(); i++) {

                JSONObject iconNode = iconsArr.getJSONObject(i);

                OutDoorMapMarkerIcon Icon = new OutDoorMapMarkerIcon();
                Icon.remote_id = iconNode.getLong("id");
                // Variant.find runs once before the loop, and this application id becomes the
                // first folder level of each icon's storage path.
                Icon.applicationRemoteId = v.application_id;
                Icon.variantId = variant_id;

                OutDoorMapMarkerIcon.processUpdateResponseForIconJSON(Icon, iconNode, context);
                OutDoorMapMarkerIcon.save(Icon);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getOverlayImage(JSONObject rootNode, Context context) {
        try {
            // isNull is true both for an absent key and for a JSON null, so a map without an
            // overlay skips this step.
            if (!rootNode.isNull("overlay_image")) {
                JSONObjectParser overlayImageObject = new JSONObjectParser(rootNode.getJSONObject("overlay_image"));
                boolean isAllRight;
                Variant v = Variant.find(variant_id);
                // The overlay row is keyed by this map's remote id, the variant's application id
                // and this map's local id.
                OverlayImage i = OverlayImage.findOrCreate(this.remote_id, v.application_id.intValue(), this.getId());
                i.opacity = (float) overlayImageObject.getDouble("opacity", 1.0);

                JSONObjectParser northEast = new JSONObjectParser(overlayImageObject.getJSONObject("north_east_coordinates"));

                i.northEastCoordinatesLat = northEast.getDouble("latitude", 0.0);
                i.northEastCoordinatesLon = northEast.getDouble("longitude", 0.0);
                JSONObjectParser southWest = new JSONObjectParser(overlayImageObject.getJSONObject("south_west_coordinates"));

                i.southWestCoordinatesLat = southWest.getDouble("latitude", 0.0);
                i.southWestCoordinatesLon = southWest.getDouble("longitude", 0.0);

                JSONObjectParser response = new JSONObjectParser(overlayImageObject.getJSONObject("image_versions"));

                // The row is saved only when image processing reports success, so a failed
                // download leaves the changes above unsaved.
                isAllRight = i.processUpdateResponseForImageJSON(i, response, context);
                if (isAllRight) {

                    OverlayImage.save(i);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getZoom() {
        return zoom;
    }

    public void setZoom(Long zoom) {
        this.zoom = zoom;
    }

    public Long getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Long variant_id) {
        this.variant_id = variant_id;
    }

    public Double getCentreCoordinateLat() {
        return centreCoordinateLat;
    }

    public void setCentreCoordinateLat(Double centreCoordinateLat) {
        this.centreCoordinateLat = centreCoordinateLat;
    }

    public Double getCentreCoordinateLon() {
        return centreCoordinateLon;
    }

    public void setCentreCoordinateLon(Double centreCoordinateLon) {
        this.centreCoordinateLon = centreCoordinateLon;
    }

    public Integer getOrder_map() {
        return order_map;
    }

    public void setOrder_map(Integer order_map) {
        this.order_map = order_map;
    }
}
