/*
 * Stand-in for ExoPlayer 2 (no ExoPlayer artifact is served to this build): only the members the
 * app calls. It plays the media source's URI in the VideoView of the PlayerView it is attached to.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.widget.VideoView;

import com.google.android.exoplayer2.source.MediaSource;

public class ExoPlayer {

    private VideoView videoView;
    private MediaSource mediaSource;
    private boolean prepared;
    private boolean playWhenReady;

    ExoPlayer() {
    }

    /** Called by PlayerView.setPlayer: the view the player renders into (null detaches). */
    public void attachVideoView(VideoView videoView) {
        this.videoView = videoView;
        if (videoView != null && prepared) {
            load();
        }
    }

    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {
        this.mediaSource = mediaSource;
        if (prepared) {
            load();
        }
    }

    public void prepare() {
        prepared = true;
        load();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (videoView != null && prepared) {
            if (playWhenReady) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        prepared = false;
        mediaSource = null;
    }

    private void load() {
        if (videoView == null || mediaSource == null) {
            return;
        }
        videoView.setVideoURI(mediaSource.getMediaItem().uri);
        if (playWhenReady) {
            videoView.start();
        }
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }
}
