/*
 * Stores server answers as files in the "wallet_cache" folder under the app's cache directory, one
 * file per name. clearExpiredCacheFiles removes files whose last change is older than seven days.
 */
package com.velvilor.wallet.bizbase.net.cache;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cached server answers, one file per name in the wallet's cache folder.
 */
public final class SPCacheHelper {
    /** Files older than this are removed by clearExpiredCacheFiles. */
    private static final long EXPIRE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static String getCacheFilePath(String name) {
        // Gives only the path. The folder is created here, but the file is not.
        return new File(cacheDir(), name).getAbsolutePath();
    }

    public static void saveCacheResponse(String name, byte[] data) {
        File file = new File(cacheDir(), name);
        // Overwrites the whole file. An IO failure is logged rather than thrown, so the caller
        // cannot tell that the save failed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            SPLog.w("CACHE", e);
        }
    }

    public static void clearExpiredCacheFiles() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            long now = System.currentTimeMillis();
            for (File f : files) {
                // The limit is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. A file exactly that old
                // is kept.
                if (now - f.lastModified() > EXPIRE_MILLIS) {
                    f.delete();
                }
            }
        }
    }

    private static File cacheDir() {
        File dir = new File(SPContextProvider.getInstance().getApplication().getCacheDir(), "wallet_cache");
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
