// Stand-in for the IM SDK's ImageLoader: shows a local or http(s) image in an ImageView (fetched on a worker thread), written from its callers.
package io.rong.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> memory = new LruCache<>(32);
    /** The Uri each view was last asked to show. */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(final String uri, final ImageView view, final DisplayImageOptions options) {
        wanted.put(view, uri);
        if (TextUtils.isEmpty(uri)) {
            setResource(view, options == null ? 0 : options.imageForEmptyUri);
            return;
        }
        if (uri.startsWith("file://")) {
            // Here a file is decoded at once on the calling thread and at full size, and a failed
            // decode leaves the view empty; the library decodes in the background and shows
            // imageOnFail.
            view.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(uri).getPath()));
            return;
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            view.setImageURI(Uri.parse(uri));
            return;
        }
        Bitmap cached = memory.get(uri);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // With no loading image the view is cleared, whereas the library keeps the old image
        // unless resetViewBeforeLoading is set.
        setResource(view, options == null ? 0 : options.imageOnLoading);
        new Thread(new Runnable() {
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(uri).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                if (result != null && options != null && options.cacheInMemory) memory.put(uri, result);
                main.post(new Runnable() {
                    public void run() {
                        if (!uri.equals(wanted.get(view))) return; // the view shows another image now
                        if (result != null) view.setImageBitmap(result);
                        else setResource(view, options == null ? 0 : options.imageOnFail);
                    }
                });
            }
        }).start();
    }

    private static void setResource(ImageView view, int resId) {
        if (resId != 0) view.setImageResource(resId);
        else view.setImageDrawable(null);
    }
}
