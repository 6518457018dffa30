/*
 * Drives the app under Robolectric from variant 11's root section, through rows found by name, to
 * a video content page, then presses its play button and checks the VideoPlayerActivity the app
 * starts. Each test gets a server from AppRun.startServer before it runs and stops that server
 * afterwards. The first test follows the ExoPlayer instance that the PlayerView holds through a
 * pause and resume, and checks that both instances are released on close. The second test checks
 * that the position survives an activity recreate.
 */
package net.renrarix.situate.Video;

import static org.junit.Assert.*;

import android.content.Intent;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.PlayerView;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.audioPlayer.AudioPlayerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The video page's play button opens ExoPlayer on the downloaded film. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Held per test so that stopServer stops the same server that startServer created.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void videoPlaysKeepsItsPositionAcrossPauseAndCloses() {
        NodeActivity root = AppRun.installVariant(1, 11);
        AudioPlayerTest.tapRow(root, "Garden");
        AudioPlayerTest.tapRow(AppRun.follow(NodeActivity.class, 5000), "Restoring the garden");
        ContentActivity page = AppRun.follow(ContentActivity.class, 5000);
        page.findViewById(R.id.fragment_content_video_play_button).performClick();
        // open polls up to 5 s for the app to have started VideoPlayerActivity, then builds that
        // activity from the captured intent and runs its setup.
        ActivityController<VideoPlayerActivity> c = AudioPlayerTest.open(VideoPlayerActivity.class);

        PlayerView view = c.get().findViewById(R.id.player_view);
        // The cast relies on the view holding a SimpleExoPlayer, and the reference is kept so the
        // release check at the end can find it.
        SimpleExoPlayer first = (SimpleExoPlayer) view.getPlayer();
        // Each listener adds the player it was attached to, so after close the list should hold
        // both players, each once.
        List<Object> released = new ArrayList<>();
        first.addAnalyticsListener(new AnalyticsListener() {
            @Override public void onPlayerReleased(EventTime t) { released.add(first); }
        });
        // The loaded media item must point at the file of content 206, as Content.file resolves it
        // on the page's context.
        assertEquals(android.net.Uri.fromFile(Content.find(206).file(page)), first.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(first.getPlayWhenReady());

        // the viewer moves on to 3 s, the screen is paused and resumed: the new player is at 3 s
        first.seekTo(3000);
        c.pause().resume();
        // The resume is expected to put a new player into the same view, which is why a second
        // listener is attached and the position is read from this player rather than from first.
        SimpleExoPlayer second = (SimpleExoPlayer) view.getPlayer();
        second.addAnalyticsListener(new AnalyticsListener() {
            @Override public void onPlayerReleased(EventTime t) { released.add(second); }
        });
        assertEquals(3000, second.getCurrentPosition());

        c.get().findViewById(R.id.video_close_button).performClick();
        // Release can come after the click returns, so the test polls for up to 2 s until both
        // callbacks have fired.
        AppRun.waitFor(() -> released.size() == 2, 2000);
        assertTrue(c.get().isFinishing());
        assertTrue(released.contains(first) && released.contains(second));
    }

    /** Turning the device while the film plays goes on from where it was. */
    @Test
    public void videoKeepsItsPositionWhenTheDeviceTurns() {
        NodeActivity root = AppRun.installVariant(1, 11);
        AudioPlayerTest.tapRow(root, "Garden");
        AudioPlayerTest.tapRow(AppRun.follow(NodeActivity.class, 5000), "Restoring the garden");
        AppRun.follow(ContentActivity.class, 5000).findViewById(R.id.fragment_content_video_play_button).performClick();
        ActivityController<VideoPlayerActivity> c = AudioPlayerTest.open(VideoPlayerActivity.class);

        ((PlayerView) c.get().findViewById(R.id.player_view)).getPlayer().seekTo(3000);
        // recreate destroys the activity and builds a new one, as a configuration change does. The
        // player is looked up again through the new activity's view.
        c.recreate();
        assertEquals(3000, ((PlayerView) c.get().findViewById(R.id.player_view)).getPlayer().getCurrentPosition());
    }
}
