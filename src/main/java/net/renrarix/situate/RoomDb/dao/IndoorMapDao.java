/*
 * Declares the data access operations on the indoorMaps table: inserts and updates that abort on
 * conflict, deletes by entity, and lookups by Id, by remote_id or by variant_id. Some of the
 * lookups add a computed width column.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMap;

@Dao
public interface IndoorMapDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<IndoorMap> indoorMaps);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(IndoorMap indoorMap);

    @Delete
    void delete(IndoorMap indoorMap);

    @Delete
    void deleteAll(List<IndoorMap> indoorMaps);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(IndoorMap indoorMap);

    @Query("SELECT * FROM indoorMaps WHERE Id = :id")
    IndoorMap findById(int id);

    /**
     * Unlike findById, which matches Id, this overload matches remote_id.
     */
    @Query("SELECT * FROM indoorMaps WHERE remote_id = :id")
    IndoorMap find(long id);

    /**
     * width is map_width divided by the x span, times map_coor_bottom_right_x, minus 950 (1900 /
     * 2). For example, map_width 1000 with x from 0 to 10 gives 1000 / 10 * 10 - 950 = 50.
     */
    @Query("SELECT *,name,Id, ((map_width / (map_coor_bottom_right_x-map_coor_top_left_x)*map_coor_bottom_right_x) - (1900 / 2)) as width,remote_id FROM indoorMaps WHERE remote_id = :id AND variant_id = :variant_id")
    IndoorMap find(long id,long variant_id);

    @Query("SELECT * FROM indoorMaps")
    List<IndoorMap> findAll();

    @Query("SELECT *, ((map_width / (map_coor_bottom_right_x-map_coor_top_left_x)*map_coor_bottom_right_x) - (1900 / 2)) as width,name FROM indoorMaps where variant_id = :variant_id ")
    List<IndoorMap> findAllByVariant(long variant_id);

    /**
     * Rows whose inTab is NULL are also excluded, because NULL != 'NO' is not true in SQL. Results
     * are sorted by floor_order, smallest first.
     */
    @Query("SELECT *, ((map_width / (map_coor_bottom_right_x-map_coor_top_left_x)*map_coor_bottom_right_x) - (1900 / 2)) as width,name FROM indoorMaps where variant_id = :variant_id  and inTab != 'NO' ORDER BY floor_order ASC")
    List<IndoorMap> findAllTabDisplayByOrder(long variant_id);

}
