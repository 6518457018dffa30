package net.renrarix.situate.utils.FormLibrary;

/**
 * A help line under a label, shown smaller than the label.
 */
public class HelpText extends FormObject {

    String title;

    public HelpText setTitle(String title) {
        this.title = title;
        return this;
    }
}
