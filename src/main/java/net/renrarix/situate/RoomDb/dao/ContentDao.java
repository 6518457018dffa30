/*
 * Declares the Content operations: single and batch insert and delete, update, full listing,
 * lookup by long id, and findSharedDetails listing.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Content;

public interface ContentDao {

    void insert(Content content);

    void insertAll(List<Content> contentList);

    void delete(Content content);

    void deleteAll(List<Content> contentList);

    void update(Content content);

    List<Content> findAll();

    Content findById(long id);

    List<Content> findSharedDetails();
}
