/*
 * Plays one video whose URI string arrives in the launching intent's FILE_PATH extra, inside a
 * layout with a player view and a close button. Each onResume builds a fresh player through
 * PlayVideo and, if a non-zero position was saved, seeks to it; onPause records the position,
 * releases the player and drops the reference. The position survives recreation through the
 * instance-state bundle under PLAYER_LAST_POSITION.
 */
package net.renrarix.situate.Video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import net.renrarix.situate.R;

public class VideoPlayerActivity extends Activity {
    public static final String FILE_PATH = "file_path";
    private static final String PLAYER_LAST_POSITION = "player_last_position";

    private SimpleExoPlayer videoExoPlayer;
    // view holds video
    private PlayerView videoPlayerView;
    private ImageView imageButtonCLose;
    /**
     * Playback position in milliseconds; 0 means start from the beginning, so onResume skips the
     * seek.
     */
    private Long playerLastPosition = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        if (savedInstanceState != null) {
            // Restores the position written by onSaveInstanceState when the activity is recreated,
            // defaulting to 0.
            playerLastPosition = savedInstanceState.getLong(PLAYER_LAST_POSITION, 0L);
        }

        // Things required in video player - view for viewing video
        videoPlayerView = findViewById(R.id.player_view);

        imageButtonCLose = findViewById(R.id.video_close_button);
        imageButtonCLose.setOnClickListener(v -> close());
    }

    /**
     * Builds a new player on every call and overwrites the previous reference, which is why
     * onPause releases the old player before the next onResume.
     */
    public void PlayVideo() {
        //    player for file
        videoExoPlayer = new SimpleExoPlayer.Builder(this).build();
        videoPlayerView.setPlayer(videoExoPlayer);

        // choose  video media source (local or online file)
        MediaItem mediaItem1 = MediaItem.fromUri(Uri.parse(getIntent().getStringExtra(FILE_PATH)));

        // Set Video content
        videoExoPlayer.addMediaItem(mediaItem1);
        videoExoPlayer.prepare();
        // Playback starts as soon as preparation finishes, without a user tap.
        videoExoPlayer.setPlayWhenReady(true);
    }


    private void releasePlayer() {
        if (videoExoPlayer != null) {
            videoExoPlayer.stop();
            videoExoPlayer.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Takes the live position when a player exists; after onPause the player is null and the
        // value recorded there is saved instead.
        if (videoExoPlayer != null) {
            playerLastPosition = videoExoPlayer.getCurrentPosition();
        }
        outState.putLong(PLAYER_LAST_POSITION, playerLastPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayVideo();
        // Seeks only after PlayVideo has built and prepared the player; a saved 0 falls through to
        // a normal start.
        if (playerLastPosition != 0 && videoExoPlayer != null) {
            videoExoPlayer.seekTo(playerLastPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoExoPlayer != null) {
            playerLastPosition = videoExoPlayer.getCurrentPosition();
            // onResume builds a new player: release this one, not only stop it
            releasePlayer();
            // Clearing the reference makes onStop's releasePlayer and a later onSaveInstanceState
            // skip the already released player.
            videoExoPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    private void close() {
        releasePlayer();
        finish();
    }
}
