/*
 * Stores validation rules for a form field as Room rows, linked to the field by its Id in
 * formField. processUpdateResponse turns each JSON object into a new row through the
 * formFieldValidationDao. findByField reads them back by the same Id.
 * FormField.processUpdateResponse calls it once per field after that field has been reloaded.
 */
package net.renrarix.situate.RoomDb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class FormFieldValidations{


    /**
     * Holds the rule kind exactly as the server sent it, with "" when absent. Its paired value is
     * kept as a string too.
     */
    private String type;
    private String value;
    private String message;
    /**
     * The owning FormField's Id. Every query in this class filters on it.
     */
    private Integer formField;
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    /**
     * Chooses insert for a null Id and update otherwise. The DAO result is not returned.
     */
    public static void save(FormFieldValidations model) {
        if (model.getId() == null) {
            MyAndroidApplication.get().getDB().formFieldValidationDao().insert(model);
        } else {
            MyAndroidApplication.get().getDB().formFieldValidationDao().update(model);
        }
    }

    public static void delete(FormFieldValidations model) {
        MyAndroidApplication.get().getDB().formFieldValidationDao().delete(model);
    }

    public static List<FormFieldValidations> findByField(FormField field) {
        return MyAndroidApplication.get().getDB().formFieldValidationDao().findByField(field.getId());
    }


    /**
     * Creates a new row for every element and never replaces earlier ones, so repeated calls
     * accumulate rules for the field. Absent type, value or message keys become "". The first
     * JSONException ends processing with false, and the rules already saved are kept.
     */
    public static boolean processUpdateResponse(JSONArray fieldValidations, FormField field){
        try {

            for(int i=0; i < fieldValidations.length(); i++) {

                JSONObject fieldValidation = fieldValidations.getJSONObject(i);

                FormFieldValidations fieldValidationModel = new FormFieldValidations();
                fieldValidationModel.setFormField(field.getId());
                fieldValidationModel.setType(fieldValidation.has("type") ? fieldValidation.getString("type") : "");
                fieldValidationModel.setValue(fieldValidation.has("value") ? fieldValidation.getString("value") : "");
                fieldValidationModel.setMessage(fieldValidation.has("message") ? fieldValidation.getString("message") : "");

                FormFieldValidations.save(fieldValidationModel);
            }
        } catch (JSONException e) {
            // The exception message is not kept or logged.
            e.getMessage();
            return false;
        }
        return true;
    }


    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getFormField() {
        return formField;
    }

    public void setFormField(Integer formField) {
        this.formField = formField;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

}
