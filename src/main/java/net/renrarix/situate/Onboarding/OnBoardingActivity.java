/*
 * Runs a full-screen, swipeable introduction of three slides and closes itself when the user
 * presses Skip or Done. onCreate builds the pieces in a fixed order: the window and layout, the
 * buttons, the pager with its adapter, then the slide fragments, then one dot indicator per slide.
 * The adapter holds the same list the activity fills, so slides added after the adapter exists
 * still appear once notifyDataSetChanged runs. Page changes drive both the dot highlight and which
 * buttons are shown, using the slide count captured while building the dots.
 */
package net.renrarix.situate.Onboarding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.R;

public class OnBoardingActivity extends FragmentActivity {

    private static final int FIRST_PAGE_NUM = 0;

    /**
     * Slides in page order; SlidesPagerAdapter reads this same list directly, so adding here
     * changes what the pager shows.
     */
    private List<Fragment> mFragmentsList;
    /**
     * One dot per slide, in the same order as mFragmentsList, so index i of each list refers to
     * the same page.
     */
    private List<ImageView> mDotsList;

    private PagerAdapter mPagerAdapter;

    private ViewPager mViewPager;
    private TextView mSkipButton;
    private ImageButton mNextImageButton;
    private TextView mDoneButton;

    /**
     * Set in setupDots from the slide list size; onPageSelected compares against it to find the
     * last page, e.g. 3 slides make index 2 the last.
     */
    private int mSlidesNumber;

    /**
     * When false, Skip stays invisible on every page, overriding the per-page choice made in
     * onPageSelected.
     */
    private boolean mShowSkip = true;

    public OnBoardingActivity() {
        mFragmentsList = new ArrayList<Fragment>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setUpView must set the content view before the buttons and pager are
        // looked up, setUpPager must create mPagerAdapter before addSlides notifies it, and
        // setupDots must run after addSlides because it counts the slides.
        setUpView();
        setUpButtons();
        setUpPager();
        addSlides();
        setupDots();
    }

    public void addSlides(){
        mFragmentsList.add(OnBoardingSlideFragment.newInstance(R.drawable.screen_install, OnBoardingSlideFragment.BACKGROUND_COLOUR_ONE, getString(R.string.text_msg_screen_install), null));
        mFragmentsList.add(OnBoardingSlideFragment.newInstance(R.drawable.screen_list_venues, OnBoardingSlideFragment.BACKGROUND_COLOUR_TWO, getString(R.string.text_msg_screen_list_venues), null));
        mFragmentsList.add(OnBoardingSlideFragment.newInstance(R.drawable.screen_navigation_venues, OnBoardingSlideFragment.BACKGROUND_COLOUR_THREE, getString(R.string.text_msg_screen_location), getString(R.string.text_msg_screen_location2)));
        // The pager's adapter count changed from 0 to 3, and ViewPager requires a notification
        // when that count changes.
        mPagerAdapter.notifyDataSetChanged();
    }

    /*
    Setup
     */
    private void setUpView()
    {
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above has to come before this call, because Android rejects window
        // feature requests once content has been set.
        setContentView(R.layout.onboarding_activity);
    }


    private void setUpButtons(){
        // set up the buttons
        mSkipButton             = (Button) findViewById(R.id.on_boarding_skip_button);
        mNextImageButton        = (ImageButton) findViewById(R.id.on_boarding_next_image_button);
        mDoneButton             = (Button) findViewById(R.id.on_boarding_done_button);

        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });

        mNextImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward one page; this button is hidden on the last page, where Done takes
                // its place.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });

        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDonePressed();
            }
        });

    }

    private void setUpPager() {
        // pager adapter setup
        mPagerAdapter = new SlidesPagerAdapter(getSupportFragmentManager(), mFragmentsList);
        // Instantiate a ViewPager and a PagerAdapter.
        mViewPager = (ViewPager) findViewById(R.id.on_boarding_view_pager);
        // The adapter starts with an empty list here; addSlides fills it afterwards.
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // empty
            }

            @Override
            public void onPageSelected(int pageNumber) {
                selectDot(pageNumber);

                // if we are on the LAST page show only the DONE button
                // if we are NOT on the LAST page show only SKIP and NEXT buttons
                if(pageNumber == mSlidesNumber - 1){
                    // On the last page, e.g. index 2 of 3, Skip becomes INVISIBLE so it keeps its
                    // space in the layout, while Next is GONE and Done is shown instead.
                    mSkipButton.setVisibility(View.INVISIBLE);
                    mNextImageButton.setVisibility(View.GONE);
                    mDoneButton.setVisibility(View.VISIBLE);
                } else {
                    mSkipButton.setVisibility(View.VISIBLE);
                    mDoneButton.setVisibility(View.GONE);
                    mNextImageButton.setVisibility(View.VISIBLE);
                }

                // Applied after the branch so a disabled Skip stays hidden even on pages where the
                // branch just made it visible.
                if(!mShowSkip){
                    mSkipButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // empty
            }
        });


    }

    private void setupDots(){
        // setup dot indicators
        LinearLayout dotContainerLayout = (LinearLayout) findViewById(R.id.on_boarding_dotLayout);
        mDotsList = new ArrayList<ImageView>();
        // Read once, after addSlides has run, so the number of dots and the last-page check both
        // match the three slides.
        mSlidesNumber = mFragmentsList.size();
        for (int i = 0; i < mSlidesNumber; i++) {
            ImageView dot = new ImageView(this);
            // Every dot starts grey; the selectDot(0) call after the loop turns the first one
            // white.
            dot.setImageDrawable(getResources().getDrawable(R.drawable.indicator_dot_grey));
            dotContainerLayout.addView(dot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Added at index i so the dot list stays aligned with slide positions.
            mDotsList.add(i, dot);
        }
        // select the first page
        selectDot(0);
    }

    /*
    Page and Dot Interaction
     */
    public void selectDot(int idx)
    {
        // Repaints every dot: white for idx and grey for the rest, e.g. idx 1 of 3 gives grey,
        // white, grey. It indexes mDotsList by the slide count, so setupDots must have built the
        // dots first.
        Resources res = getResources();
        for(int i = 0; i < mFragmentsList.size(); i++) {
            int drawableId = (i==idx)?(R.drawable.indicator_dot_white):(R.drawable.indicator_dot_grey);
            Drawable drawable = res.getDrawable(drawableId);
            mDotsList.get(i).setImageDrawable(drawable);
        }
    }

    /*
    Button Interactions
     */
    private void loadMainActivity() {
        // Only finishes this activity; nothing else is started here.
        finish();
    }

    /**
     * Skip and Done end the same way, by finishing the activity.
     */
    public void onSkipPressed(){
        // close the on-boarding screens
        loadMainActivity();
    }

    public void onDonePressed(){
        // close the on-boarding screens
        loadMainActivity();
    }

    /*
    Inner Classes
     */
    class SlidesPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        /**
         * Keeps the caller's list reference, so getCount and getItem see slides added to
         * mFragmentsList after construction.
         */
        public SlidesPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for that position; FragmentPagerAdapter calls
            // this only when it has no fragment stored for the position yet.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }
}
