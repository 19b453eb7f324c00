/*
 * Fetches image bytes with OkHttp on the shared pool, keeps them by URL in a memory LRU cache, and
 * turns them into a Bitmap or raw GIF bytes on the main thread. getImage is the entry point, and
 * the bindImageToView overloads build on it to fill an ImageView, handing GIF bytes to
 * SPGifImageView when the view is one. load does the cache and network work off the main thread;
 * toImage decodes on it.
 */
package com.velvilor.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPAsyncUtil;
import com.velvilor.imageloader.gif.SPGifImageView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads images (kept in a small memory cache) and puts them into views. Callbacks run on the
 * main thread with a Bitmap, the GIF bytes for GIF images, or null when the download failed.
 */
public final class SPEasyImageLoader {
    private static final SPEasyImageLoader INSTANCE = new SPEasyImageLoader();
    private final OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    /**
     * The cache is sized in bytes through sizeOf and holds up to 4 MiB of raw downloads, evicting
     * the least recently used first. Bytes are cached before decoding, so data that later fails to
     * decode stays cached too.
     */
    private final LruCache<String, byte[]> mCache = new LruCache<String, byte[]>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static SPEasyImageLoader getInstance() {
        return INSTANCE;
    }

    public void getImage(final String url, final IImageCallback callback) {
        // An empty or null URL is answered at once, on the caller's thread, not later on the main
        // thread.
        if (TextUtils.isEmpty(url)) {
            callback.onImageResponse(null);
            return;
        }
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This runs on a pool thread because load blocks on the network call.
                final byte[] data = load(url);
                SPAsyncUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null from load and an undecodable body both reach the callback as
                        // null.
                        callback.onImageResponse(toImage(data));
                    }
                });
            }
        });
    }

    public void bindImageToView(String url, ImageView view) {
        bindImageToView(url, view, 0, 0, null);
    }

    public void bindImageToView(String url, ImageView view, int defaultRes, int errorRes) {
        bindImageToView(url, view, defaultRes, errorRes, null);
    }

    /** Shows defaultRes until the image arrives, errorRes (when given) if it cannot be had. */
    public void bindImageToView(final String url, final ImageView view, int defaultRes, final int errorRes, final IImageCallback callback) {
        // A value of 0 means no placeholder, and the same holds for errorRes below.
        if (defaultRes != 0) {
            view.setImageResource(defaultRes);
        }
        getImage(url, new IImageCallback() {
            @Override
            public void onImageResponse(Object image) {
                if (image instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) image);
                } else if (image instanceof byte[] && view instanceof SPGifImageView) {
                    ((SPGifImageView) view).setGifData((byte[]) image);
                } else if (image instanceof byte[]) {
                    // Only GIF bytes arrive as byte[], so a plain ImageView gets their decoded
                    // first frame instead.
                    Bitmap frame = BitmapFactory.decodeByteArray((byte[]) image, 0, ((byte[]) image).length);
                    if (frame != null) {
                        view.setImageBitmap(frame);
                    } else if (errorRes != 0) {
                        view.setImageResource(errorRes);
                    }
                } else if (image == null && errorRes != 0) {
                    view.setImageResource(errorRes);
                }
                // The caller's callback gets the same object as the view, after the view has been
                // updated.
                if (callback != null) {
                    callback.onImageResponse(image);
                }
            }
        });
    }

    private byte[] load(String url) {
        byte[] cached = mCache.get(url);
        if (cached != null) {
            return cached;
        }
        // The call is synchronous, and try-with-resources closes the response and its body on
        // every path.
        try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // Non-2xx answers and empty bodies are not cached, so the next request for the URL
            // goes to the network again.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] data = response.body().bytes();
            mCache.put(url, data);
            return data;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Object toImage(byte[] data) {
        if (data == null) {
            return null;
        }
        // GIF is recognised only by the leading "GIF" signature, and the data must be at least
        // four bytes long.
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return data;
        }
        // Gives null when BitmapFactory cannot decode the bytes.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public interface IImageCallback {
        void onImageResponse(Object image);
    }
}
