/*
 * Recolours a bitmap into a copy where every visible pixel takes one given colour and its
 * transparency is kept.
 */
package com.oblazo.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class ImageUtils {
    public  static Bitmap tintBitmap(Bitmap bitmap, String hexColor) {
        Paint paint = new Paint();
        // SRC_IN keeps the source alpha but replaces its colour; parseColor throws on text it
        // cannot parse.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.SRC_IN));
        // A new bitmap of the same size is drawn into, so the input bitmap is left unchanged.
        Bitmap coloredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(coloredBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return coloredBitmap;
    }
}
