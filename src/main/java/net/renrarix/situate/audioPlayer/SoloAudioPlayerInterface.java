/*
 * Declares the playback controls and state queries that a host activity gives the audio player
 * fragment; the fragment's seek bar uses current time as its progress and duration as its maximum.
 */
package net.renrarix.situate.audioPlayer;

public interface SoloAudioPlayerInterface {

    public void soloAudioPlayerPlay();

    public void soloAudioPlayerPause();

    public boolean soloAudioPlayerIsPlaying();

    public boolean soloAudioPlayerCompletedPlaying();

    public void soloAudioPlayerStop();

    public long soloAudioPlayerCurrentTime();

    public long soloAudioPlayerDuration();

    public void soloAudioPlayerSetPlayPosition(int position);

    SoloAudioPlayerModel soloAudioPlayerCurrentlyLoadedContent();
}
