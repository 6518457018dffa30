/*
 * Declares the storage operations for Node records: single and batch insert and delete, update,
 * lookup by id, and all rows.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Node;

public interface NodeDao {

    void insertAll(List<Node> nodes);

    void insert(Node node);

    void delete(Node node);

    void deleteAll(List<Node> nodes);

    void update(Node node);

    Node findById(long id);

    List<Node> findAll();
}
