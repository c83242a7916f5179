/*
 * Stand-in for ExoPlayer 2's MediaSource (no ExoPlayer artifact is served to this build).
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {

    MediaItem getMediaItem();
}
