/*
 * Holds a label's text, which FormBuilder shows bold at 16 sp.
 */
package net.renrarix.situate.utils.FormLibrary;

/**
 * A field label.
 */
public class Formtext extends FormObject {

    String title;

    public Formtext setTitle(String title) {
        this.title = title;
        return this;
    }
}
