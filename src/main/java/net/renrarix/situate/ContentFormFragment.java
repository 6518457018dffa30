/*
 * Renders a content item's custom form, validates it and submits the answer. onCreateView restores
 * the content and resolves the variant. getForm then loads the Form and its FormField rows by
 * mContent.form_id, and buildForm turns each field into FormObjects that FormBuilder lays into
 * formLinearLayout, ending with a submit button. The button's runnable calls formBuilder.validate;
 * on success saveAndSendFormAnswer serialises formBuilder.formMap to JSON, creates a FormAnswer
 * and posts it when a network is available. Either outcome ends in a dialog whose OK button leaves
 * the screen through onBackPressed.
 */
package net.renrarix.situate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.renrarix.situate.CustomForm.FormAnswerPostApi;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Form;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.FormField;
import net.renrarix.situate.RoomDb.entity.FormFieldOption;
import net.renrarix.situate.RoomDb.entity.FormFieldValidations;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.FormLibrary.FormBuilder;
import net.renrarix.situate.utils.FormLibrary.FormButton;
import net.renrarix.situate.utils.FormLibrary.FormElement;
import net.renrarix.situate.utils.FormLibrary.FormObject;
import net.renrarix.situate.utils.FormLibrary.FormValidation;
import net.renrarix.situate.utils.FormLibrary.Formtext;
import net.renrarix.situate.utils.FormLibrary.HelpText;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentFormFragment extends ContentFragment {

    /* Form types */
    private static final String TEXT = "text";
    private static final String EMAIL = "email";
    private static final String TEXTAREA = "text_area";
    private static final String TEL = "tel";
    private static final String RADIO = "radio";

    /* Validation types */
    private static final String PATTERN = "pattern";
    /**
     * Validation rule types matched against FormFieldValidations.getType(); the values of the
     * length rules must parse as integers.
     */
    private static final String MINLENGTH = "minlength";
    private static final String MAXLENGTH = "maxlength";

    /* Responses deserialization texts */
    public static final String CUSTOM_FORM_POST = "custom_form_post";
    /**
     * Keys of the JSON built by getFormJson, nested as {custom_form_post: {device_id: ...,
     * post_data: {...}}}.
     */
    public static final String DEVICE_ID = "device_id";
    public static final String POST_DATA= "post_data";

    private LinearLayout formLinearLayout;
    private List<FormField> formFieldList;
    private Form form;
    /**
     * Created in buildForm and read later by the submit runnable and getFormJson, so it must exist
     * before the button is pressed.
     */
    private FormBuilder formBuilder;
    /**
     * Not written to the saved state; after a recreation it is null until onCreateView takes it
     * from the host activity.
     */
    private Variant mVariant;

    /**
     * Sets the fields directly rather than through an arguments Bundle, so after a recreation they
     * come from the saved ids in ContentFragment and, for the variant, from the activity.
     */
    public static Fragment newInstance(Content content, applications myNoticeApplication, Variant variant){
        ContentFormFragment contentFormFragment = new ContentFormFragment();
        contentFormFragment.mContent = content;
        contentFormFragment.mApplication = myNoticeApplication;
        contentFormFragment.mVariant = variant;
        return contentFormFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On a recreation this replaces mContent from the saved remote id; on a first creation the
        // value passed to newInstance is kept.
        loadContent(savedInstanceState);
        // The cast below means a recreated instance only works when hosted by a VariantActivity.
        if (mVariant == null) {
            // restored by the pager after a recreation: the activity holds the variant
            mVariant = ((VariantActivity) getActivity()).mVariant;
        }
        super.onViewStateRestored(savedInstanceState);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.content_form_fragment, container, false);

        TextView titleTextView = rootView.findViewById(R.id.fragment_content_form_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), titleTextView, mApplication);

        formLinearLayout = rootView.findViewById(R.id.main_form);

        // A null showTitle counts as true, so only an explicit false hides the title view.
        if((mContent.showTitle == null) || (mContent.showTitle == true)) {
            titleTextView.setText(mContent.name);
        } else if(mContent.showTitle != true) {
            titleTextView.setVisibility(View.GONE);
        }

        // getForm must run first, because buildForm walks formFieldList and addFormButton reads
        // form.
        getForm();
        buildForm();

        return rootView;
    }

    /**
     * Loads the Form by the content's form_id and the fields that belong to it; buildForm walks
     * this list in order.
     */
    private void getForm() {

        form = Form.find(mContent.form_id);

        formFieldList = FormField.findByForm(form);
    }

    /**
     * Builds one flat list of FormObjects in field order and hands it to FormBuilder once, with
     * the submit button as the last entry; a field whose type matches none of the five constants
     * adds nothing.
     */
    private void buildForm() {

        formBuilder = new FormBuilder(getContext(), formLinearLayout);

        List<FormObject> formObjects = new ArrayList<>();

        for(FormField field: formFieldList) {

            // Text-like fields get their label as a separate Formtext heading above the input;
            // RADIO is left out here because its case below adds its own heading.
            switch (field.getType()) {
                case TEXT:
                case EMAIL:
                case TEXTAREA:
                case TEL:
                    formObjects.add(new Formtext().setTitle(field.getLabel()));
                    break;

            }

            // Maps the field type to the element type; TEL becomes FormElement.Type.PHONE.
            switch (field.getType()) {
                case TEXT:
                    formObjects.add(addFieldView(field, FormElement.Type.TEXT));
                    break;

                case EMAIL:
                    formObjects.add(addFieldView(field, FormElement.Type.EMAIL));
                    break;

                case TEXTAREA:
                    formObjects.add(addFieldView(field, FormElement.Type.TEXTAREA));
                    break;

                case TEL:
                    formObjects.add(addFieldView(field, FormElement.Type.PHONE));
                    break;

                // A radio field yields a heading, an optional help line and a RADIOLIST element:
                // with an empty help label that is two objects, with a non-empty one three.
                case RADIO:
                    formObjects.add(new Formtext().setTitle(field.getLabel()));
                    List<FormFieldOption> formFieldOptionList = FormFieldOption.findByField(field);
                    // isEmpty is called on the help label directly, so the data must supply at
                    // least an empty string here; text fields use the same label as an input hint
                    // instead.
                    if(!field.getHelp_label().isEmpty()){
                        formObjects.add(new HelpText().setTitle(field.getHelp_label()));
                    }
                    // The custom options carry the choices and their checked state, which
                    // getFormJson reads back when the element has no selected option.
                    formObjects.add(new FormElement()
                            .setTag(field.getName())
                            .setType(FormElement.Type.RADIOLIST)
                            .setRequired(field.isRequired())
                            .setCustomOptions(formFieldOptionList));
                    break;
            }
        }

        formObjects.add(addFormButton());

        formBuilder.build(formObjects);
    }

    /**
     * Creates an input element tagged with the field name, with the help label as its hint, and
     * attaches a validator over the field's FormFieldValidations rows, which are fetched once here
     * and captured by the closure.
     */
    private FormElement addFieldView(FormField field, FormElement.Type type) {

        final List<FormFieldValidations> formFieldValidationsList = FormFieldValidations.findByField(field);

        final FormElement formElement = new FormElement()
                .setTag(field.getName())
                .setHint(field.getHelp_label())
                .setType(type)
                .setRequired(field.isRequired());

        // Rules are checked in list order and the first failure stops the check, so only that
        // rule's message is set on the element.
        formElement.setFormValidation(new FormValidation() {
            @Override
            public boolean validate() {
                if(formFieldValidationsList !=null) {
                    for (FormFieldValidations validations : formFieldValidationsList) {
                        switch (validations.getType()) {
                            case MINLENGTH:
                                // Example: a minlength value of "3" with input "ab" gives 2 < 3,
                                // so the rule's message is set and validation fails. A non-numeric
                                // value makes Integer.parseInt throw.
                                if (formElement.getValue().length() < Integer.parseInt(validations.getValue())) {
                                    formElement.setErrorMessage(validations.getMessage());
                                    return false;
                                }
                                break;
                            case MAXLENGTH:
                                // Example: a maxlength value of "5" rejects "abcdef" (6 > 5) but
                                // accepts exactly five characters.
                                if (formElement.getValue().length() > Integer.parseInt(validations.getValue())) {
                                    formElement.setErrorMessage(validations.getMessage());
                                    return false;
                                }
                                break;
                            case PATTERN:
                                // The pattern is compiled on every validate call, and matches()
                                // requires the whole value to match, so "[0-9]+" rejects "12a"
                                // even though it starts with digits.
                                Pattern pattern = Pattern.compile(validations.getValue());
                                if (!pattern.matcher(formElement.getValue()).matches()) {
                                    formElement.setErrorMessage(validations.getMessage());
                                    return false;
                                }
                            break;
                        }
                    }
                }
                // Reached when no rule fails, including when the field has no rules at all.
                return true;
            }
        });

        return formElement;
    }

    /**
     * The background uses the app's dark primary colour; the text is white for a "light" font
     * colour theme and black for any other value.
     */
    private FormButton addFormButton() {

        ColourManager colourManager = new ColourManager(mApplication);

        return new FormButton()
                .setTitle(form.getSubmit_text())
                .setBackgroundColor(colourManager.getPrimaryDarkColour())
                .setTextColor(mApplication.font_colour_theme.equals("light") ? Color.WHITE : Color.BLACK)
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Submission proceeds only when validation passes; otherwise nothing is
                        // saved or sent.
                        if(formBuilder.validate()){
                            saveAndSendFormAnswer();
                        }
                    }
                });
    }

    /**
     * The answer is created before the connectivity check, so the same FormAnswer is handed to
     * sendFormAnswer in both the online and offline cases.
     */
    private void saveAndSendFormAnswer() {
        FormAnswer answer = saveFormAnswer();
        sendFormAnswer(answer);
    }

    private  void sendFormAnswer(FormAnswer formAnswer) {
        // The success dialog appears only when postJSON returns normally; with no network, or when
        // it throws IOException, the user gets the send-later dialog instead.
        if(ConnectivityMonitor.isNetworkConnected(getContext())) {
            FormAnswerPostApi formAnswerPostApi = new FormAnswerPostApi(getContext(), formAnswer);
            try {
                formAnswerPostApi.postJSON();
                formSendSuccessfulAlertDialog();
            } catch (IOException e) {
                String msg = e.getMessage();
                showSendLaterAlertDialog();
            }
        } else {
            showSendLaterAlertDialog();
        }
    }

    private FormAnswer saveFormAnswer() {
        // Combines the app, variant and form ids, the JSON answers, the user token and the form's
        // submission id into one FormAnswer.
        return FormAnswer.createFormAnswer(mApplication.remote_id, mVariant.remote_id, mContent.form_id, getFormJson(), mApplication.getUser_token(), form.getSubmission_id());
    }

    /**
     * Serialises every entry of formBuilder.formMap into post_data, keyed by the map key, next to
     * this installation's device id.
     */
    private String getFormJson() {
        JSONObject formAnswer = new JSONObject();
        JSONObject customFormPost = new JSONObject();
        JSONObject post_data = new JSONObject();
        try {

            customFormPost.put(DEVICE_ID, Installation.id(getContext()));

            Set<Map.Entry<String, FormElement>> entrySet = formBuilder.formMap.entrySet();

            for (Map.Entry<String, FormElement> obj : entrySet) {
                FormElement formElement= obj.getValue();
                // A radio list sends the first entry of getOptionsSelected(). If that list is
                // empty, the loop scans the custom options and the last checked one wins; if none
                // is checked, the empty string is sent.
                if (formElement.getType() == FormElement.Type.RADIOLIST ) {
                    String optionSelected = "";
                    if(formElement.getOptionsSelected().size()> 0){
                        optionSelected = formElement.getOptionsSelected().get(0);
                    } else {
                        for (int i = 0; i< formElement.getCustomOptions().size(); i++) {
                            // Boolean.TRUE.equals treats a null isChecked() as unchecked.
                            if(Boolean.TRUE.equals(formElement.getCustomOptions().get(i).isChecked())) {
                                optionSelected = formElement.getCustomOptions().get(i).getValue();
                            }
                        }
                    }
                    post_data.put(obj.getKey(), optionSelected);
                } else {
                    // Every other element sends its plain string value.
                    post_data.put(obj.getKey(), obj.getValue().getValue());
                }
            }

            customFormPost.put(POST_DATA, post_data);
            formAnswer.put(CUSTOM_FORM_POST, customFormPost);

        }  catch (JSONException e) {
            // If a put throws, the method still returns formAnswer as built so far, which is {}
            // when the failure comes before custom_form_post is added.
            String msg = e.getMessage();
        }

        return formAnswer.toString();
    }

    /**
     * Both result dialogs end on the same action: OK calls onBackPressed, returning from the form
     * after either outcome.
     */
    private void showSendLaterAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        builder.setTitle(getActivity().getResources().getString(R.string.send_form_alert_dialog_title));


        builder.setMessage(getActivity().getResources().getString(R.string.send_form_alert_dialog_message));


        builder.setNeutralButton(getActivity().getResources().getString(R.string.ok), (userSelection, id) -> {
            // User clicked OK button
            getActivity().onBackPressed();
        });

        builder.setPositiveButton("", null);

        builder.setNegativeButton("", null);

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Shown only after postJSON returned without an IOException; it has a message but no title.
     */
    private void formSendSuccessfulAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.send_successful_form_alert_dialog_message));
        builder.setPositiveButton("", null);
        builder.setNegativeButton("", null);
        builder.setNeutralButton(getActivity().getResources().getString(R.string.ok), (userSelection, id) -> {
            getActivity().onBackPressed();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
