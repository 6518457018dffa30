/*
 * Declares the storage operations for BookmarkedItem: single and bulk insert, delete and update,
 * plus lookups by variant, by remote id, by application and of all rows.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;

public interface BookmarkedItemDao {
    void insertAll(List<BookmarkedItem> bookmarkedItemList);

    void insert(BookmarkedItem bookmarkedItem);

    void delete(BookmarkedItem bookmarkedItem);

    void deleteAll(List<BookmarkedItem> bookmarkedItems);

    void update(BookmarkedItem bookmarkedItem);

    List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(int variantId);

    List<BookmarkedItem> getAllBookmarkedItemByVariant(int variantId);

    List<BookmarkedItem> getAllByApplication();

    BookmarkedItem getBookmarkedItemByRemoteItemID(long remoteId);

    List<BookmarkedItem> findAll();
}
