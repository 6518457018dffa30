/*
 * Declares the storage operations for GpsPoint records: single and batch insert and delete,
 * update, lookup by id, all rows, and all rows for one variant id.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.GpsPoint;

public interface GpsPointDao {

    void insertAll(List<GpsPoint> gpsPoint);

    void insert(GpsPoint gpsPoint);

    void delete(GpsPoint gpsPoint);

    void deleteAll(List<GpsPoint> gpsPoints);

    void update(GpsPoint gpsPoint);

    GpsPoint findById(long id);

    List<GpsPoint> findAll();

    List<GpsPoint> getAllByVariant(long variant_id);
}
