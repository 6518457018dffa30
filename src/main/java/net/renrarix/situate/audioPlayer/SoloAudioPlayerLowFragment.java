/*
 * Shows a compact audio player bar whose buttons and seek bar drive playback through the host
 * activity, which onAttach casts to SoloAudioPlayerInterface. onCreateView builds the views and
 * starts a Handler loop. Every 300 ms the loop reads the current time into the seek bar, refreshes
 * the image and title when the loaded content changes, and sets the play or pause icon from the
 * actual state. Dragging the seek bar stops the loop, and releasing it seeks and restarts the
 * loop. Tapping the title either passes the tap to ContentActivity or opens that content.
 */
package net.renrarix.situate.audioPlayer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import net.renrarix.situate.BaseActivity;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ImageUtils;

public class SoloAudioPlayerLowFragment extends Fragment {
    private static final int AUDIO_PROGRESS_UPDATE_TIME = 300;
    private static final int IMAGE_SIZE = 50;

    private ImageView mImageView;
    private TextView mTextView;
    private ImageView mPlayPauseButtonImageView;
    private Handler mProgressUpdateHandler;
    private SoloAudioPlayerInterface mSoloAudioPlayerInterface;
    private Content mLoadedContent;
    /**
     * Cleared while the user drags the seek bar; once it is false, the runnable runs at most once
     * more without rescheduling.
     */
    private boolean mAllowUpdateLoop = true;
    private long mCurrentPosition = 0;
    private SeekBar mSeekBar;
    /**
     * Theme resource id: the dark theme gets the black icon set, and any other theme gets the
     * white set.
     */
    private Integer mAppTheme;
    ColourManager colourManager;

    public SoloAudioPlayerLowFragment() {
    }

    public static SoloAudioPlayerLowFragment newInstance() {
        return new SoloAudioPlayerLowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.soloaudioplayer_low_fragment, container, false);
        // The host must be a BaseActivity as well as implement the player interface.
        colourManager = ((BaseActivity) getActivity()).getColourManger();
        colourManager.applyDarkenedPrimaryColor(fragmentView);
        mAppTheme = colourManager.getTheme();

        // mAppTheme must be set before this call, since button icons are chosen from it, and
        // onAttach must already have assigned the player interface.
        setUpButtons(fragmentView);
        setUpImageView(fragmentView);
        setUpTitleText(fragmentView, colourManager);
        setUpSeekBar(fragmentView);

        // start loop to update the seekbar
        runUpdateLoop();

