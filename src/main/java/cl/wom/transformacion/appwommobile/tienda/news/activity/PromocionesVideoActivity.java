/*
 * Plays a video full screen in an ExoPlayer attached to a PlayerView, taking the address from the
 * URL_VIDEO_PROMOCIONES intent extra, with a close button that finishes the activity.
 * initializePlayer builds the player lazily. onStart calls it directly, while onCreate and
 * onResume reach it through RootDetector.guardUnsafeDevice. onPause and onStop both release the
 * player and clear the field, so each return to the foreground builds a fresh player.
 */
package cl.wom.transformacion.appwommobile.tienda.news.activity;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.util.RootDetector;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class PromocionesVideoActivity extends Activity {

    private MediaSource mediaSource;
    private PlayerView playerView;
    private ExoPlayer player;

    private String videoUrl = "";

    /**
     * Wraps the URI in a progressive (single-file) source fetched over HTTP and stores it in
     * mediaSource, which initializePlayer reads right after this call.
     */
    private void loadMedia(Uri uri) {

        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory());

        this.mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
    }

    private void hideSystemUi() {
        // The flags are combined with bitwise OR into one mask. It hides the status and navigation
        // bars and keeps them hidden in sticky immersive mode. The layout-stable flags stop the
        // content from resizing when the bars reappear.
        this.playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initializePlayer() {
        // The null check makes repeated calls harmless: onStart and onResume can both run this,
        // and only the first builds a player until releasePlayer clears the field.
        if (this.player != null) {
            return;
        }
        try {
            this.player = new ExoPlayer.Builder(this).build();

            this.loadMedia(Uri.parse(this.videoUrl));

            this.playerView.setPlayer(this.player);
            this.playerView.onResume();

            // The true argument resets playback to the start of the new source.
            this.player.setMediaSource(this.mediaSource, true);
            this.player.prepare();
            
            // Playback starts on its own only when the VIDEO_TUTORIAL_FAVORITOS extra is true;
            // otherwise the player is prepared and waits for the user.
            if (this.getIntent().getExtras() != null && this.getIntent().getExtras().getBoolean("VIDEO_TUTORIAL_FAVORITOS")) {
                this.player.setPlayWhenReady(true);
            }
        } catch (Exception ignored) { }
    }

    private void releasePlayer() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    private final View.OnClickListener closeListener = this::onCloseClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getIntent().getExtras() != null) {
            this.videoUrl = this.getIntent().getExtras().getString("URL_VIDEO_PROMOCIONES", "");
        }

        this.setContentView(ViewIds.activityPromocionesVideo);

        this.playerView = (PlayerView) this.findViewById(ResourceIds.videoPlayerView);

        View closeButton = this.findViewById(ResourceIds.closeButton);
        closeButton.setOnClickListener(this.closeListener);

        RootDetector.guardUnsafeDevice(this, this::initializePlayer);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.hideSystemUi();
        RootDetector.guardUnsafeDevice(this, this::initializePlayer);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.releasePlayer();
    }
}
