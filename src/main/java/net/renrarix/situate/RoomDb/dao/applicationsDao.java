/*
 * Declares Room operations on the `applications` table. The batch insert ignores rows whose key
 * conflicts, while the single insert replaces an existing row. The listing and search queries
 * return at most 30 rows, most recently updated first.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.applications;

@Dao
public interface applicationsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<applications> applications);

    /**
     * REPLACE deletes the conflicting row and writes this one, unlike insertAll's IGNORE, which
     * keeps the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(applications application);

    @Delete
    void delete(applications application);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(applications application);

    @Delete
    void deleteAll(List<applications> applications);

    @Query("SELECT * FROM applications WHERE id = :id LIMIT 1")
    applications find(int id);

    @Query("SELECT * FROM applications WHERE id = :id LIMIT 1")
    applications findByID(int id);

    @Query("SELECT * FROM applications")
    List<applications> All();

    @Query("SELECT * FROM applications ORDER by updated_at DESC LIMIT 30")
    List<applications> getAll();

    /**
     * A substring match on search_many. An empty search matches every non-null value, and a % or _
     * in the input acts as a wildcard, not a literal character.
     */
    @Query("SELECT * FROM applications WHERE search_many LIKE '%' || :search || '%' ORDER by updated_at DESC LIMIT 30")
    List<applications> search(String search);

    @Query("SELECT * FROM applications WHERE id = :id LIMIT 1")
    applications application(int id);
}
