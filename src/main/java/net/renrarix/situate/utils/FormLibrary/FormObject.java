package net.renrarix.situate.utils.FormLibrary;

/**
 * Base type of everything a FormBuilder can lay out.
 */
public abstract class FormObject {
}
