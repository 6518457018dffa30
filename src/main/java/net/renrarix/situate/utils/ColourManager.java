/*
 * Converts a theme's hex colour strings, taken from either an applications record or a Container,
 * into ARGB ints once at construction, then paints views, action bars, cards, icons and the status
 * bar with them. The colour-setting methods read those precomputed fields rather than the record,
 * so an instance reflects the record as it was when built. The background methods first read a
 * per-area boolean resource and then either load a bundled JPEG asset or fall back to the solid
 * background colour. The theme and text lookups return resource IDs, chosen by the record's font
 * colour theme, not colour values.
 */
package net.renrarix.situate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import java.io.InputStream;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;

public class ColourManager{
    /**
     * The colours are boxed Integers, so a field the constructor leaves unset stays null, and the
     * int getters below throw NullPointerException when they unbox it.
     */
    Integer primaryColour;
    Integer primaryColorDark;
    Integer primaryColourTransparent;
    Integer secondaryColour;
    Integer backgroundColour;
    Integer bodyTextColour;
    Integer buttonColour;
    /**
     * The first constructor sets at most one of these two. getTheme and getTextColour read
     * mApplication, and getContainerTheme reads container, so calling the one that does not match
     * the source throws NullPointerException.
     */
    applications mApplication;
    Container container;