        return fragmentView;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            // If the host does not implement the interface, the field stays null and the update
            // runnable returns without doing any work.
            mSoloAudioPlayerInterface = (SoloAudioPlayerInterface) activity;
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Clearing the reference makes any update tick still posted stop at its null check.
        mSoloAudioPlayerInterface = null;
    }

    private void setUpSeekBar(View fragmentView) {
        mSeekBar = fragmentView.findViewById(R.id.low_audio_fragment_media_seek_bar);
        mSeekBar.setProgress(0);
        // The maximum stays zero until the first tick sets the real duration.
        mSeekBar.setMax(0);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // do nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling so that a tick does not move the thumb while the user drags it.
                stopUpdateLoop();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress shares the duration's scale, since the maximum is set from the
                // duration, so it is passed straight through as the new position.
                mSoloAudioPlayerInterface.soloAudioPlayerSetPlayPosition(seekBar.getProgress());
                mCurrentPosition = mSoloAudioPlayerInterface.soloAudioPlayerCurrentTime();
                updateSeekBar(mCurrentPosition);
                if (!mAllowUpdateLoop) {
                    mAllowUpdateLoop = true;
                }
                runUpdateLoop();
            }
        });
    }

    private void setUpImageView(View fragmentView) {
        mImageView = fragmentView.findViewById(R.id.low_audio_fragment_imageView);
        // Hidden until loaded content provides an image file.
        mImageView.setVisibility(View.GONE);
    }

    private void setUpTitleText(View fragmentView, ColourManager colourManager) {
        mTextView = fragmentView.findViewById(R.id.low_audio_fragment_textView);
        // INVISIBLE keeps the title's space in the layout, unlike the GONE used for the image.
        mTextView.setVisibility(View.INVISIBLE);
        mTextView.setTextColor(getResources().getColor(colourManager.getTextColour()));
        Button touchAreaButton = fragmentView.findViewById(R.id.low_audio_fragment_title_view_touch_area_button);
        touchAreaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickedTitleText();
            }
        });
    }

    private void setUpButtons(View fragmentView) {
        final ImageView closeButton = fragmentView.findViewById(R.id.low_audio_fragment_close_button_image_view);
        if (mAppTheme == R.style.AppThemeDark) {
            closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        } else {
            closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_white_24dp));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSoloAudioPlayerInterface.soloAudioPlayerStop();
            }
        });

        mPlayPauseButtonImageView = fragmentView.findViewById(R.id.low_audio_fragment_play_pause_button_image_view);
        // The button starts as play only when playback has completed; otherwise it shows pause
        // until the first tick sets the icon from the real state.
        updatePlayPauseButtonSetImageToPlay(mSoloAudioPlayerInterface.soloAudioPlayerCompletedPlaying());
        mPlayPauseButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback and swaps the icon at once, instead of waiting up to 300 ms for
                // the next tick.
                if (mSoloAudioPlayerInterface.soloAudioPlayerIsPlaying()) {
                    mSoloAudioPlayerInterface.soloAudioPlayerPause();
                    updatePlayPauseButtonSetImageToPlay(true);
                } else {
                    mSoloAudioPlayerInterface.soloAudioPlayerPlay();
                    updatePlayPauseButtonSetImageToPlay(false);
                }
            }
        });
    }

    private void userClickedTitleText() {
        // With the static flag set, the host is taken to be ContentActivity and handles the tap
        // itself.
        if(ContentActivity.activeActivity) {
            ContentActivity activity = (ContentActivity) getActivity();
            activity.userClickedAudioPlayerTitle();
        } else {
            /* if we are on a list or content page we can navigate to the content - need to create the content view */
            SoloAudioPlayerModel model = mSoloAudioPlayerInterface.soloAudioPlayerCurrentlyLoadedContent();
            Intent contentToOpen = new Intent(getActivity(), ContentActivity.class);
            contentToOpen.putExtra("CONTENT_REMOTE_ID", model.getContentRemoteId());
            contentToOpen.putExtra("VARIANT_REMOTE_ID", model.getVariantRemoteId());
            contentToOpen.putExtra("NODE_ID", model.getNodeId());
            contentToOpen.putExtra("LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT", model.getOriginatedFromPageInViewPager());
            // CLEAR_TOP with SINGLE_TOP brings back an existing ContentActivity in the task and
            // removes the activities above it, instead of stacking another copy; the current
            // activity then finishes.
            contentToOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(contentToOpen);
            getActivity().finish();
        }
    }

    /**
     * true shows the play icon and false shows the pause icon, in the theme's colour set.
     */
    private void updatePlayPauseButtonSetImageToPlay(boolean enabled) {
        if (mAppTheme == R.style.AppThemeDark) {
            if (enabled) {
                mPlayPauseButtonImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle_filled_black_24dp));
            } else {
                mPlayPauseButtonImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled_black_24dp));
            }
        } else {
            if (enabled) {
                mPlayPauseButtonImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle_filled_white_24dp));
            } else {
                mPlayPauseButtonImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled_white_24dp));
            }
        }
    }

    private void updateImage(Content content) {
        File bitmapFile = content.getImageFile(getActivity());
        if (bitmapFile != null) {
            String path = bitmapFile.getPath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap resizedBitmap = ImageUtils.resizeImage(bitmap, IMAGE_SIZE);
            mImageView.setImageBitmap(resizedBitmap);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    private void updateTitleText(Content content) {
        if (content.name != null) {
            mTextView.setText(content.name);
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Redraws the image and title only when the content's remote id differs from the one shown, so
     * the bitmap is decoded once per change rather than on every tick. A null model throws, and
     * the catch prints it and leaves the display as it is.
     */
    private void refreshContentIfNeeded(SoloAudioPlayerModel soloAudioPlayer) {
        try {
            Content currentContent = soloAudioPlayer.getCurrentContentToLoad();
            if (currentContent == null) {
                return;
            }
            if (mLoadedContent == null || mLoadedContent.remote_id != currentContent.remote_id) {
                mLoadedContent = currentContent;
                updateImage(currentContent);
                updateTitleText(currentContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSeekBar(long currentPlaybackPositionInMs) {

        // set maximum
        long audioLength = mSoloAudioPlayerInterface.soloAudioPlayerDuration();
        // The duration is cast to int, so a value beyond Integer.MAX_VALUE would wrap.
        mSeekBar.setMax((int)audioLength);

        // A negative position throws, and neither the update runnable nor the drag listener
        // catches it.
        if (currentPlaybackPositionInMs < 0) {
            throw new IllegalArgumentException("Current playback time cannot be negative");
        }

        if (mSeekBar != null) {
            mSeekBar.setProgress((int) currentPlaybackPositionInMs);
        }
    }

    private void stopUpdateLoop() {
        mAllowUpdateLoop = false;
    }

    /**
     * The Handler is created on the first call and binds to the calling thread's looper; the first
     * tick runs 300 ms later.
     */
    public void runUpdateLoop() {
        if (mProgressUpdateHandler == null) {
            mProgressUpdateHandler = new Handler();
        }
        mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);
    }

    private Runnable mUpdateProgress = new Runnable() {
        public void run() {

            // Ticks that run after the handler or the player interface is gone end here without
            // rescheduling.
            if (mProgressUpdateHandler == null || mSoloAudioPlayerInterface == null) {
                return;
            }

            mCurrentPosition = mSoloAudioPlayerInterface.soloAudioPlayerCurrentTime();
            updateSeekBar(mCurrentPosition);
            refreshContentIfNeeded(mSoloAudioPlayerInterface.soloAudioPlayerCurrentlyLoadedContent());

            // Reading the real playing state corrects the icon when playback stops or starts from
            // elsewhere.
            if (mSoloAudioPlayerInterface.soloAudioPlayerIsPlaying()) {
                updatePlayPauseButtonSetImageToPlay(false);
            } else {
                updatePlayPauseButtonSetImageToPlay(true);
            }

            if (mAllowUpdateLoop) {
                mProgressUpdateHandler.postDelayed(this, AUDIO_PROGRESS_UPDATE_TIME);
            }
        }
    };
}
