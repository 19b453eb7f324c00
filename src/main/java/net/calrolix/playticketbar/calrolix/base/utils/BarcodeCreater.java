/*
 * Turns text into black-and-white QR or Code 128 bitmaps with ZXing. Every public method ends in
 * encode, which returns null for null or empty content and when ZXing rejects the input.
 * createQRCode can then paint a logo over the middle of the result, and createImage just forwards
 * to it.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码/条形码图片
 */
public class BarcodeCreater {

    /**
     * 二维码，logo 不为空时画在中间（占 1/5 宽）
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, width, height);
        if (bitmap != null && logo != null) {
            // The logo is a fifth of the requested width and keeps its aspect ratio: width 500 and
            // a 200×100 logo give 100×50.
            int size = width / 5;
            // The max guards against a zero-width logo dividing by zero.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            // encode creates its bitmap mutable, so a Canvas can draw on it directly.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * 二维码（同 createQRCode）
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        return createQRCode(content, width, height, logo);
    }

    /**
     * @param type 1 条形码（Code 128），2 二维码
     */
    public static Bitmap encode2dAsBitmap(String content, int width, int height, int type) {
        // Any type other than 1 gives a QR code.
        return encode(content, type == 1 ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE, width, height);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet-zone margin of one module keeps the white border thin.
        hints.put(EncodeHintType.MARGIN, 1);
        if (format == BarcodeFormat.QR_CODE) {
            // Level H restores about 30% of damaged codewords, which lets a centered logo cover
            // part of the code.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            // One ARGB pixel per matrix cell, stored row by row at y * w + x.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.e("生成二维码失败：" + e);
            return null;
        }
    }
}
