package com.oblazo.android.utils;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

/**
 * Decodes the frames of an animated GIF push image (read, getFrameCount, advance, getNextFrame),
 * through Glide's GIF decoder with freshly allocated frame bitmaps.
 */
public class GifDecoder extends StandardGifDecoder {

    public GifDecoder() {
        super(new GifBitmapProvider(new BitmapPoolAdapter()));
    }
}
