/*
 * An ImageView that accepts GIF bytes, shows the first decoded frame and records that frame's
 * size.
 */
package com.velvilor.imageloader.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that also takes GIF data; it shows the first frame.
 */
public class SPGifImageView extends ImageView {
    private int mGifWidth;
    private int mGifHeight;

    public SPGifImageView(Context context) {
        super(context);
    }

    public SPGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifData(byte[] gif) {
        Bitmap frame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        // On a failed decode, the previous image and recorded size are kept; the size is 0 by 0
        // until the first success.
        if (frame != null) {
            mGifWidth = frame.getWidth();
            mGifHeight = frame.getHeight();
            setImageBitmap(frame);
        }
    }

    public int getGifWidth() {
        return mGifWidth;
    }

    public int getGifHeight() {
        return mGifHeight;
    }
}
