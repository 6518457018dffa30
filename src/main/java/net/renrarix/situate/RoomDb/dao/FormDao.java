/*
 * Declares Room data-access operations for the Form table: single and batch insert, delete and
 * update, listing all forms, and lookups by remote_id and variant_id.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Form;

@Dao
public interface FormDao {

    @Insert
    void insert(Form form);

    @Insert
    void insertAll(List<Form> forms);

    @Delete
    void delete(Form form);

    @Delete
    void deleteAll(List<Form> forms);

    @Update
    void update(Form form);

    @Query("SELECT * FROM Form")
    List<Form> findAll();

    /**
     * Returns null when no row matches; if several rows share remote_id, only one is returned.
     */
    @Query("SELECT * FROM Form WHERE remote_id = :id")
    Form findByRemoteId(final int id);

    @Query("SELECT * FROM Form WHERE variant_id = :id")
    List<Form> findAllByVariant(final int id);

    @Query("SELECT * FROM Form WHERE remote_id = :id AND variant_id = :variantId")
    Form findByRemoteIdAndVariant(final int id, final int variantId);


}
