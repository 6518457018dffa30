/*
 * Declares the storage operations for FormFieldValidations records: insert, update, delete, and a
 * lookup of the validations for one form field id.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldValidations;

public interface FormFieldValidationsDao {

    void insert(FormFieldValidations formFieldValidations);

    void update(FormFieldValidations formFieldValidations);

    void delete(FormFieldValidations formFieldValidations);

    List<FormFieldValidations> findByField(int formFieldId);
}
