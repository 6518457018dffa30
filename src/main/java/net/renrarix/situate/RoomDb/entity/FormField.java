/*
 * Stores one field of a form as a Room row and fills such rows from a server JSON array. Every
 * read and write goes through the database's fieldDao, reached via MyAndroidApplication.
 * processUpdateResponse inserts a new field for each JSON object and reloads it by the returned
 * id. It then passes the object's "validations" and "options" arrays to FormFieldValidations and
 * FormFieldOption, which tag their rows with that field's Id. deleteAllFieldForm removes a form's
 * fields by the same form id that findByForm queries.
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
public class FormField{

    /**
     * A null Id marks an object that has never been stored, and save uses that to choose insert
     * over update.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;
    private String name = "";
    private String label = "";
    private String help_label = "";
    private String type = "";
    private Integer position = 0;
    /**
     * A new object starts as required. processUpdateResponse changes this only when the JSON has a
     * "settings" object.
     */
    private Boolean required = true;
    private String placeholder = "";
    /**
     * Holds the owning Form's id, which is the key that findByForm and
     * findByFormAndNameAndPosition match on.
     */
    public Integer form = 0;

    public FormField() { }

    /**
     * Callers use the result as a row id only after the insert branch, as processUpdateResponse
     * does for its freshly built fields. On the update branch it is whatever the DAO's update
     * returns.
     */
    public static long save(FormField field) {
        if (field.getId() == null ) {
            return MyAndroidApplication.get().getDB().fieldDao().insert(field);
        } else {
            return MyAndroidApplication.get().getDB().fieldDao().update(field);
        }
    }

    public static void delete(FormField field) {
        MyAndroidApplication.get().getDB().fieldDao().delete(field);
    }

    public static List<FormField> findByForm(Form formId) {
        return MyAndroidApplication.get().getDB().fieldDao().findByForm(formId.getId());
    }

    public static FormField findByFormAndNameAndPosition(Form formId, String name, int position) {
        return MyAndroidApplication.get().getDB().fieldDao().findByFormAndNameAndPosition(formId.getId(), name, position);
    }

    public static FormField findById(int id) {
        return MyAndroidApplication.get().getDB().fieldDao().findById(id);
    }

    public static List<FormField> findAll() {
        return MyAndroidApplication.get().getDB().fieldDao().findAll();
    }


    /**
     * Deletes the form's fields one row at a time. The isEmpty check only skips the loop, so an
     * empty list is a no-op.
     */
    public static void deleteAllFieldForm(Form form) {
        //	Find all existing fields and delete
        List<FormField> existingFields = FormField.findByForm(form);
        if(!existingFields.isEmpty()) {
            for (int i=0; i<existingFields.size();i++){
                //	Delete the old field
                FormField field = existingFields.get(i);
                FormField.delete(field);
            }
        }


    }

    /**
     * Adds rows without removing the form's existing fields, so calling it twice with the same
     * array stores each field twice. It returns false on the first JSONException or the first
     * failing child call, and rows saved before that point stay in the database.
     */
    public static boolean processUpdateResponse(JSONArray fields, Form form) {
        try {

            for(int i=0; i < fields.length(); i++) {
                JSONObject fieldResponse = fields.getJSONObject(i);

                FormField field = new FormField();
                field.setForm(form.getId());
                field.setLabel(fieldResponse.has("label") ? fieldResponse.getString("label" ) : "");
                field.setName(fieldResponse.has("name") ? fieldResponse.getString("name") : "");
                field.setType(fieldResponse.has("type") ? fieldResponse.getString("type") : "");
                field.setHelp_label(fieldResponse.has("help_label") ? fieldResponse.getString("help_label") : "");
                // A missing "position" becomes 0, so several such fields share position 0.
                field.setPosition(fieldResponse.has("position") ? fieldResponse.getInt("position" ) : 0);

                if (fieldResponse.has("settings")) {
                    JSONObject formSettings = fieldResponse.getJSONObject("settings");
                    // With "settings" present but no "required" key, the field becomes not
                    // required. With no "settings" at all, the default true stays.
                    field.setRequired(formSettings.has("required") ? formSettings.getBoolean("required") : false);
                    field.setPlaceholder(formSettings.has("placeholder") ? formSettings.getString("placeholder") : "");
                }

                // The field is new, so its Id is null and save takes the insert branch.
                int fieldId = (int) save(field);
                // Reloads the row so the field carries its generated Id. The validation and option
                // rows copy that Id into their formField column.
                field = FormField.findById(fieldId);


                if (fieldResponse.has("validations")){
                    if (!FormFieldValidations.processUpdateResponse(fieldResponse.getJSONArray("validations"), field)) {
                        return false;
                    }
                }   if (fieldResponse.has("options")){
                    if (!FormFieldOption.processUpdateResponse(fieldResponse.getJSONArray("options"), field)) {
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            // The exception text is discarded, and the failure is reported only through the false
            // return.
            e.getMessage();
            return false;
        }
        return true;
    }

    public Integer getId() {
        return Id;
    }


    public void setId(Integer id) {
        this.Id = id;
    }


    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getLabel() {
        return label;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public String getHelp_label() {
        return help_label;
    }


    public void setHelp_label(String help_label) {
        this.help_label = help_label;
    }


    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }


    public Integer getPosition() {
        return position;
    }


    public void setPosition(Integer position) {
        this.position = position;
    }


    public Boolean isRequired() {
        return required;
    }


    public void setRequired(Boolean required) {
        this.required = required;
    }


    public String getPlaceholder() {
        return placeholder;
    }


    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }


    public Integer getForm() {
        return form;
    }


    public void setForm(Integer form) {
        this.form = form;
    }


}
