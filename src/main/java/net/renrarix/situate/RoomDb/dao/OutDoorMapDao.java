/*
 * Declares the Room reads and writes for the `outdoor_map` table, and Room supplies the
 * implementation. Rows can be fetched by the `_id` column, by `map_id` alone, by `map_id` together
 * with `variant_id`, or listed by `variant_id`. Inserts replace rows they conflict with, and
 * delete and update match rows by the entity's primary key.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMap;

@Dao
public interface OutDoorMapDao {

    @Query("SELECT * FROM outdoor_map")
    List<OutDoorMap> findAll();

    /**
     * Several rows may share one map_id across variants, so this returns a single one of them;
     * find(map_id, variant_id) picks a specific variant.
     */
    @Query("SELECT * FROM outdoor_map WHERE map_id = :id")
    OutDoorMap find(long id);

    @Query("SELECT * FROM outdoor_map WHERE _id = :id")
    OutDoorMap findByID(int id);

    @Query("SELECT * FROM outdoor_map WHERE map_id = :map_id AND variant_id = :variant_id")
    OutDoorMap find(long map_id, long variant_id);

    @Query("SELECT * FROM outdoor_map WHERE variant_id = :variant_id")
    List<OutDoorMap> findByVariantId(long variant_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<OutDoorMap> outdoormap);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OutDoorMap outdoormap);

    @Delete
    void delete(OutDoorMap outdoormap);

    @Delete
    void deleteAll(List<OutDoorMap> outdoormaps);

    @Update
    void update(OutDoorMap outdoormap);

}
