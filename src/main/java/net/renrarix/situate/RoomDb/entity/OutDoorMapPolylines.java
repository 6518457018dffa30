/*
 * Stores the style of one polyline drawn on an outdoor map (color, opacity, thickness and style)
 * and links it to the map by the map's local id. It also wraps the polylines DAO.
 * findOrCreateAndUpdate upserts a polyline from its JSON entry, matching on remote id among that
 * map's own polylines. The SituateModel destroy hook does nothing here, and the update hook only
 * returns false.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

public class OutDoorMapPolylines  extends SituateModel{


    private String color ;
    private Double opacity;
    private Integer thickness;
    private String style ;
    /**
     * The local id of the owning OutDoorMap, which findAll filters on.
     */
    private Integer outDoorMap ;


public OutDoorMapPolylines (){}

    public static void save(OutDoorMapPolylines polylines) {
        if (polylines.getId()==null) {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().insert(polylines);
        }else{


            MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().update(polylines);

        }
    }
    public static void delete(OutDoorMapPolylines polylines){

        MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().delete(polylines);

    }
    /**
     * Matches on remote id across all maps, unlike the overload that takes a map.
     */
    public static OutDoorMapPolylines find(long remoteIndex) {
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findByremoteId(remoteIndex);
    }

    public static List<OutDoorMapPolylines> findAll(OutDoorMap map) {
        // Requires a saved map: the local id is unboxed with intValue, so a null id throws.
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll(map.getId().intValue());
    }

    /**
     * Scans this map's polylines in turn, so a remote id reused by another map is never matched.
     * Long.equals means a row with a null remote_id never matches either.
     */
    public static OutDoorMapPolylines find(long remoteIndex, OutDoorMap map) {
        for (OutDoorMapPolylines polylines : findAll(map)) {
            if (Long.valueOf(remoteIndex).equals(polylines.remote_id)) {
                return polylines;
            }
        }
        return null;
    }
    /**
     * The defaults passed to the parser are id 0, empty color and style, opacity 1.0 and thickness
     * 1. After saving, the row is read back by remote id within the map, so the result carries its
     * database id.
     */
    public static OutDoorMapPolylines findOrCreateAndUpdate(JSONObjectParser json ,OutDoorMap outDoorMap) {
        OutDoorMapPolylines polylines = null;
        try {
            polylines= find(json.getLong("id",0L), outDoorMap);

            if(polylines==null)
                polylines= new OutDoorMapPolylines();


        polylines.setOutDoorMap(outDoorMap.getId());
        polylines.remote_id = json.getLong("id",0L);
        polylines.setColor(json.getString("color",""));
        polylines.setOpacity(json.getDouble("opacity",1.0));
        polylines.setThickness(json.getInt("thickness",1));
        polylines.setStyle(json.getString("style",""));
        save(polylines);

        } catch (JSONException e) {
            e.printStackTrace();
        }
      return find(polylines.remote_id, outDoorMap);

    }
    public static void deleteAllOutDoorMapPolylines(OutDoorMap map) {

    for (OutDoorMapPolylines poly :findAll(map)) {
       OutDoorMapPolylines.delete(poly);

    }

    }
    @Override
    public void destroy(Context context) {

    }

    @Override
    public boolean processUpdateResponse(String response, Boolean isNew, Context context) {
        // Returns false without reading the response; the fields are filled through
        // findOrCreateAndUpdate instead.
        return false;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Double getOpacity() {
        return opacity;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }

    public Integer getThickness() {
        return thickness;
    }

    public void setThickness(Integer thickness) {
        this.thickness = thickness;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(Integer outDoorMap) {
        this.outDoorMap = outDoorMap;
    }
}