    /**
     * mApplication wins when both are given. When both are null, nothing is set and every colour
     * field stays null.
     */
    public ColourManager(applications mApplication, Container container) {

        if(mApplication != null) {
            this.mApplication =mApplication;
            // Hex parsing gives the 24-bit RGB value, and subtracting 16777216 (2^24) wraps it
            // into the same bits as alpha 0xFF, which is fully opaque. Example: "#336699" parses
            // to 3368601, and 3368601 minus 16777216 is -13408615, which is 0xFF336699. A leading
            // '#' is optional. Eight digits starting at 8 or above overflow parseInt and throw
            // NumberFormatException, and a null string throws NullPointerException.
            primaryColour=Integer.parseInt(this.mApplication.primary_colour.replace("#","") ,16) - 16777216;
            // This uses the same parse but subtracts 1442840576 (0x56000000), which wraps to alpha
            // 0xAA, about two-thirds opaque. Example: "#336699" becomes 0xAA336699.
            primaryColourTransparent=Integer.parseInt(this.mApplication.primary_colour.replace("#","") ,16) - 1442840576;
            secondaryColour=Integer.parseInt(this.mApplication.secondary_colour.replace("#",""),16) - 16777216;
            backgroundColour=Integer.parseInt(this.mApplication.background_colour.replace("#",""),16) - 16777216;
            bodyTextColour= Integer.parseInt(this.mApplication.text_colour.replace("#",""),16) - 16777216;
            // The dark shade comes from ColourHelper, fed the explicit dark colour when it is
            // non-empty and the primary colour otherwise.
            if(this.mApplication.primary_colour_dark != null && !this.mApplication.primary_colour_dark.isEmpty()) {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour_dark);
            }else{
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour);
            }
            // An empty or missing button colour falls back to the dark primary, so buttonColour is
            // never left null on this path.
            if(this.mApplication.button_colour != null && !this.mApplication.button_colour.isEmpty()){
                buttonColour=Integer.parseInt(this.mApplication.button_colour.replace("#",""),16) - 16777216;
            }else{
                buttonColour = primaryColorDark;
            }

        }else if (container != null){
            // Unlike the applications branch, this path never sets bodyTextColour, so it stays
            // null and applyTintBodyTextColor cannot be used on such an instance.
            this.container = container;
            primaryColour=Integer.parseInt(container.getPrimary_colour().replace("#","") ,16) - 16777216;
            primaryColourTransparent=Integer.parseInt(container.getPrimary_colour().replace("#","") ,16) - 1442840576;
            secondaryColour=Integer.parseInt(container.getSecondary_colour().replace("#",""),16) - 16777216;
            backgroundColour=Integer.parseInt(container.getBackground_colour().replace("#",""),16) - 16777216;
            if(container.getPrimary_colour_dark() != null && !container.getPrimary_colour_dark().isEmpty()) {
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(container.getPrimary_colour_dark());
            }else{
                primaryColorDark = ColourHelper.generatePrimaryDarkColor(container.getPrimary_colour());
            }
            if(container.getButton_colour() != null && !container.getButton_colour().isEmpty() ){
                buttonColour=Integer.parseInt(container.getButton_colour().replace("#",""),16) - 16777216;
            }else{
                buttonColour = primaryColorDark;
            }
        }
    }


    /**
     * This does the same work as the applications branch above, but without the null check: a null
     * argument throws NullPointerException at the first parse.
     */
    public ColourManager(applications mApplication){
        this.mApplication =mApplication;
        primaryColour=Integer.parseInt(this.mApplication.primary_colour.replace("#","") ,16) - 16777216;
        primaryColourTransparent=Integer.parseInt(this.mApplication.primary_colour.replace("#","") ,16) - 1442840576;
        secondaryColour=Integer.parseInt(this.mApplication.secondary_colour.replace("#",""),16) - 16777216;
        backgroundColour=Integer.parseInt(this.mApplication.background_colour.replace("#",""),16) - 16777216;
        bodyTextColour= Integer.parseInt(this.mApplication.text_colour.replace("#",""),16) - 16777216;
        if(this.mApplication.primary_colour_dark != null && !this.mApplication.primary_colour_dark.isEmpty()) {
            primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour_dark);
        }else{
            primaryColorDark = ColourHelper.generatePrimaryDarkColor(this.mApplication.primary_colour);
        }
        if(this.mApplication.button_colour != null && !this.mApplication.button_colour.isEmpty()){
            buttonColour=Integer.parseInt(this.mApplication.button_colour.replace("#",""),16) - 16777216;
        }else{
            buttonColour = primaryColorDark;
        }
    }

    /**
     * The title is always hidden here. Use the two-argument overload to keep it.
     */
    public void styleActionBar(ActionBar actionBar){
        actionBar.setBackgroundDrawable(new ColorDrawable(primaryColour));
        actionBar.setDisplayShowTitleEnabled(false);

    }

    public void styleActionBar(ActionBar actionBar, Boolean showTitle){
        actionBar.setBackgroundDrawable(new ColorDrawable(primaryColour));
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    /**
     * This returns a colour resource ID, which the caller must resolve through Resources. Any
     * non-null theme other than "dark" gives white.
     */
    public int getTextColour() {
        if(mApplication.font_colour_theme.equals("dark")){
            return R.color.black;
        }
        return R.color.white;
    }

    /**
     * These flags come from boolean resources, so they are fixed by the build and the resource
     * configuration, not by the record.
     */
    public static boolean shouldUseNodeBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_node_background_image);
    }

    public static boolean shouldUseContentBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_content_background_image);
    }

    public static boolean shouldUsePageBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_pages_background_image);
    }

    public static boolean shouldUseVariantListBackgroundImage(Context context) {
        return context.getResources().getBoolean(R.bool.uses_variant_list_background_image);
    }

    /**
     * The caller picks portrait or landscape. When the flag is on, the asset is decoded into a
     * Drawable and set as the background; when it is off, the solid background colour is used
     * instead.
     */
    public void applyNodeBackgroundImagePortrait(View view, Context context) {
        if (shouldUseNodeBackgroundImage(context)) {
            try {

                // A missing or unreadable asset throws here. The catch below only logs it, so the
                // view keeps whatever background it had and gets no colour fallback.
                InputStream bm = context.getResources().getAssets().open("images/node_background_portrait.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applyNodeBackgroundImageLandscape(View view, Context context) {
        if (shouldUseNodeBackgroundImage(context)) {
            try {

                InputStream bm = context.getResources().getAssets().open("images/node_background_landscape.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    /**
     * This shares the uses_content_background_image flag with the landscape variant, so both
     * orientations switch between image and colour together.
     */
    public void applyContentBackgroundImagePortrait(View view, Context context) {
        if (shouldUseContentBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/content_background_portrait.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applyContentBackgroundImageLandscape(View view, Context context) {
        if (shouldUseContentBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/content_background_landscape.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    /**
     * This is controlled by uses_pages_background_image, which also governs the landscape variant
     * below.
     */
    public void applyPageBackgroundImagePortrait(View view, Context context) {
        if (shouldUsePageBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/page_background_portrait.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applyPageBackgroundImageLandscape(View view, Context context) {
        if (shouldUsePageBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/page_background_landscape.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    /**
     * This is controlled by uses_variant_list_background_image, shared with the landscape variant.
     * When the flag is off, the view is filled with backgroundColour.
     */
    public void applyVariantListBackgroundImagePortrait(View view, Context context) {
        if (shouldUseVariantListBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/variant_list_background_portrait.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applyVariantListBackgroundImageLandscape(View view, Context context) {
        if (shouldUseVariantListBackgroundImage(context)) {
            try {
                InputStream bm = context.getResources().getAssets().open("images/variant_list_background_landscape.jpg");
                if(bm != null){
                    Drawable drawable = Drawable.createFromStream(bm, null);
                    view.setBackground(drawable);
                    bm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setBackground(new ColorDrawable(backgroundColour));
        }
    }

    public void applySecondary(View view){
       view.setBackground(new ColorDrawable(secondaryColour));
    }

    public  void applyPrimary(View view){
        view.setBackground(new ColorDrawable(primaryColour));

    }

    public  void applyBackgroundColor(View view){
        view.setBackground(new ColorDrawable(backgroundColour));
    }

    /**
     * A null view is skipped here, whereas the background-setting methods would throw on one.
     */
    public void applyTintPrimary(ImageView view) {
        if (view != null) {
            view.setColorFilter(primaryColour);
        }
    }

    /**
     * This needs bodyTextColour, which only an applications-built instance sets.
     */
    public void applyTintBodyTextColor(ImageView view) {
        if (view != null) {
            view.setColorFilter(bodyTextColour);
        }
    }

    /**
     * The GradientDrawable stroke width is in pixels, so the black border is one pixel wide
     * whatever the screen density.
     */
    public void applyPrimaryWithBorder(View view){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(primaryColour);
        gradientDrawable.setStroke(1, Color.BLACK);
        view.setBackground(gradientDrawable);
    }

    public void applyPrimaryColorDarkWithBorder(View view){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(primaryColorDark);
        gradientDrawable.setStroke(1, Color.BLACK);
        view.setBackground(gradientDrawable);
    }

    public  void applyPrimaryColorDark(View view){
        view.setBackground(new ColorDrawable(primaryColorDark));

    }

    /**
     * This falls back to the dark primary when the record has no button colour.
     */
    public void applyButtonColor(View view){
        view.setBackground(new ColorDrawable(buttonColour));
    }

    /**
     * This gives the same result as applyPrimaryColorDark.
     */
    public  void applyDarkenedPrimaryColor(View view){
        view.setBackground(new ColorDrawable(primaryColorDark));

    }

    public void applySecondaryToCard(CardView cardView){
         cardView.setCardBackgroundColor(secondaryColour);
    }

    /**
     * This reads the applications record, so it is only usable on instances built from one.
     * Non-null themes other than "dark" get the light style.
     */
    public Integer getTheme(){
        if(mApplication.font_colour_theme.equals("dark")){
            return R.style.AppThemeDark;
        }else {
            return R.style.AppThemeLight;
        }
    }
    /**
     * This reads the Container, so it is only usable when the first constructor was given a null
     * application and a non-null container.
     */
    public Integer getContainerTheme(){
        if(container.getFont_colour_theme().equals("dark")){
            return R.style.AppThemeDark;
        }else {
            return R.style.AppThemeLight;
        }
    }


    /**
     * These getters unbox their fields, so a colour the constructor never set throws
     * NullPointerException here.
     */
    public int getPrimaryColour() {
        return primaryColour;
    }

    public int getPrimaryDarkColour() {
        return primaryColorDark;
    }

    public int getSecondaryColour() {
        return secondaryColour;
    }

    public int getButtonColour() {
        return buttonColour;
    }

    public int getBackgroundColour() {
        return backgroundColour;
    }



    /**
     * The status bar uses the dark primary. Below API 21 the colour is not set at all, and below
     * API 19 the window flags are left untouched.
     */
    public void setStatusBarColourIfApiLevelAllows(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 19) {// to support transparency
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 21) { //Lollipop is needed to set window status bar color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getPrimaryDarkColour());
        }
    }
}
