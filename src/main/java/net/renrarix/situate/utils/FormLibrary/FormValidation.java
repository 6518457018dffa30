package net.renrarix.situate.utils.FormLibrary;

/**
 * A field's own check, run by FormBuilder.validate(). It returns false when the value is invalid and
 * reports the reason through FormElement.setErrorMessage.
 */
public interface FormValidation {
    boolean validate();
}
