/*
 * Declares Room operations on the `variants` table. Inserts and updates use IGNORE, so a
 * conflicting row is skipped silently rather than raising an error. The queries look variants up
 * by id, list the installed ones, and filter on whether both beacon fields are set.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Variant;

@Dao
public interface VariantDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Variant> variants);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Variant variant);

    @Delete
    void delete(Variant variant);

    @Delete
    void deleteAll(List<Variant> variants);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(Variant variant);

    @Query("SELECT * FROM variants WHERE id = :name LIMIT 1")
    Variant find(Long name);

    @Query("SELECT * FROM variants")
    List<Variant> findAll();

    @Query("SELECT * FROM variants WHERE installed_at IS NOT NULL")
    List<Variant> findAllInstalled();

    /**
     * Runs the same SQL as find, but takes an int instead of a nullable Long.
     */
    @Query("SELECT * FROM variants WHERE id = :name LIMIT 1")
    Variant findById(int name);

    /**
     * Lists a site's variants that have neither beacon_name nor beacon_id set.
     */
    @Query("SELECT * FROM variants WHERE site_id = :id AND beacon_name IS NULL AND beacon_id IS NULL" )
    List<Variant> variants(int id);

    /**
     * Returns an empty list unless the variant has both beacon_name and beacon_id set.
     */
    @Query("SELECT * FROM variants WHERE id = :id AND beacon_name IS NOT NULL AND beacon_id IS NOT NULL" )
    List<Variant> variantHasBeacon(int id);

}
