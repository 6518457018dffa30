/*
 * Plays one audio track at a time for clients that bind to it, and pauses, ducks or resumes
 * playback as Android audio focus changes. Binding requests focus and builds a MediaPlayer
 * preloaded with a silent clip. Clients then call loadContent before play, pause or stopAndRewind,
 * and read the public flags mPlayerIsPlaying and mPlayerCompletedPlaying to follow the player's
 * state. The focus callbacks and the MediaPlayer completion and error callbacks update those same
 * flags, so a pause caused by losing focus can be told apart from one the user asked for.
 * onDestroy gives up focus and releases the player.
 */
package net.renrarix.situate.audioPlayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import net.renrarix.situate.R;
import net.renrarix.situate.utils.Settings;

public class SoloAudioPlayerService extends Service implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {
    private MediaPlayer mMediaPlayer = null;
    private SoloAudioPlayerModel mSoloAudioPlayerModel;
    /**
     * mPlayerIsPlaying records whether playback is intended, not strictly whether the player is
     * running: a transient focus loss leaves it true so that regaining focus resumes.
     */
    public boolean mPlayerIsPlaying = false, mPlayerCompletedPlaying = false;
    private final IBinder mBinder = new SoloAudioPlayerBinder();
    public static final String SOLO_AUDIO_PLAYER_NO_TRACK_LOADED = "SOLO_AUDIO_PLAYER_NO_TRACK_LOADED";
    /**
     * Holds SOLO_AUDIO_PLAYER_NO_TRACK_LOADED until a load succeeds, then the loaded file's URI
     * string.
     */
    public String mCurrentTrackFileName;

    public class SoloAudioPlayerBinder extends Binder {
        public SoloAudioPlayerService getService() {
            return SoloAudioPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind requests focus and builds a fresh player, so loadContent has a player to
        // reset.
        requestAudioFocus();
        initialiseMediaPlayer();
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Focus is released first and then the player; after this mMediaPlayer is null and
        // getCurrentTime returns 0.
        am.abandonAudioFocus(this);
        destroyMediaPlayer();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Set before stopAndRewind runs; if auto loop restarts playback, play() clears it again,
        // so it stays true only when the track ends without looping.
        mPlayerCompletedPlaying = true;
        stopAndRewind();
    }

    private void initialiseMediaPlayer() {
        mCurrentTrackFileName = SOLO_AUDIO_PLAYER_NO_TRACK_LOADED;
        mMediaPlayer = MediaPlayer.create(this, R.raw.silence); //empty loading audio so we can prepare
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    private void destroyMediaPlayer() {
        if(mMediaPlayer != null) {
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentTrackFileName = SOLO_AUDIO_PLAYER_NO_TRACK_LOADED;
        }
    }

    public SoloAudioPlayerModel getCurrentLoadedContent(){return mSoloAudioPlayerModel;}
    public void loadContent(SoloAudioPlayerModel model,Context context) throws Exception{
        // The audio is loaded first; if reset, setDataSource or prepare throws, the exception
        // propagates and the previous model stays in place.
        loadAudio(Uri.fromFile(model.getCurrentContentToLoad().file(context)));
        mSoloAudioPlayerModel = model;
    }

    private void loadAudio(Uri file) throws Exception{
        // reset returns the player to its idle state so a new data source can be set whatever was
        // loaded before; prepare runs synchronously, so the track can start as soon as this
        // returns, and the track name changes only after it succeeds.
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(this, file);
        mMediaPlayer.prepare();
        mCurrentTrackFileName = file.toString();
    }

    public void play() {
        if(mMediaPlayer != null){
            // Starting only when not already playing keeps a repeated call from doing anything;
            // both flags change only when playback actually starts.
            if(!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                mPlayerIsPlaying = true;
                mPlayerCompletedPlaying = false;
            }
        }
    }

    public void destroy() {
        // Requires a model loaded through loadContent; the player itself stays allocated until
        // onDestroy.
        pause();
        mSoloAudioPlayerModel.destroy();
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPlayerIsPlaying = false;
        }
    }

    public void stopAndRewind() {
        if (mMediaPlayer != null) {
            // Seeks to the start and pauses instead of stopping, so the player stays prepared and
            // play() can start it again without another prepare.
            setPlayPosition(0);
            mMediaPlayer.pause();
            mPlayerIsPlaying = false;
            Settings settings = new Settings(getBaseContext());
            // The loop setting is read on each call from AUTO_LOOP_AUDIO, falling back to the
            // audio_auto_loop resource default.
            boolean autoLoop = settings.getBooleanForKey("AUTO_LOOP_AUDIO", getBaseContext().getResources().getBoolean(R.bool.audio_auto_loop));
            if(autoLoop){play();}
        }
    }

    public void setPlayPosition(int position) {
        mMediaPlayer.seekTo(position);
    }
    public long getLengthOfAudio() {
        long length;
        // MediaPlayer reports the duration in milliseconds as an int, widened here to long.
        length =  mMediaPlayer.getDuration();
        return length;
    }

    public @Override
    boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors are treated as handled
        mPlayerIsPlaying = false;
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    public long getCurrentTime() {
        long time;
        if (null != mMediaPlayer) {
            time = mMediaPlayer.getCurrentPosition();
        } else {
            time = 0;
        }
        return time;
    }

    private void requestAudioFocus() {
        AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Requests lasting focus for the music stream; later changes arrive in onAudioFocusChange.
        am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mMediaPlayer == null) {
                    initialiseMediaPlayer();
                } else {
                    // restore full volume after ducking
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    // Resumes only when content is loaded and playback was intended, for example
                    // after AUDIOFOCUS_LOSS_TRANSIENT left mPlayerIsPlaying true.
                    if (mSoloAudioPlayerModel != null && mSoloAudioPlayerModel.getCurrentContentToLoad() != null && mPlayerIsPlaying) {
                        play();
                    }
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // pause() sets mPlayerIsPlaying to false, so a later gain of focus does not
                // resume.
                pause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mPlayerIsPlaying) {
                    pause();
                    // Set back to true after pause() cleared it, so the next AUDIOFOCUS_GAIN
                    // restarts playback.
                    mPlayerIsPlaying = true;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    // Lowers the volume to 20 percent while ducking; the AUDIOFOCUS_GAIN branch
                    // restores it to 1.0.
                    mMediaPlayer.setVolume(0.2f, 0.2f);
                }
                break;
        }
    }
}
