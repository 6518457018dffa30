/*
 * Declares the Room operations on mapPolylinesCoordinates rows: single and batch inserts, deletes
 * and updates of OutDoorMapPolylinesCoordinates, plus reads of every row or of the rows belonging
 * to one polyline.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;

@Dao
public interface OutDoorMapPolylinesCoordinatesDao {

    /**
     * ABORT makes a constraint conflict throw instead of replacing or skipping the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<OutDoorMapPolylinesCoordinates> outDoorMapPolylinesCoordinates);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates);

    @Delete
    void delete(OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates);

    @Delete
    void deleteAll(List<OutDoorMapPolylinesCoordinates> outDoorMapPolylinesCoordinateses);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates);

    @Query("SELECT * FROM mapPolylinesCoordinates ")
    List<OutDoorMapPolylinesCoordinates> findAll();

    /**
     * :polyline_id is bound from the method parameter; when no row has that mapPolylinesId, the
     * result is an empty list.
     */
    @Query("SELECT * FROM mapPolylinesCoordinates WHERE mapPolylinesId = :polyline_id")
    List<OutDoorMapPolylinesCoordinates> findByPolylineId(int polyline_id);

}
