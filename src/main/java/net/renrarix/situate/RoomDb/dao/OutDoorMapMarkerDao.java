/*
 * Declares the Room access operations for OutDoorMapMarker rows: bulk and single insert and
 * delete, update, and lookups by owning map id or by exact name, coordinates and map id.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;

@Dao
public interface OutDoorMapMarkerDao {

    @Delete
    void delete(OutDoorMapMarker outDoorMapMarker);

    @Delete
    void deleteAll(List<OutDoorMapMarker> outDoorMapMarkers);

    @Query("SELECT * FROM OutDoorMapMarker ")
    List<OutDoorMapMarker> findAll();

    /**
     * Latitude and longitude are compared with exact equality, so a marker is found only when the
     * stored doubles equal the arguments exactly. Returns null if nothing matches.
     */
    @Query("SELECT * FROM OutDoorMapMarker WHERE name = :name And latitude = :latitude And longitude = :longitude And outdoor_map_id = :outdoter_mapid ")
    OutDoorMapMarker findByNameAnCoordinate(String name, double latitude, double longitude, int outdoter_mapid);

    @Query("SELECT * FROM OutDoorMapMarker WHERE outdoor_map_id = :outdoor_mapid ")
    List<OutDoorMapMarker> findByOutDoorMap(int outdoor_mapid);

    /**
     * ABORT makes a conflicting insert throw instead of replacing or skipping the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(OutDoorMapMarker outDoorMapMarker);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<OutDoorMapMarker> outDoorMapMarkers);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(OutDoorMapMarker outDoorMapMarker);

}
