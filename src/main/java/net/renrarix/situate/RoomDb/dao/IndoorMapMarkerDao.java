/*
 * Declares the marker data access operations that Room implements: inserts, deletes matched by
 * primary key, update, and lookups of all markers, of the markers for one indoor_map_id, or of one
 * marker by Id.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;

/*
Marker Dao
*/
@Dao
public interface IndoorMapMarkerDao {
    //INSERT
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<IndoorMapMarker> list);

    /**
     * No conflict strategy is given, so Room's default ABORT applies; the returned long is the new
     * row id.
     */
    @Insert
    long insert(IndoorMapMarker indoorMapMarker);

    //DELETE
    @Delete
    void delete(IndoorMapMarker indoorMapMarker);

    /**
     * Deletes are matched by primary key; elements without a matching row are skipped.
     */
    @Delete
    void deleteAll(List<IndoorMapMarker> indoorMapMarkers);

    //UPDATE
    @Update
    int update(IndoorMapMarker indoorMapMarker);

    //FIND
    @Query("SELECT * FROM IndoorMapMarker")
    List<IndoorMapMarker> findAll();

    @Query("SELECT * FROM IndoorMapMarker WHERE indoor_map_id = :indoor_map_id")
    List<IndoorMapMarker> findByIndoorMap(int indoor_map_id);

    /**
     * Takes a boxed Long and returns null when no marker has that Id.
     */
    @Query("SELECT * FROM IndoorMapMarker WHERE Id = :Id")
    IndoorMapMarker findById(Long Id);
}
