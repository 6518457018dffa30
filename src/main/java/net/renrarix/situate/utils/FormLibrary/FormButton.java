/*
 * Holds a button's settings through chained setters that each return this. FormBuilder reads the
 * package-private fields when it builds the Button, and colours stay null until they are set.
 */
package net.renrarix.situate.utils.FormLibrary;

/**
 * A button that runs its runnable when tapped.
 */
public class FormButton extends FormObject {

    String title;
    Integer backgroundColor;
    Integer textColor;
    Runnable runnable;

    public FormButton setTitle(String title) {
        this.title = title;
        return this;
    }

    public FormButton setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public FormButton setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FormButton setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }
}
