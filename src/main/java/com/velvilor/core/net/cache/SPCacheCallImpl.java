/*
 * loadAsync reads the file at mFilePath on SPThreadPoolManager's pool and parses it into the class
 * named by the callback's type argument. It then posts the outcome to the main handler: onCache
 * with the parsed value, or onFail with CODE_NO_CACHE. A missing file, a read error, a parse
 * exception and a null parse result all end in that same onFail call.
 */
package com.velvilor.core.net.cache;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPAsyncUtil;
import com.velvilor.core.util.SPJsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a cached JSON answer from a file on the wallet pool and hands it, parsed, to the callback
 * on the main thread.
 */
public class SPCacheCallImpl<T> {
    public static final String CODE_NO_CACHE = "-100";
    private final String mFilePath;
    private final Object mTag;

    public SPCacheCallImpl(String filePath, Object tag) {
        mFilePath = filePath;
        mTag = tag;
    }

    public void loadAsync(final SPGenericCacheCallback<T> callback) {
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                T result = null;
                try {
                    File file = new File(mFilePath);
                    // A missing path or a directory skips the read and leaves the result null.
                    if (file.isFile()) {
                        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        // T is erased at run time, so this cast checks nothing here; a wrong type
                        // only fails later, where the value is used as T.
                        result = (T) SPJsonUtil.fromJson(text, cachedClass(callback.getClass()));
                    }
                } catch (IOException | RuntimeException e) {
                    result = null;
                }
                final T cached = result;
                SPAsyncUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (cached != null) {
                            callback.onCache(cached, mTag);
                        } else {
                            callback.onFail(new SPError(CODE_NO_CACHE, "no cache: " + mFilePath), mTag);
                        }
                    }
                });
            }
        });
    }

    /**
     * Finds the type argument the same way as the network callback. An argument that is itself
     * parameterized, such as List<Foo>, is skipped and the search moves up, ending at Object.
     */
    private static Class<?> cachedClass(Class<?> cls) {
        for (; cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }
}
