/*
 * Declares the Room data-access operations for IndoorMapMarkerIcon rows: batch and single insert,
 * delete and update by entity, and lookups by Id, platform_variant_id, source_id and remote_id.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;

@Dao
public interface IndoorMapMarkerIconDao {
    @Insert
    void insertAll(List<IndoorMapMarkerIcon> indoorMapMarkerIconList);

    @Insert
    long insert(IndoorMapMarkerIcon indoorMapMarkerIcon);

    @Delete
    void delete(IndoorMapMarkerIcon indoorMapMarkerIcon);

    @Delete
    void deleteAll(List<IndoorMapMarkerIcon> indoorMapMarkerIconList);

    /**
     * Returns the number of rows changed.
     */
    @Update
    int update(IndoorMapMarkerIcon indoorMapMarkerIcon);

    @Query(value = "SELECT * FROM IndoorMapMarkerIcon")
    List<IndoorMapMarkerIcon> findAll();

    @Query(value = "SELECT * FROM IndoorMapMarkerIcon WHERE platform_variant_id = :variantId")
    List<IndoorMapMarkerIcon> findAllByVariantId(long variantId);

    @Query(value = "SELECT * FROM IndoorMapMarkerIcon WHERE Id = :id")
    IndoorMapMarkerIcon findById(long id);

    /**
     * Filters on the source_id column, not on Id.
     */
    @Query(value = "SELECT * FROM IndoorMapMarkerIcon WHERE source_id = :id")
    IndoorMapMarkerIcon findByMarkerId(int id);

    /**
     * All three conditions must hold, so a row is returned only when its variant, Id and remote_id
     * all match the arguments.
     */
    @Query(value = "SELECT * FROM IndoorMapMarkerIcon WHERE platform_variant_id = :variantId AND Id = :id And remote_id = :remoteId")
    IndoorMapMarkerIcon find(long variantId, long id, int remoteId);

    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = :remoteId")
    IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(int remoteId);
}
