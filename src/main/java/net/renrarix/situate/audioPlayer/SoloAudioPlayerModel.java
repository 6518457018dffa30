/*
 * Holds the content the audio player should show, plus the ids the player fragment uses to reopen
 * that content's page when its title is tapped.
 */
package net.renrarix.situate.audioPlayer;

import net.renrarix.situate.RoomDb.entity.Content;

public class SoloAudioPlayerModel {
    /**
     * May be null, in which case the fragment leaves its image and title unchanged.
     */
    private Content currentToLoad = null;
    private long contentRemoteId;
    private long variantRemoteId;
    private long nodeId;
    private int originatedFromPageInViewPager;

    public SoloAudioPlayerModel(Content contentToLoad, long contentRemoteId, long variantRemoteId, long nodeId, int originatedFromPageInViewPager) {
        this.currentToLoad = contentToLoad;
        this.contentRemoteId = contentRemoteId;
        this.variantRemoteId = variantRemoteId;
        this.nodeId = nodeId;
        this.originatedFromPageInViewPager = originatedFromPageInViewPager;
    }

    public long getNodeId() {
        return nodeId;
    }

    public Content getCurrentContentToLoad() {
        return currentToLoad;
    }

    public long getContentRemoteId() {
        return contentRemoteId;
    }

    public long getVariantRemoteId() {
        return variantRemoteId;
    }

    public int getOriginatedFromPageInViewPager() {
        return originatedFromPageInViewPager;
    }

    /**
     * Clears the content and zeroes every id, so later reads return null content and zero ids.
     */
    public void destroy() {
        currentToLoad = null;
        contentRemoteId = 0;
        variantRemoteId= 0;
        nodeId= 0;
        originatedFromPageInViewPager = 0;
    }
}
