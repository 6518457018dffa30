/*
 * Declares Room access to the Beacons table: inserts, updates and deletes of Beacon entities, and
 * lookups by id, by venue_id_fk and by major, alone or combined with venue_id_fk.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Beacon;

@Dao
public interface BeaconDao {

    /**
     * With no conflict strategy given, Room aborts on a conflict, so one duplicate key fails the
     * whole list.
     */
    @Insert
    void insertAll(List<Beacon> beacons);

    @Insert
    void insert(Beacon beacon);

    @Update
    void update(Beacon beacon);

    @Delete
    void delete(Beacon beacon);

    @Delete
    void deleteAll(List<Beacon> beacons);

    /**
     * Single-row lookups return null when no row matches and only the first row read when several
     * match.
     */
    @Query("SELECT * FROM Beacons WHERE id = :id AND venue_id_fk = :venue_id_fk")
    Beacon findByIdAndVariant(long id, long venue_id_fk);

    @Query("SELECT * FROM Beacons WHERE id = :id")
    Beacon findById(long id);

    @Query("SELECT * FROM Beacons")
    List<Beacon> findAll();

    /**
     * Returns an empty list, not null, when no row has that venue_id_fk.
     */
    @Query("SELECT * FROM Beacons WHERE venue_id_fk = :venue_id_fk")
    List<Beacon> findByVariant(long venue_id_fk);

    @Query("SELECT * FROM Beacons WHERE major = :major AND venue_id_fk = :venue_id_fk")
    Beacon findByMajorAndVariant(long major, long venue_id_fk);

    /**
     * Searches every venue_id_fk value, so when several rows share a major only one of them is
     * returned.
     */
    @Query("SELECT * FROM Beacons WHERE major = :major")
    Beacon findByMajor(long major);
}
