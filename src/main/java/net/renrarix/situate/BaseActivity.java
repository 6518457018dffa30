/*
 * Gives every subclass shared behaviour: keeping the screen on according to the SCREEN_AWAKE
 * setting, an optional ColourManager for the status bar, and a bound SoloAudioPlayerService
 * exposed through the SoloAudioPlayerInterface methods. Binding starts in onResume whenever no
 * service reference is held; once onServiceConnected stores the reference, audio queued by
 * loadContentIntoService is loaded and the small player fragment is added if the service is
 * playing. That fragment lives in audio_player_fragment_container_low under a fixed tag, so only
 * layouts with that container show it. The interface getters return neutral values (null, 0, not
 * playing, completed) until the service connects.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerInterface;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerLowFragment;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerModel;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerService;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;

/**
 *
 *  Base activity, activities extending from this share screen-awake, colour and audio player handling
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements SoloAudioPlayerInterface {

    /**
     * Set only by setUpColourManager; getColourManger returns null until a subclass calls it.
     */
    private ColourManager mColourManger;
    /**
     * Null until onServiceConnected runs; the methods below branch on it to tell whether the
     * service is connected.
     */
    private SoloAudioPlayerService mSoloAudioPlayerService;
    /**
     * Audio requested before the service connected, together with its force-load flag; it is
     * played from onServiceConnected.
     */
    private SoloAudioPlayerModel mPendingAudio;
    private boolean mPendingAudioForceLoad;
    private static final String TAG_SOLO_AUDIO_PLAYER_LOW = "TAG_SOLO_AUDIO_PLAYER_LOW";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The setting is read again on every resume, so a change made on another screen takes
        // effect when the user returns.
        setUpScreenAwake();
        // Binds on the first resume; later resumes reuse the connection and only refresh a visible
        // banner.
        if (mSoloAudioPlayerService == null){
            bindAudioService();

        } else {
            // already bound to the service, make sure to refresh any banner views
            if (lowViewIsShowing()) {
                refreshLowView();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            unbindAudioService();
        } else {
            // the new instance binds on resume: let go of this binding after that, so the service keeps its track
            new Handler(Looper.getMainLooper()).post(this::unbindAudioService);
        }
    }

    /**
     * Ensures that the screen stays awake or not if awake value is set
     * Read from Settings
     */
    private void setUpScreenAwake() {
        Settings settings = new Settings(this);
        // Falls back to the R.bool.screen_awake resource when SCREEN_AWAKE has not been stored.
        boolean screenAwake = settings.getBooleanForKey("SCREEN_AWAKE",getApplicationContext().getResources().getBoolean(R.bool.screen_awake));

        if(screenAwake){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * ColourManager helps the child activity's setting up colours based on the applications colour scheme
     */
    protected void setUpColourManager(applications application) {
        mColourManger = new ColourManager(application);
        mColourManger.setStatusBarColourIfApiLevelAllows(this);
    }

    public ColourManager getColourManger() {
        return mColourManger;
    }

    // ***********************************************************************************************
    // AUDIO PLAYER SERVICE - everything below deals with starting and resuming services
    // ***********************************************************************************************

    private void bindAudioService() {
        Intent soloAudioPlayerIntent = new Intent(this, SoloAudioPlayerService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(soloAudioPlayerIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindAudioService() {
        // unbindService throws when this connection is not bound; the exception is printed and
        // ignored so onDestroy and the posted unbind cannot crash.
        try {
            unbindService(mServiceConnection);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // mSoloAudioPlayerService is set to the service of the bound connection
            SoloAudioPlayerService.SoloAudioPlayerBinder binder  = (SoloAudioPlayerService.SoloAudioPlayerBinder) service;
            mSoloAudioPlayerService = binder.getService();
            // The queued model is cleared before it is loaded so it is handled only once.
            if (mPendingAudio != null) {
                SoloAudioPlayerModel pendingAudio = mPendingAudio;
                mPendingAudio = null;
                loadContentIntoService(pendingAudio, mPendingAudioForceLoad);
            }
            // Covers returning to an activity while audio is already playing: the banner is added
            // if it is not visible.
            if(mSoloAudioPlayerService.mPlayerIsPlaying) {
                if (!lowViewIsShowing()) {
                    addAudioPlayerLowFragment();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    protected void loadContentIntoService(SoloAudioPlayerModel audio, boolean audioForceLoad){
        Settings settings = new Settings(getBaseContext());

        // Only the most recent request is kept; a second call before connection overwrites the
        // first.
        if (mSoloAudioPlayerService == null) {
            // service not yet connected, load once it is
            mPendingAudio = audio;
            mPendingAudioForceLoad = audioForceLoad;
            return;
        }

        try {
            // && binds tighter than ||, so content is loaded and played when any of these holds:
            // it is audio and force load is set, the service holds no content, the content's
            // remote_id differs from the model's content remote id, or AUTO_PLAY_AUDIO is off
            // (default false). Example: AUTO_PLAY_AUDIO on, service holding content, matching ids
            // and forceLoad false, so nothing is reloaded.
            if ((audio.getCurrentContentToLoad().type.equals("audio")) && audioForceLoad || getContentFromService() == null || (audio.getCurrentContentToLoad().remote_id.longValue() != audio.getContentRemoteId()) || !settings.getBooleanForKey("AUTO_PLAY_AUDIO",false)) {
                mSoloAudioPlayerService.loadContent(audio, this);
                mSoloAudioPlayerService.play();
                if (!lowViewIsShowing()) {
                    addAudioPlayerLowFragment();
                }
            }
        } catch (Exception e) {
            // Any failure, including a null content or type, is printed and the call returns
            // without loading.
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the service has no loaded model or that model has no current content; both
     * cases surface as the NullPointerException caught below.
     */
    protected Content getContentFromService(){
        try{
            return mSoloAudioPlayerService.getCurrentLoadedContent().getCurrentContentToLoad();
        }
        catch (NullPointerException e){
            return null;
        }
    }

    private boolean lowViewIsShowing(){
        // The banner counts as showing only if the tagged fragment exists and is visible.
        SoloAudioPlayerLowFragment lowAudio = (SoloAudioPlayerLowFragment) getFragmentManager().findFragmentByTag(TAG_SOLO_AUDIO_PLAYER_LOW);
        return  lowAudio != null && (lowAudio.isVisible()) ;
    }

    private void refreshLowView(){
        SoloAudioPlayerLowFragment lowAudio = (SoloAudioPlayerLowFragment) getFragmentManager().findFragmentByTag(TAG_SOLO_AUDIO_PLAYER_LOW);
        if (lowAudio != null && lowAudio.isVisible()) {
            // Asks the visible banner to run its update loop so it reflects the service state
            // after resuming.
            lowAudio.runUpdateLoop();
        }
    }

    // ***********************************************************************************************
    // INTERFACE AND DELEGATE METHODS
    // ***********************************************************************************************

    @Override
    public SoloAudioPlayerModel soloAudioPlayerCurrentlyLoadedContent() {
        if (mSoloAudioPlayerService == null) {
            return null;
        } else {
            return mSoloAudioPlayerService.getCurrentLoadedContent();
        }
    }

    @Override
    public long soloAudioPlayerCurrentTime() {
        if (mSoloAudioPlayerService == null) {
            return 0L;
        } else {
            return mSoloAudioPlayerService.getCurrentTime();
        }
    }

    @Override
    public boolean soloAudioPlayerCompletedPlaying() {
        if (mSoloAudioPlayerService == null) {
            // Without a service, playback is reported as completed and not playing.
            return true;
        } else {
            return mSoloAudioPlayerService.mPlayerCompletedPlaying;
        }
    }

    @Override
    public boolean soloAudioPlayerIsPlaying() {
        if (mSoloAudioPlayerService == null) {
            return false;
        } else {
            return mSoloAudioPlayerService.mPlayerIsPlaying;
        }
    }

    @Override
    public long soloAudioPlayerDuration() {
        if (mSoloAudioPlayerService == null) {
            return 0L;
        } else {
            return mSoloAudioPlayerService.getLengthOfAudio();
        }
    }

    @Override
    public void soloAudioPlayerSetPlayPosition(int progress) {
        // Unlike the getters above, the control methods call the service directly and need it to
        // be connected.
        mSoloAudioPlayerService.setPlayPosition(progress);
    }

    @Override
    public void soloAudioPlayerStop() {
        // sets back to no audio track
        mSoloAudioPlayerService.destroy();
        // must remove the file name, otherwise the currently loaded content will still be returning true
        mSoloAudioPlayerService.mCurrentTrackFileName = "SOLO_AUDIO_PLAYER_NO_TRACK_LOADED";
        // The banner is removed after the service is reset, so it does not stay on screen with no
        // track.
        removeAudioPlayerLowFragment();
    }

    @Override
    public void soloAudioPlayerPlay() {
        mSoloAudioPlayerService.play();
    }

    @Override
    public void soloAudioPlayerPause() {
        mSoloAudioPlayerService.pause();
    }


    private void addAudioPlayerLowFragment() {
        // Does nothing on layouts without the banner container; commitAllowingStateLoss lets the
        // add run from the service callback even after the activity state has been saved.
        if (findViewById(R.id.audio_player_fragment_container_low) != null) {
            FragmentManager fragmentMenager = getFragmentManager();
            FragmentTransaction fragmentTransactionLow = fragmentMenager.beginTransaction();

            SoloAudioPlayerLowFragment mSoloAudioPlayerLowFragment = SoloAudioPlayerLowFragment.newInstance();
            fragmentTransactionLow.add(R.id.audio_player_fragment_container_low, mSoloAudioPlayerLowFragment,TAG_SOLO_AUDIO_PLAYER_LOW).commitAllowingStateLoss();

        }
    }

    private void removeAudioPlayerLowFragment() {
        // Looked up by container id rather than by tag; the transaction only runs when the layout
        // has that container.
        Fragment mSoloAudioPlayerLowFragmentOld = getFragmentManager().findFragmentById(R.id.audio_player_fragment_container_low);
        if (findViewById(R.id.audio_player_fragment_container_low) != null) {
            getFragmentManager().beginTransaction().remove(mSoloAudioPlayerLowFragmentOld).commitAllowingStateLoss();
        }
    }
}
