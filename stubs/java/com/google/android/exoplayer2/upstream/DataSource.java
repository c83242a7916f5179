/*
 * Stand-in for ExoPlayer 2's DataSource (no ExoPlayer artifact is served to this build).
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
