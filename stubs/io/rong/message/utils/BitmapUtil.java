// Stand-in for the IM SDK's BitmapUtil: a blurred, scaled-down copy of a bitmap (box blur), written from its callers.
package io.rong.message.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapUtil {

    /** Scales the bitmap by scale, then box-blurs it with the given radius in pixels. */
    public static Bitmap getBlurryBitmap(Context context, Bitmap source, float radius, float scale) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(radius));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -r; dx <= r; dx++) {
                        int p = in[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        a += p >>> 24;
                        red += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
