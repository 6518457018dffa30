/*
 * Declares the data-access operations for Update rows: insert, delete and update for one row or a
 * list, three list queries keyed by a variant id, and one listing all rows.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Update;

public interface UpdateDao {

    void insertAll(List<Update> updates);

    void insert(Update update);

    void delete(Update update);

    void deleteAll(List<Update> updates);

    void update(Update update);

    List<Update> findByVariant(long variant_id);

    List<Update> pendingUpdates(long variant_id);

    List<Update> failedUpdates(long variant_id);

    List<Update> all();
}
