/*
 * Keeps beacons from server JSON in a Room table, keyed for lookups by remote id together with
 * variant, or by major. Static helpers all go through the application's `beaconDao`. `save` picks
 * insert or update by whether the local id is null. `processUpdateResponse` uses the receiver's
 * `variant_id` to find or create the matching row and then writes the parsed fields into that row.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName="beacon")
public class Beacon extends SituateModel {

    /**
     * Fields start as empty strings or 0, not null, so a beacon built with `new Beacon()` can be
     * saved before any data arrives.
     */
    public String name = "";
    public String comment = "";
    public Long major = 0L;
    public Long variant_id = 0L;

    public static void save(Beacon item) {
        if (item.getId() == null) MyAndroidApplication.get().getDB().beaconDao().insert(item);
        else MyAndroidApplication.get().getDB().beaconDao().update(item);
    }

    public static void delete(Beacon item) {
        MyAndroidApplication.get().getDB().beaconDao().delete(item);
    }

    public static List<Beacon> findAll() {
        return MyAndroidApplication.get().getDB().beaconDao().findAll();
    }

    public static Beacon find(long remote_beacon_id) {
        return MyAndroidApplication.get().getDB().beaconDao().findById(remote_beacon_id);
    }

    public static Beacon findByMajorAndVariant(long major, long variant) {
        return MyAndroidApplication.get().getDB().beaconDao().findByMajorAndVariant(major, variant);
    }

    public static Beacon findByMajor(long major) {
        return MyAndroidApplication.get().getDB().beaconDao().findByMajor(major);
    }

    public static List<Beacon> findByVariant(long variant) {
        return MyAndroidApplication.get().getDB().beaconDao().findByVariant(variant);
    }

    public static Beacon findByIdVariant(long remote_id, long variant) {
        return MyAndroidApplication.get().getDB().beaconDao().findByIdAndVariant(remote_id, variant);
    }

    /**
     * The pair of remote id and variant picks the row. The beacon is saved even when it was found,
     * so an existing row is rewritten with the same two values.
     */
    public static Beacon findOrCreate(long remote_beacon_id, long variantId) {
        Beacon beacon =Beacon.findByIdVariant(remote_beacon_id, variantId);
        if (beacon == null) beacon= new Beacon();
        beacon.remote_id = remote_beacon_id;
        beacon.variant_id = variantId;
        Beacon.save(beacon);
        return beacon;
    }

    @Override
    public void destroy(Context context) {
        // The existence check uses `remote_id` alone, across all variants, but the row deleted is
        // this instance.
        if (Beacon.find(remote_id) != null) { Beacon.delete(this); }
    }

    /**
     * The parsed data is written to a beacon found by the JSON `id` and this object's
     * `variant_id`, not to `this`. A missing `id` falls back to 0, so such a beacon is stored
     * under remote id 0.
     */
    @Override
    public boolean processUpdateResponse(String response, Boolean ignoreUpdated, Context context) {
        try {
            JSONObjectParser jsonObject = new JSONObjectParser(response);

            Beacon beacon = Beacon.findByIdVariant(jsonObject.getLong("id",0L), variant_id);
            if (beacon== null) beacon = new Beacon();

            beacon.remote_id = jsonObject.getLong("id",0L);
            beacon.variant_id = variant_id;
            beacon.name = jsonObject.getString("name", "");
            beacon.comment = jsonObject.getString("comment", "");
            beacon.major = jsonObject.getLong("major",0L);
            Beacon.save(beacon);

            // True means the row was saved. Only a `JSONException` leads to the false return
            // below, after its stack trace is printed.
            return true;


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
