/*
 * Crops a Glide image to fill the target size, as CenterCrop does, then redraws it with rounded
 * corners. The corner radius is given in dp and turned into pixels with the system display
 * density. transform runs the parent crop first and passes the result to roundCrop, which paints
 * it through a clamped shader inside a rounded rectangle of the same size. The pixel radius goes
 * into the disk cache key, so images with different radii are cached separately.
 */
package net.calrolix.playticketbar.calrolix.find;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {

    /**
     * Radius in pixels, not dp; for example, 4 dp on a density-2 screen gives 8.0.
     */
    private float radius = 0.0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Glide使用的dp转换
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the cropped size when the pool has one, and creates a new one
        // only when it returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 关键代码，这里指定圆角的地方。
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key joins the class name and the pixel radius, so an 8.0 radius and a 12.0 radius
        // never share a cached entry.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
