// Stand-in for okhttp-utils' OkHttpUtils: one shared OkHttp 3 client and the start of a POST request, written from its callers.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** Callbacks run on the main thread. */
    public static Handler getDelivery() {
        return MAIN;
    }
}
