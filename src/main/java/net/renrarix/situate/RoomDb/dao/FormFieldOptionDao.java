/*
 * Declares the data access operations on FormFieldOption rows for Room. The annotations map each
 * method to an insert, delete, update or SELECT, with inserts and updates aborting on a constraint
 * clash.
 */
package net.renrarix.situate.RoomDb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

@Dao
public interface FormFieldOptionDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<FormFieldOption> formFieldOptions);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(FormFieldOption formFieldOption);

    @Delete
    void delete(FormFieldOption formFieldOption);

    @Delete
    void deleteAll(List<FormFieldOption> formFieldOptions);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(FormFieldOption formField);

    @Query("SELECT * FROM FormFieldOption")
    List<FormFieldOption> findAll();

    /**
     * The :FormField placeholder is filled from the method parameter of the same name.
     */
    @Query("SELECT * FROM FormFieldOption WHERE FormField = :FormField")
    List<FormFieldOption> findByField(int FormField);
}
