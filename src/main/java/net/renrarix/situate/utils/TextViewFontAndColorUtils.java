/*
 * Styles Android TextViews from settings held either in an applications record or in a Container,
 * each method pairing one text role with one colour field and one font field. Colour strings go
 * through Color.parseColor, and font names are resolved as asset paths under fonts/ and then set
 * on the view. A setting is skipped when its field is null, and font names must also be non-empty,
 * so the view keeps whatever colour or typeface it already had. The methods are independent and
 * stateless; callers pick the one that matches the view's role.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;

/**
 * All members are static and hold no state, so calls need no instance and can run in any order;
 * the Context is used only for its assets.
 */
public class TextViewFontAndColorUtils {

    /**
     * Navigation text gets a font only; no colour field is read, so the view's existing text
     * colour is left unchanged.
     */
    public static void applyFontToNavigation(Context context,TextView textView,applications currentApp){

        if (currentApp.getFont_navigation()!= null && !currentApp.getFont_navigation().isEmpty()) {

            try {
                // The name is appended to "fonts/", so a stored value of "Nav.ttf" loads
                // fonts/Nav.ttf from the app's assets; any folders in the value become part of the
                // path.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.getFont_navigation());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                // A missing or unreadable asset makes createFromAsset throw; catching it here only
                // logs the trace, leaving the previous typeface in place and letting the caller
                // continue.
                e.printStackTrace();
            }

        }

    }

    /**
     * Same as applyFontAndColorToText without the colour step, reading font_text directly rather
     * than through a getter.
     */
    public static void applyFontToText(Context context,TextView textView,applications currentApp){

        if (currentApp.font_text!= null && !currentApp.font_text.isEmpty()) {

            // Apply typeface
            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.font_text);
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void applyFontAndColorToTitle(Context context,TextView textView,applications currentApp){

        // Apply color
        if (currentApp.title_colour != null) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; because this call is
            // outside the try, a malformed string escapes as IllegalArgumentException and the
            // typeface step below never runs.
            textView.setTextColor(Color.parseColor(currentApp.title_colour));
        }

        // Apply typeface
        if (currentApp.font_title!= null && !currentApp.font_title.isEmpty()) {

            try {
                // Colour is set before this lookup, so a failed font load still leaves the new
                // colour on the view.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.font_title);
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Used for body text; it shares font_text with applyFontToText, so both give the same
     * typeface.
     */
    public static void applyFontAndColorToText(Context context,TextView textView,applications currentApp){

        // Apply color
        if (currentApp.text_colour != null) {
            textView.setTextColor(Color.parseColor(currentApp.text_colour));
        }

        // Apply typeface
        if (currentApp.font_text!= null && !currentApp.font_text.isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.font_text);
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * List-row variant that reads list_title_colour directly and the list-title font through its
     * getter.
     */
    public static void applyFontAndColorToListTitle(Context context,TextView textView,applications currentApp){

        // Apply color
        if (currentApp.list_title_colour != null) {
            textView.setTextColor(Color.parseColor(currentApp.list_title_colour));
        }

        // Apply typeface
        if (currentApp.getFont_list_title()!= null && !currentApp.getFont_list_title().isEmpty()) {


            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.getFont_list_title());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Summary line of a list row; colour and font are checked separately, so either may be applied
     * without the other.
     */
    public static void applyFontAndColorToListSummary(Context context,TextView textView,applications currentApp){

        // Apply color
        if (currentApp.list_summary_colour != null) {
            textView.setTextColor(Color.parseColor(currentApp.list_summary_colour));
        }

        if (currentApp.getFont_list_summary()!= null && !currentApp.getFont_list_summary().isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+ currentApp.getFont_list_summary());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The Container methods mirror the app-level ones, letting a container carry its own styling;
     * callers choose which source to pass, and this class never falls back from one to the other.
     */
    public static void applyContainerFontAndColorToListTitle(Context context, TextView textView, Container currentContainer) {

        // Apply color
        if (currentContainer.getList_title_colour() != null) {
            textView.setTextColor(Color.parseColor(currentContainer.getList_title_colour()));
        }

        if (currentContainer.getFont_list_title() != null && !currentContainer.getFont_list_title().isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentContainer.getFont_list_title());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void applyContainerFontAndColorToListSummary(Context context, TextView textView, Container currentContainer) {

        // Apply color
        if (currentContainer.getList_summary_colour() != null) {
            textView.setTextColor(Color.parseColor(currentContainer.getList_summary_colour()));
        }

        if (currentContainer.getFont_list_summary() != null && !currentContainer.getFont_list_summary().isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentContainer.getFont_list_summary());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The distance label takes its colour from the container's primary colour rather than from a
     * text-specific colour field.
     */
    public static void applyContainerFontAndColorToListDistance(Context context, TextView textView, Container currentContainer) {

        // Apply color
        if (currentContainer.getPrimary_colour() != null) {
            textView.setTextColor(Color.parseColor(currentContainer.getPrimary_colour()));
        }

        if (currentContainer.getFont_list_summary() != null && !currentContainer.getFont_list_summary().isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentContainer.getFont_list_summary());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * For a Container with title colour "#FF0000" and a null title font, the view turns red and
     * keeps its current typeface.
     */
    public static void applyContainerFontAndColorToTitle(Context context, TextView textView, Container currentContainer) {

        // Apply color
        if (currentContainer.getTitle_colour() != null) {
            textView.setTextColor(Color.parseColor(currentContainer.getTitle_colour()));
        }

        // Apply typeface
        if (currentContainer.getFont_title() != null && !currentContainer.getFont_title().isEmpty()) {

            // Apply typeface
            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentContainer.getFont_title());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Body-text style for a container, reading both the text colour and the text font through
     * getters.
     */
    public static void applyContainerFontAndColorToText(Context context, TextView textView, Container currentContainer) {

        // Apply color
        if (currentContainer.getText_colour() != null) {
            textView.setTextColor(Color.parseColor(currentContainer.getText_colour()));
        }

        if (currentContainer.getFont_text() != null && !currentContainer.getFont_text().isEmpty()) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentContainer.getFont_text());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
