/*
 * Stores forms per variant in a Room table, keyed by remote id together with variant id.
 * `findOrCreate` ensures a row exists and returns the stored copy. `processUpdateResponse` takes a
 * server JSON response, deletes the form's existing fields and saves the general data onto this
 * form. It then hands the `fields` array to `FormField`, whose result becomes the method's result.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONArray;
import org.json.JSONException;

@Entity(tableName = "form")
public class Form extends SituateModel {
    /**
     * Held as an int, so the long ids that `findAllByVariant` and `findOrCreate` receive are cast
     * down with `(int)`.
     */
    private Integer variant_id;
    private String submission_id;
    private String name;
    private String submit_text;


    public static void save(Form item) {
        if (item.getId() == null) MyAndroidApplication.get().getDB().formDao().insert(item);
        else MyAndroidApplication.get().getDB().formDao().update(item);
    }

    public static void delete(Form item) {
        MyAndroidApplication.get().getDB().formDao().delete(item);
    }

    public static List<Form> findAll() {
        return MyAndroidApplication.get().getDB().formDao().findAll();
    }


    public static List<Form> findAllByVariant(long variantId) {
        return MyAndroidApplication.get().getDB().formDao().findAllByVariant((int) variantId);
    }


    public static Form find(int remote_id) {
        return MyAndroidApplication.get().getDB().formDao().findByRemoteId(remote_id);
    }

    public static Form find(int remote_id, int variant_id) {
        return MyAndroidApplication.get().getDB().formDao().findByRemoteIdAndVariant(remote_id, variant_id);
    }


    /**
     * The old fields are deleted before the response is parsed, so a `JSONException` leaves the
     * form with no fields and returns false. The general data is saved before the fields are read.
     */
    @Override
    public boolean processUpdateResponse(String response,Boolean   updated, Context context) {
        FormField.deleteAllFieldForm(this);
        try {
            JSONObjectParser jsonObject = new JSONObjectParser(response);
            getFormGeneralData(jsonObject);
            JSONArray items = jsonObject.getJSONArray("fields");
            return FormField.processUpdateResponse(items, this);
        } catch (JSONException e) {
            String error = e.getMessage();
        }

       return false;
    }

    /**
     * The JSON `remote_id` value goes into `submission_id`. When keys are missing, `submit_text`
     * defaults to "Submit" and the other fields to empty strings. Any exception is caught, and in
     * that case the form is not saved.
     */
    private void getFormGeneralData(JSONObjectParser jsonObject) {
        try {
            Form form = this;
            form.name = jsonObject.getString("name", "");
            form.submit_text = jsonObject.getString("submit_text", "Submit");
            form.submission_id = jsonObject.getString("remote_id", "");
            Form.save(form);
        }catch (Exception e){
           String err = e.getMessage();
        }
    }
    /**
     * After an insert the form is read back by remote id and variant, so the caller gets the
     * stored row with its generated id, not the unsaved instance.
     */
    public static Form findOrCreate(long formId, long varaiantID) {
        Form form = Form.find((int) formId, (int) varaiantID);
        if(form == null) {
            form = new Form();
            form.remote_id = formId;
            form.variant_id = (int) varaiantID;
            Form.save(form);
            form = Form.find((int) formId, (int) varaiantID);
        }
        return form;
    }

    @Override
    public void destroy(Context context) {

    }

    public Integer getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Integer variant_id) {
        this.variant_id = variant_id;
    }

    public String getSubmission_id() {
        return submission_id;
    }

    public void setSubmission_id(String submission_id) {
        this.submission_id = submission_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubmit_text() {
        return submit_text;
    }

    public void setSubmit_text(String submit_text) {
        this.submit_text = submit_text;
    }
}
