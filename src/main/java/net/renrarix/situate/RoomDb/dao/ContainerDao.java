/*
 * Declares the persistence operations for Container entities: insert, update, single and bulk
 * delete, listing all, and lookup by integer id.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Container;

public interface ContainerDao {
    void delete(Container item);

    void deleteAll(List<Container> item);

    List<Container> findAll();

    Container findById(int id);

    void insert(Container item);

    void update(Container item);
}
