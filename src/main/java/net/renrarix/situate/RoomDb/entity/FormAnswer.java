/*
 * Keeps submitted form answers in a Room table. Each row holds the application, variant and form
 * remote id as ints, together with the answer as a JSON string, a user token and a submission id.
 * `createFormAnswer` builds and inserts a row and then reads it back by the id the insert returns.
 * The read helpers log any exception and return an empty list or null, so callers never see a
 * database error from them.
 */
package net.renrarix.situate.RoomDb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import net.renrarix.situate.MyAndroidApplication;

@Entity(tableName = "form_aswwer")
public class FormAnswer {



        /**
         * Local key that Room generates. `save` treats null as a row that has not been inserted
         * yet.
         */
        @PrimaryKey(autoGenerate = true)
        private Integer Id;
        private Integer applicationId;
        private Integer variantId;
        private Integer formRemoteId;
        private String  jsonFormAnswer;
        private String userToken;
        private String submission_id;

    /**
     * Returns the DAO's result for whichever call runs. `createFormAnswer` uses the insert result
     * as the new row's id.
     */
    public static long save(FormAnswer formAnswer) {
        return formAnswer.getId()==null? MyAndroidApplication.get().getDB().formAnswerDao().insert(formAnswer)
                : MyAndroidApplication.get().getDB().formAnswerDao().update(formAnswer);

    }
    public static void delete(FormAnswer formAnswer){
        MyAndroidApplication.get().getDB().formAnswerDao().delete(formAnswer);
    }
    /**
     * On any exception the error is logged and an empty list is returned, not null.
     */
    public static List<FormAnswer> getAll() {

        try {
            return MyAndroidApplication.get().getDB().formAnswerDao().findAll();
        }catch (Exception ex){
            Log.e("FormAnswer", "Failed to read form answers", ex);
            return new ArrayList<>();
        }
    }
    //get by id
    public static FormAnswer getById (long id){

        // Returns null when the read throws; the exception is logged under the tag "FormAnswer"
        // together with the id.
        try {
            return MyAndroidApplication.get().getDB().formAnswerDao().findById(id);

        }catch (Exception ex){
            Log.e("FormAnswer", "Failed to read form answer " + id, ex);
            return null;
        }
    }
    /**
     * The long ids are cast to int before storing. The result is the row as read back by
     * `getById`, so it can be null if that read fails.
     */
    public  static FormAnswer createFormAnswer(long appId, long variantId, long formRPid, String jsonAnswer, String userToken, String submission_id){
           FormAnswer formAnswer = new FormAnswer();
            formAnswer.applicationId =(int) appId;
            formAnswer.variantId = (int)variantId;
            formAnswer.formRemoteId = (int)formRPid;
            formAnswer.jsonFormAnswer = jsonAnswer;
            formAnswer.userToken = userToken;
            formAnswer.submission_id= submission_id;
            long insertedId = FormAnswer.save(formAnswer);
            return FormAnswer.getById(insertedId);
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public String getSubmission_id() {
        return submission_id;
    }

    public void setSubmission_id(String submission_id) {
        this.submission_id = submission_id;
    }

    public Integer getFormRemoteId() {
        return formRemoteId;
    }

    public void setFormRemoteId(Integer formRemoteId) {
        this.formRemoteId = formRemoteId;
    }



    public String getJsonFormAnswer() {
        return jsonFormAnswer;
    }

    public void setJsonFormAnswer(String jsonFormAnswer) {
        this.jsonFormAnswer = jsonFormAnswer;
    }

  public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
