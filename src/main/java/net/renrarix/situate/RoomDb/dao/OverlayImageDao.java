/*
 * Declares Room operations on OverlayImage rows: inserts that abort the call on a conflict,
 * deletes and updates matched by primary key, and lookups by outDoorMap, by remote_id, or of all
 * rows.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OverlayImage;

/**
 * Data access object for OverlayImage
 */
@Dao
public interface OverlayImageDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertAll(List<OverlayImage> overlayImage);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insert(OverlayImage overlayImage);

    @Delete
    public void delete(OverlayImage overlayImage);

    @Delete
    public void deleteAll(List<OverlayImage> overlayImage);

    @Update
    public void update(OverlayImage overlayImage);

    /**
     * The return type is a single object, so only one overlay is returned even if several share an
     * outDoorMap, and null is returned when none does.
     */
    @Query("SELECT * FROM OverlayImage WHERE outDoorMap = :outDoorMap ")
    public OverlayImage findByOutDoorMap(int outDoorMap);

    @Query("SELECT * FROM OverlayImage ")
    public List<OverlayImage> findAll();

    @Query("SELECT * FROM OverlayImage WHERE remote_id = :remoteId")
    public OverlayImage findByRemoteId(long remoteId);
}
