/*
 * Stand-in for ExoPlayer 2's PlayerView (no ExoPlayer artifact is served to this build): a frame
 * holding the platform VideoView that the attached player plays into.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {

    private final VideoView videoView;
    private ExoPlayer player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayer(ExoPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.attachVideoView(null);
        }
        this.player = player;
        if (player != null) {
            player.attachVideoView(videoView);
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /** Resumes the surface after the host comes back to the foreground. */
    public void onResume() {
        videoView.resume();
    }

    public void onPause() {
        videoView.suspend();
    }
}
