/*
 * Shows one onboarding slide whose background colour, image, title and subtitle come from
 * arguments packed by newInstance. newInstance stores each non-null value in a Bundle under its
 * own key, and onCreateView reads them back and applies only those present, leaving the layout's
 * own content otherwise. Passing values through arguments rather than fields lets the fragment be
 * rebuilt with the same content when the system recreates it.
 */
package net.renrarix.situate.Onboarding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renrarix.situate.R;

public class OnBoardingSlideFragment extends Fragment {

    /**
     * Pass as imageDrawableId to leave the layout's image untouched; onCreateView skips setting
     * the image when it sees this value.
     */
    public static final int NO_IMAGE = -1;

    /**
     * Colours in #RRGGBB form, the format Color.parseColor reads in onCreateView.
     */
    public static final String BACKGROUND_COLOUR_ONE = "#797979";
    public static final String BACKGROUND_COLOUR_TWO = "#86AA9D";
    public static final String BACKGROUND_COLOUR_THREE = "#7D92A1";

    private static final String ARG_IMAGE_DRAWABLE_ID        = "ARG_IMAGE_DRAWABLE_ID";
    private static final String ARG_BACKGROUND_COLOUR        = "ARG_IMAGE_BACKGROUND_COLOUR";
    private static final String ARG_TITLE_TEXT               = "ARG_TITLE_TEXT";
    private static final String ARG_SUB_TITLE_TEXT           = "ARG_SUB_TITLE_TEXT";

    public static OnBoardingSlideFragment newInstance(int imageDrawableId, String backgroundColour, String titleText, String subTitleText){
        Bundle args = new Bundle();

        // add arguments
        args.putInt(ARG_IMAGE_DRAWABLE_ID, imageDrawableId);
        // Null values are left out of the Bundle, so getString later returns null and the matching
        // view is left as the layout defines it.
        if(backgroundColour != null)
        {
            args.putString(ARG_BACKGROUND_COLOUR, backgroundColour);
        }

        if(titleText != null)
        {
            args.putString(ARG_TITLE_TEXT, titleText);
        }

        if(subTitleText != null)
        {
            args.putString(ARG_SUB_TITLE_TEXT, subTitleText);
        }

        // build fragment
        OnBoardingSlideFragment fragment = new OnBoardingSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.onboarding_slide, container, false);

        // load arguments
        int imageDrawableId = getArguments().getInt(ARG_IMAGE_DRAWABLE_ID);
        String backgroundColour = getArguments().getString(ARG_BACKGROUND_COLOUR);
        String titleText = getArguments().getString(ARG_TITLE_TEXT);
        String subTitleText = getArguments().getString(ARG_SUB_TITLE_TEXT);

        // set values
        if(backgroundColour != null)
        {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            view.setBackgroundColor(Color.parseColor(backgroundColour));
        }

        if(imageDrawableId != NO_IMAGE)
        {
            ImageView imageView = (ImageView) view.findViewById(R.id.on_boarding_slide_fragment_image_view);
            imageView.setImageDrawable(getResources().getDrawable(imageDrawableId));
        }

        if(titleText != null)
        {
            TextView titleTextView = (TextView) view.findViewById(R.id.on_boarding_slide_fragment_title_text_view);
            titleTextView.setText(titleText);
        }

        // The subtitle is optional; of the three slides OnBoardingActivity adds, only the last
        // passes one.
        if(subTitleText != null)
        {
            TextView subTitleTextView = (TextView) view.findViewById(R.id.on_boarding_slide_fragment_sub_title_text_view);
            subTitleTextView.setText(subTitleText);
        }

        // return view
        return view;
    }
}
