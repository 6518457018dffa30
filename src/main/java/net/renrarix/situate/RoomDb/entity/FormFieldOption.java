/*
 * Stores the choices of a form field as Room rows, each tied to its field by the field's Id in
 * formField. processUpdateResponse builds one new option per JSON object and inserts it through
 * the formFieldOptions DAO. findByField reads the options back by that same Id.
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
public class FormFieldOption{

    private String label;
    private String value;
    private Boolean checked;
    /**
     * Copied from a stored FormField's Id. It stays null if the field passed in was never saved or
     * reloaded.
     */
    private Integer formField;
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    /**
     * The DAO's result is discarded, so callers do not get the new row id.
     */
    public static void save(FormFieldOption formFieldOption) {
        if (formFieldOption.getId() == null) {
            MyAndroidApplication.get().getDB().formFieldOptions().insert(formFieldOption);
        } else {
            MyAndroidApplication.get().getDB().formFieldOptions().update(formFieldOption);
        }
    }

    public static void delete(FormFieldOption formFieldOption) {
        MyAndroidApplication.get().getDB().formFieldOptions().delete(formFieldOption);
    }

    public static List<FormFieldOption> findByField(FormField field) {
        return MyAndroidApplication.get().getDB().formFieldOptions().findByField(field.getId());
    }

    public static List<FormFieldOption> findAll() {
        return MyAndroidApplication.get().getDB().formFieldOptions().findAll();
    }

    /**
     * Appends one row per element and never removes existing options for the field. Missing keys
     * become "" for label and value and false for checked. A JSONException stops the loop and
     * returns false, and options inserted before it stay stored.
     */
    public static boolean processUpdateResponse(JSONArray options, FormField field) {
        try {
            for(int i=0; i < options.length(); i++) {
                JSONObject optionResponse = options.getJSONObject(i);

                FormFieldOption option = new FormFieldOption();
                option.setFormField(field.getId());
                option.setLabel( optionResponse.has("label") ? optionResponse.getString("label") : "" );
                option.setValue( optionResponse.has("value") ? optionResponse.getString("value") : "" );
                option.setChecked( optionResponse.has("checked") ? optionResponse.getBoolean("checked") : false );

                FormFieldOption.save(option);
            }
        } catch (JSONException e) {
            // The message is read and dropped, so the only sign of the error is the false result.
            e.getMessage();
            return false;
        }
        return true;
    }

    public String getLabel() {
        return label;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public Boolean isChecked() {
        return checked;
    }


    /**
     * Takes a primitive boolean, so checked cannot be set back to null through this setter.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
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
