/*
 * Declares Room access to the Page table: single and batch inserts that abort and throw on a
 * constraint conflict, deletes and updates matched on the entity's primary key, a lookup by Id
 * returning one Page, and a full listing.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Page;

@Dao
public interface PageDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<Page> page);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Page page);

    @Delete
    void delete(Page page);

    @Delete
    void deleteAll(List<Page> page);

    @Update
    void update(Page page);

    @Query ("SELECT * FROM Page WHERE Id = :id")
    Page findById(long id);

    @Query ("SELECT * FROM Page")
    List<Page> findAll();
}
