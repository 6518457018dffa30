/*
 * Declares Room operations on the admin_pages table: inserts that abort on conflict, deletes and
 * updates matched by primary key, and two reads.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.AdminPage;

@Dao
public interface AdminPageDao {

    /**
     * ABORT makes a conflicting row fail the call with an exception, rolling back the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<AdminPage> adminPages);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(AdminPage adminPage);

    @Delete
    void delete(AdminPage adminPage);

    @Delete
    void deleteAll(List<AdminPage> adminPages);

    /**
     * Returns the number of rows changed, 0 when no row has the entity's key.
     */
    @Update
    int update(AdminPage adminPage);

    /**
     * Matches remote_id, not the Id key; returns null when nothing matches.
     */
    @Query("SELECT * FROM admin_pages WHERE remote_id = :id")
    AdminPage find(int id);

    @Query("SELECT * FROM admin_pages ORDER BY position ASC ")
    List<AdminPage> all();
}
