/*
 * Exercises the audio content page under Robolectric, along with the mini player bar at the bottom
 * of the content and section screens. ShadowMediaPlayer is given a 60 s track for content 205, and
 * the main looper is advanced by hand so that playback time passes. The static helpers tapRow and
 * open are also used by VideoPlayerTest: tapRow walks the app by row name, and open launches the
 * activity the app started. The tests cover the play button, pause, returning through the bar
 * title, closing, a playback error, the auto-play and auto-loop settings, and audio focus loss.
 */
package net.renrarix.situate.audioPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The audio page's play button, the mini player in the content and section screens. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the row of the section's list that shows the given name. */
    public static void tapRow(NodeActivity a, String name) {
        // A row may hold a Content or a Node. Any other item has no name and never matches, and
        // the first match is clicked with its position used as the id.
        ListView lv = a.findViewById(R.id.activity_nodes_list_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            String n = item instanceof Content ? ((Content) item).name : item instanceof Node ? ((Node) item).name : null;
            if (name.equals(n)) { lv.performItemClick(null, i, i); return; }
        }
        // When no row matches, the test fails here at once rather than later on the wrong screen.
        throw new AssertionError("no row " + name);
    }

    /** Launches the next activity of that class the app started, keeping its controller to take it off screen later. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // The array holder lets the lambda store the intent it finds while polling up to 5 s for
        // AppRun.started to return one.
        Intent[] found = new Intent[1];
        AppRun.waitFor(() -> (found[0] = AppRun.started(cls)) != null, 5000);
        assertNotNull("the app did not start " + cls.getSimpleName(), found[0]);
        // setup runs create through resume, and idling the main looper afterwards lets posted work
        // finish before the test reads views.
        ActivityController<T> c = Robolectric.buildActivity(cls, found[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The audio page, reached from the variant's root as a person would: Ground floor, then the audio row. */
    static ActivityController<ContentActivity> openAudioPage() {
        NodeActivity root = AppRun.installVariant(1, 11);
        // the device's media part: the curator's track lasts a minute
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root, Uri.fromFile(Content.find(205).file(root))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapRow(root, "Ground floor");
        tapRow(AppRun.follow(NodeActivity.class, 5000), "Curator's introduction");
        return open(ContentActivity.class);
    }

    /**
     * Advances the main looper's simulated clock by ms. This moves the shadow player's position
     * without waiting in real time.
     */
    static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String barTitle(Activity a) {
        TextView t = a.findViewById(R.id.low_audio_fragment_textView);
        // Returns null when the bar's text view is not in the layout.
        return t == null ? null : t.getText().toString();
    }

    static long shownContent(ContentActivity a) {
        ViewPager2 pager = a.findViewById(R.id.activity_content_view_pager);
        // Uses the pager's position as an index into the decoder's contents of node 102 and
        // returns that content's remote id.
        return new NodeStructureDecoder(Variant.find(11)).contents(Node.find(102)).get(pager.getCurrentItem()).remote_id;
    }

    @Test
    public void playButtonLoadsTheTrackIntoTheMiniPlayer() {
        ActivityController<ContentActivity> c = openAudioPage();
        ContentActivity page = c.get();
        page.findViewById(R.id.fcontent_audio_fragment_load_audio_button).performClick();
        play(1000);
        assertTrue(page.soloAudioPlayerIsPlaying());
        assertEquals("Curator's introduction", barTitle(page));
        SeekBar seek = page.findViewById(R.id.low_audio_fragment_media_seek_bar);
        // The seek bar's maximum equals the 60000 ms duration given to ShadowMediaPlayer.
        assertEquals(60000, seek.getMax());
        int at = seek.getProgress();
        play(1000);
        assertTrue(seek.getProgress() > at);

        // play/pause
        page.findViewById(R.id.low_audio_fragment_play_pause_button_image_view).performClick();
        assertFalse(page.soloAudioPlayerIsPlaying());
        page.findViewById(R.id.low_audio_fragment_play_pause_button_image_view).performClick();
        assertTrue(page.soloAudioPlayerIsPlaying());

        // the title brings the pager back to the audio page
        ViewPager2 pager = page.findViewById(R.id.activity_content_view_pager);
        // Jumping to page 0 without animation must land on a content other than 205, so the title
        // tap has something to bring back.
        pager.setCurrentItem(0, false);
        play(300);
        assertNotEquals(205L, shownContent(page));
        page.findViewById(R.id.low_audio_fragment_title_view_touch_area_button).performClick();
        play(300);
        assertEquals(205L, shownContent(page));

        // up to the section: the bar is there too, and its title reopens the audio page
        page.onBackPressed();
        NodeActivity ground = AppRun.follow(NodeActivity.class, 5000);
        // The content screen is taken fully down before the check that the section screen's bar
        // still shows the track.
        c.pause().stop().destroy();
        play(1000);
        assertEquals("Curator's introduction", barTitle(ground));
        ground.findViewById(R.id.low_audio_fragment_title_view_touch_area_button).performClick();
        ContentActivity again = open(ContentActivity.class).get();
        play(1000);
        assertEquals(205L, shownContent(again));
        assertTrue(again.soloAudioPlayerIsPlaying());

        // close stops the track and takes the bar away
        again.findViewById(R.id.low_audio_fragment_close_button_image_view).performClick();
        play(300);
        assertFalse(again.soloAudioPlayerIsPlaying());
        assertNull(again.findViewById(R.id.low_audio_fragment_textView));
    }

    /** The player's error partway through the track leaves it not playing. */
    @Test
    public void aPlaybackErrorStopsTheTrack() {
        ContentActivity page = openAudioPage().get();
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // The error is scheduled 2000 ms into playback, so the track is still playing after 1 s
        // and has stopped once 3 s have passed.
        broken.scheduleErrorAtOffset(2000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page, Uri.fromFile(Content.find(205).file(page))), broken);
        page.findViewById(R.id.fcontent_audio_fragment_load_audio_button).performClick();
        play(1000);
        assertTrue(page.soloAudioPlayerIsPlaying());

        play(2000);
        assertFalse(page.soloAudioPlayerIsPlaying());
    }

    @Test
    public void autoPlayStartsThePagesAudioAndAutoLoopRestartsIt() {
        Settings settings = new Settings(RuntimeEnvironment.getApplication());
        // Both settings are stored before the page opens, so the page reads them when it loads the
        // audio.
        settings.updateSettingForKey(Settings.AUTO_PLAY_AUDIO, true);
        settings.updateSettingForKey(Settings.AUTO_LOOP_AUDIO, true);
        ContentActivity page = openAudioPage().get();
        play(300);
        assertTrue(page.soloAudioPlayerIsPlaying());
        assertEquals("Curator's introduction", barTitle(page));

        // at the end of the minute the track starts again
        play(60000);
        // After 60 s from the start the track has wrapped around, so the position is back under
        // one second.
        assertTrue(page.soloAudioPlayerIsPlaying());
        assertTrue(page.soloAudioPlayerCurrentTime() < 1000);

        // another app takes the audio focus: the track pauses
        AudioManager audio = (AudioManager) page.getSystemService(Context.AUDIO_SERVICE);
        // Delivers a permanent focus loss to the listener that the app passed with its last focus
        // request.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        long at = page.soloAudioPlayerCurrentTime();
        play(1000);
        assertFalse(page.soloAudioPlayerIsPlaying());
        // The position stays where it was for another second, which shows that playback halted at
        // that point.
        assertEquals(at, page.soloAudioPlayerCurrentTime());
    }

    /** Auto-play: another page that is not audio (the visitor guide, a PDF) leaves the playing track playing. */
    @Test
    public void autoPlayLeavesTheTrackPlayingOnAPageThatIsNotAudio() {
        new Settings(RuntimeEnvironment.getApplication()).updateSettingForKey(Settings.AUTO_PLAY_AUDIO, true);
        ContentActivity page = openAudioPage().get();
        play(300);
        assertTrue(page.soloAudioPlayerIsPlaying());

        ViewPager2 pager = page.findViewById(R.id.activity_content_view_pager);
        // One page back from the audio page is content 204, which is not audio.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        play(1000);
        assertEquals(204L, shownContent(page));
        assertTrue(page.soloAudioPlayerIsPlaying());
        assertEquals("Curator's introduction", barTitle(page));
    }

    /** Auto-play: an audio page opened on its own, with no section in its intent, plays its track. */
    @Test
    public void autoPlayPlaysAnAudioPageOpenedWithoutItsSection() {
        new Settings(RuntimeEnvironment.getApplication()).updateSettingForKey(Settings.AUTO_PLAY_AUDIO, true);
        NodeActivity root = AppRun.installVariant(1, 11);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root, Uri.fromFile(Content.find(205).file(root))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Only the content id and the variant id are passed. There is no section extra.
        Intent intent = new Intent(root, ContentActivity.class);
        intent.putExtra(ContentActivity.CONTENT_REMOTE_ID, 205L);
        intent.putExtra("VARIANT_REMOTE_ID", 11L);
        ContentActivity page = AppRun.launch(ContentActivity.class, intent);
        play(300);
        assertTrue(page.soloAudioPlayerIsPlaying());
        assertEquals("Curator's introduction", barTitle(page));
    }
}
