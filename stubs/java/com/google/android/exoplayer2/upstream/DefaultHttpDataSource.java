/*
 * Stand-in for ExoPlayer 2's DefaultHttpDataSource (no ExoPlayer artifact is served to this
 * build): the media is read over HTTP by the platform's player.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource implements DataSource {

    private DefaultHttpDataSource() {
    }

    public static final class Factory implements DataSource.Factory {

        public Factory() {
        }
    }
}
