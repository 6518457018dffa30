/*
 * Turns form descriptions into Android views. build walks the FormObject list once, appends one
 * view for each object it recognises to the given LinearLayout, and puts each FormElement into
 * formMap with its view attached. validate then reads values back through those views, so it only
 * checks elements that an earlier build call registered. Labels, help lines and buttons are not
 * kept once they are laid out.
 */
package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.FormFieldOption;

/**
 * Lays out a list of FormObjects, one view each and in order, into a vertical LinearLayout, and
 * validates the FormElements among them.
 */
public class FormBuilder {

    /** The form's elements by tag, in the order they were built. */
    public final LinkedHashMap<String, FormElement> formMap = new LinkedHashMap<>();

    private final Context context;
    private final LinearLayout linearLayout;

    public FormBuilder(Context context, LinearLayout linearLayout) {
        this.context = context;
        this.linearLayout = linearLayout;
    }

    /**
     * Can be called more than once: new views are added after the existing ones. A repeated tag
     * replaces the earlier element in formMap but keeps its first position, and both views stay on
     * screen.
     */
    public void build(List<FormObject> formObjects) {
        for (FormObject formObject : formObjects) {
            View view;
            if (formObject instanceof Formtext) {
                // The 16 dp top padding sets a label apart from the field above it.
                view = textView(((Formtext) formObject).title, 16, Typeface.BOLD, dp(16));
            } else if (formObject instanceof HelpText) {
                // No top padding keeps the help line right under its label, and the alpha dims it.
                view = textView(((HelpText) formObject).title, 13, Typeface.NORMAL, 0);
                view.setAlpha(0.7f);
            } else if (formObject instanceof FormElement) {
                FormElement element = (FormElement) formObject;
                view = elementView(element);
                // Attaching the view is what lets getValue, getOptionsSelected and showError read
                // the field later.
                element.view = view;
                formMap.put(element.tag, element);
            } else if (formObject instanceof FormButton) {
                view = button((FormButton) formObject);
            } else {
                // A FormObject of any other subclass gets no view and is skipped.
                continue;
            }
            linearLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Checks every element: an empty required field (a RADIOLIST with no choice) shows the required
     * message and fails; a filled field runs its own FormValidation. Empty optional fields pass, as
     * HTML's pattern/minlength/maxlength do. Returns true when all pass.
     */
    public boolean validate() {
        boolean valid = true;
        // The loop does not stop at the first failure, so every bad field shows its error at the
        // same time.
        for (FormElement element : formMap.values()) {
            // Clears the previous error first, so a field that has been fixed no longer shows it.
            // A FormValidation can still set a new message after this.
            element.showError(null);
            // A RadioGroup has no text, so a radio list counts as empty when no option is checked.
            // Text made only of spaces counts as filled.
            boolean empty = element.type == FormElement.Type.RADIOLIST
                    ? element.getOptionsSelected().isEmpty()
                    : element.getValue().isEmpty();
            if (empty) {
                if (element.required) {
                    element.showError(context.getString(R.string.form_field_required));
                    valid = false;
                }
            } else if (element.formValidation != null && !element.formValidation.validate()) {
                valid = false;
            }
        }
        return valid;
    }

    private TextView textView(String text, int sizeSp, int style, int topPadding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTypeface(null, style);
        textView.setPadding(0, topPadding, 0, 0);
        return textView;
    }

    private View elementView(FormElement element) {
        if (element.type == FormElement.Type.RADIOLIST) {
            RadioGroup radioGroup = new RadioGroup(context);
            for (FormFieldOption option : element.customOptions) {
                RadioButton radioButton = new RadioButton(context);
                // The generated id is what RadioGroup.check and getCheckedRadioButtonId work with.
                radioButton.setId(View.generateViewId());
                radioButton.setText(option.getLabel());
                // The option is kept as the tag so that getOptionsSelected can map the checked
                // button back to its value.
                radioButton.setTag(option);
                radioGroup.addView(radioButton);
                // A null isChecked counts as unchecked. If several options are checked, the last
                // one wins, because RadioGroup keeps only one checked.
                if (Boolean.TRUE.equals(option.isChecked())) {
                    radioGroup.check(radioButton.getId());
                }
            }
            return radioGroup;
        }

        EditText editText = new EditText(context);
        editText.setHint(element.hint);
        // TEXT and any other type fall to the default plain-text input.
        switch (element.type) {
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TEXTAREA:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setMinLines(3);
                editText.setGravity(Gravity.TOP | Gravity.START);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return editText;
    }

    private Button button(FormButton formButton) {
        Button button = new Button(context);
        button.setText(formButton.title);
        // The colours are null until they are set, and a null colour leaves the Button's default
        // look.
        if (formButton.backgroundColor != null) {
            button.setBackgroundColor(formButton.backgroundColor);
        }
        if (formButton.textColor != null) {
            button.setTextColor(formButton.textColor);
        }
        // The runnable is read at tap time, so a setRunnable called after build still takes
        // effect.
        button.setOnClickListener(v -> formButton.runnable.run());
        return button;
    }

    /**
     * Converts dp to pixels using the display density and drops the fraction, so 16 dp at density
     * 2.0 gives 32 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
