/*
 * Stores the points of one outdoor-map polyline as rows, each tied to its polyline by id, and
 * builds them from a server JSON object. create reads the "coordinates" array and stores one row
 * per point through save, which inserts or updates. findAll reads every point of a polyline, and
 * deleteAllCoordinates clears them. All storage goes through the coordinates DAO on the
 * application's database.
 */
package net.renrarix.situate.RoomDb.entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutDoorMapPolylinesCoordinates {

    /**
     * Local row key. It stays null until the row is stored, which is how save decides between
     * insert and update.
     */
    private Integer Id;

    private Double latitude;

    private Double longitude;

    /**
     * Id of the owning polyline, copied from OutDoorMapPolylines.getId(). findAll queries on this
     * value.
     */
    private Integer outDoorMapPolylines;

    public static void save(OutDoorMapPolylinesCoordinates coordinates) {
        if(coordinates.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().insert(coordinates);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().update(coordinates);
        }
    }

    public static void delete(OutDoorMapPolylinesCoordinates coordinates) {
        MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().delete(coordinates);
    }

    public static List<OutDoorMapPolylinesCoordinates> findAll(OutDoorMapPolylines outDoorMapPolylines) {
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findByPolylineId(outDoorMapPolylines.getId());
    }

    public static void deleteAllCoordinates(OutDoorMapPolylines outDoorMapPolylines) {
        // Loads the full list first and then deletes row by row, so there is one delete call per
        // stored point.
        for (OutDoorMapPolylinesCoordinates outDoorMapPolylines1 : OutDoorMapPolylinesCoordinates.findAll(outDoorMapPolylines)) {
            OutDoorMapPolylinesCoordinates.delete(outDoorMapPolylines1);
        }

    }

    /**
     * Returns true once every entry is saved. A JSONException, such as a missing "coordinates" key
     * or an entry that is not an object, returns false, and any points saved before it stay
     * stored.
     */
    public static boolean create(OutDoorMapPolylines outDoorMapPolylines, JSONObject coordinatesJSON) {
        try {
            JSONArray coordinates = coordinatesJSON.getJSONArray("coordinates");

            for (int x = 0; coordinates.length() > x; x++) {

                OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates = new OutDoorMapPolylinesCoordinates();
                JSONObject coordinatesLatLng = coordinates.getJSONObject(x);
                JSONObjectParser parser = new JSONObjectParser(coordinatesLatLng);
                outDoorMapPolylinesCoordinates.outDoorMapPolylines = outDoorMapPolylines.getId();
                // Missing values default to 0. For example, [{"latitude":1.5,"longitude":2.5},{}]
                // stores two rows, and the second one sits at 0,0.
                outDoorMapPolylinesCoordinates.latitude = parser.getDouble("latitude", 0d);
                outDoorMapPolylinesCoordinates.longitude = parser.getDouble("longitude", 0d);

                OutDoorMapPolylinesCoordinates.save(outDoorMapPolylinesCoordinates);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getOutDoorMapPolylines() {
        return outDoorMapPolylines;
    }

    public void setOutDoorMapPolylines(Integer outDoorMapPolylines) {
        this.outDoorMapPolylines = outDoorMapPolylines;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}
