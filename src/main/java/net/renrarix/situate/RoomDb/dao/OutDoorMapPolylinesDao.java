/*
 * Declares the data-access operations for OutDoorMapPolylines rows: insert, delete and update for
 * one row or a list, two findAll lookups (one taking an outdoor map id), and a lookup by remote
 * id.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;

public interface OutDoorMapPolylinesDao {

    void insertAll(List<OutDoorMapPolylines> outDoorMapPolylines);

    void insert(OutDoorMapPolylines outDoorMapPolylines);

    void delete(OutDoorMapPolylines outDoorMapPolylines);

    void deleteAll(List<OutDoorMapPolylines> outDoorMapPolylines);

    void update(OutDoorMapPolylines outDoorMapPolylines);

    List<OutDoorMapPolylines> findAll(int outDoorMapId);

    List<OutDoorMapPolylines> findAll();

    OutDoorMapPolylines findByremoteId(long remoteId);
}
