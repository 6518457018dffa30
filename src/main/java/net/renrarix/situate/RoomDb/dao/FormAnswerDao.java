/*
 * Declares the storage operations for FormAnswer records: single and batch insert and delete,
 * update, and lookups of all rows or one by id.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormAnswer;

public interface FormAnswerDao {

    long[] insertAll(List<FormAnswer> formAnswers);

    long insert(FormAnswer formAnswer);

    void delete(FormAnswer formAnswer);

    void deleteAll(List<FormAnswer> formAnswers);

    int update(FormAnswer formAnswer);

    List<FormAnswer> findAll();

    FormAnswer findById(long id);
}
