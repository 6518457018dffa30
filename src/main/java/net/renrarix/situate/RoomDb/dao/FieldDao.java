/*
 * Declares how form fields are written, removed and read back by form, by id or all at once;
 * FieldDao_Impl runs each as SQL on the FormField table.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormField;

public interface FieldDao {

    long insert(FormField field);

    int update(FormField field);

    void delete(FormField field);

    List<FormField> findByForm(int formId);

    FormField findByFormAndNameAndPosition(int formId, String name, int position);

    FormField findById(int id);

    List<FormField> findAll();
}
