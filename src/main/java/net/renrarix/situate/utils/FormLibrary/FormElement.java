package net.renrarix.situate.utils.FormLibrary;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

/**
 * An input field. FormBuilder makes its view (an EditText, or a RadioGroup for RADIOLIST); the
 * value and the selected options are read back from that view.
 */
public class FormElement extends FormObject {

    public enum Type { TEXT, EMAIL, TEXTAREA, PHONE, RADIOLIST }

    String tag;
    String hint;
    Type type = Type.TEXT;
    boolean required;
    List<FormFieldOption> customOptions = new ArrayList<>();
    FormValidation formValidation;
    String errorMessage;
    View view;

    public FormElement setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FormElement setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public FormElement setType(Type type) {
        this.type = type;
        return this;
    }

    public FormElement setRequired(Boolean required) {
        this.required = Boolean.TRUE.equals(required);
        return this;
    }

    public FormElement setCustomOptions(List<FormFieldOption> customOptions) {
        this.customOptions = customOptions;
        return this;
    }

    public FormElement setFormValidation(FormValidation formValidation) {
        this.formValidation = formValidation;
        return this;
    }

    /** Keeps the message and shows it on the field. */
    public FormElement setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        showError(errorMessage);
        return this;
    }

    public Type getType() {
        return type;
    }

    public List<FormFieldOption> getCustomOptions() {
        return customOptions;
    }

    /** The text typed in the field; "" for a RADIOLIST or before the view is built. */
    public String getValue() {
        return view instanceof EditText ? ((EditText) view).getText().toString() : "";
    }

    /** The value of the chosen radio option, if any. */
    public List<String> getOptionsSelected() {
        List<String> selected = new ArrayList<>();
        if (view instanceof RadioGroup) {
            View checked = view.findViewById(((RadioGroup) view).getCheckedRadioButtonId());
            if (checked != null) {
                selected.add(((FormFieldOption) checked.getTag()).getValue());
            }
        }
        return selected;
    }

    /** Shows (or with null clears) an error on the field: on the EditText, or on the last radio button. */
    void showError(String message) {
        TextView target = null;
        if (view instanceof EditText) {
            target = (TextView) view;
        } else if (view instanceof RadioGroup && ((RadioGroup) view).getChildCount() > 0) {
            target = (RadioButton) ((RadioGroup) view).getChildAt(((RadioGroup) view).getChildCount() - 1);
        }
        if (target != null) {
            target.setError(message);
        }
    }
}
