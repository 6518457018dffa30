/*
 * Declares the Room queries and write operations for OutDoorMapMarkerIcon rows, looked up by
 * variant, local id, remote id or through a marker. Room supplies the implementation.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

@Dao
public interface OutDoorMapMarkerIconDao {
    @Query("SELECT * FROM OutDoorMapMarkerIcon")
    List<OutDoorMapMarkerIcon> findAll();
    /**
     * Returns an empty list, not null, when no icon has the given variant_id.
     */
    @Query("SELECT * FROM OutDoorMapMarkerIcon WHERE variant_id = :variant_id ")
    List<OutDoorMapMarkerIcon> findAllByVariantId(long variant_id);
    @Query("SELECT * FROM OutDoorMapMarkerIcon WHERE id = :id")
    OutDoorMapMarkerIcon findById(long id);
    @Query("SELECT * FROM OutDoorMapMarkerIcon WHERE remote_id = :remote_id")
    OutDoorMapMarkerIcon findByRemoteId(long remote_id);

    /**
     * Because the return type is a single icon, only the first matching row is returned, and null
     * when none match.
     */
    @Query("SELECT * FROM OutDoorMapMarkerIcon WHERE variant_id = (SELECT variant_id from outdoormapmarker im WHERE icon_id = :markerId)")
    OutDoorMapMarkerIcon getMapMarkerIcon(int markerId);
    @Insert
    public void insertAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons);

    @Insert
    public void insert(OutDoorMapMarkerIcon outDoorMapMarkerIcon);

    @Delete
    public void delete(OutDoorMapMarkerIcon outDoorMapMarkerIcon);

    @Delete
    public void deleteAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons);

    @Update
    void update(OutDoorMapMarkerIcon outDoorMapMarkerIcon);
}
