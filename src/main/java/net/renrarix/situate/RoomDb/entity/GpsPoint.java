/*
 * Stores a named geographic point with a radius as a Room row, keyed for lookups by the server id
 * kept in remote_id and grouped by variant_id. findOrCreate and processUpdateResponse both look a
 * point up by remote id, reuse it or create one, set fields, and save. Only findOrCreate assigns
 * variant_id. destroy removes the row only if a point with this remote id is still stored.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity
public class GpsPoint extends SituateModel{

    public Double latitude = 0.0;
    public Double longitude = 0.0;
    public Long radius = 0L;
    public String name = "";
    /**
     * Groups points for getAllByVariant. processUpdateResponse leaves it untouched, so a point
     * first created there keeps 0.
     */
    public Long variant_id = 0L;

    public GpsPoint() { }

    public static void save(GpsPoint model) {
        if (model.getId() == null) {
            MyAndroidApplication.get().getDB().gpsPointDao().insert(model);
        } else {
            MyAndroidApplication.get().getDB().gpsPointDao().update(model);
        }
    }

    public static void delete(GpsPoint model) {
        MyAndroidApplication.get().getDB().gpsPointDao().delete(model);
    }

    /**
     * Passes the server id, not the local primary key, to the DAO lookup.
     */
    public static GpsPoint find(long remoteId) {
        return MyAndroidApplication.get().getDB().gpsPointDao().findById(remoteId);
    }

    public static List<GpsPoint> getAll() {
        return MyAndroidApplication.get().getDB().gpsPointDao().findAll();
    }

    public static List<GpsPoint> getAllByVariant(long variantId) {
        return MyAndroidApplication.get().getDB().gpsPointDao().getAllByVariant(variantId);
    }

    /**
     * Always saves, which also moves an existing point to the given variant. For example, a point
     * with remote id 5 stored under variant 1, asked for with variant 2, is rewritten to variant
     * 2.
     */
    public static GpsPoint findOrCreate(long remoteId, long variantId) {
        GpsPoint point = find(remoteId);

        if (point == null) {
            point = new GpsPoint();
        }

        point.remote_id = remoteId;
        point.variant_id = variantId;
        save(point);

        return point;
    }

    @Override
    public void destroy(Context context) {
        // Room deletes by primary key, so this instance must carry the stored row's key for the
        // delete to match.
        if (find(remote_id) != null) {
            delete(this);
        }
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean wasCreated, Context context) {
        try {
            JSONObjectParser responseWrapped = new JSONObjectParser(response);
            // A missing "id" is looked up as 0.
            GpsPoint me = find(responseWrapped.getLong("id", 0L));

            if (me == null) {
                me = new GpsPoint();
            }

            // For an existing point this rewrites the same remote id. For a new one it sets it
            // from the response.
            me.remote_id = responseWrapped.getLong("id", 0L);
            me.radius = responseWrapped.getLong("radius", 0L);
            // Coordinates arrive as strings and are parsed, defaulting to "0". A non-numeric
            // string throws NumberFormatException, which the JSONException catch below does not
            // handle.
            me.latitude = Double.valueOf(responseWrapped.getString("lat", "0"));
            me.longitude = Double.valueOf(responseWrapped.getString("lon", "0"));
            me.name = responseWrapped.getString("name", "");

            save(me);
            return true;
        } catch(JSONException e) {
            // Only JSON parsing errors become false. Nothing has been saved at that point for this
            // call.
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

    public Long getRadius() {
        return radius;
    }

    public void setRadius(Long radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Long variant_id) {
        this.variant_id = variant_id;
    }
}
