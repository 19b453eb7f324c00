package com.velvilor.wallet.home.code.source;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws pay codes as QR and bar code images; an empty or unencodable code gives null.
 */
public final class SPCodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        return createBarCode(content, SPBarcodeFormat.QR_CODE, size, size, null, false);
    }

    /**
     * @param logo   drawn in the middle of the code when given
     * @param margin whether the code keeps its quiet zone around it
     */
    public static Bitmap createBarCode(String content, SPBarcodeFormat format, int width, int height, Bitmap logo, boolean margin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin ? 4 : 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format.mFormat, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(withLogo).drawBitmap(logo, (w - logo.getWidth()) / 2f, (h - logo.getHeight()) / 2f, null);
            return withLogo;
        }
        return bitmap;
    }
}
