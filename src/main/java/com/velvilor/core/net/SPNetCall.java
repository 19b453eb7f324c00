/*
 * sendAsync calls onBefore on the caller's thread, runs execute on SPThreadPoolManager's pool, and
 * then posts deliver to the main handler. deliver reaches one of three failures (an IO error, an
 * exception from parse, or an SPINetResponse that is not successful); otherwise the call is a
 * success. It tells SPNetMonitorCenter first, then the callback, and calls onAfter last in every
 * case.
 */
package com.velvilor.core.net;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.manager.SPNetMonitorCenter;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPAsyncUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP exchange with the wallet server, run on the wallet pool; the callback is called on the
 * main thread. An answer that is not successful goes to onFail with its code and message (the
 * parsed answer under NET_RESULT_OBJECT). Outcomes are also reported to SPNetMonitorCenter under
 * the request key.
 */
public class SPNetCall {
    /** The server could not be reached or did not answer properly. */
    public static final String CODE_NET_ERROR = "-1";
    /** The answer could not be read. */
    public static final String CODE_PARSE_ERROR = "-2";
    /** SPError extra: the parsed answer of a request the server refused. */
    public static final String NET_RESULT_OBJECT = "NET_RESULT_OBJECT";

    /**
     * One client shared by every call, so its connection pool is reused: 15 seconds to connect and
     * 30 seconds to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    private final String mUrl;
    private final String mMethod;
    private final Map<String, String> mHeaders;
    private final RequestBody mBody;
    private final Object mTag;
    private final String mRequestKey;

    public SPNetCall(String url, String method, Map<String, String> headers, String body, String contentType,
                     Object tag, String requestKey) {
        mUrl = url;
        mMethod = method;
        mHeaders = headers;
        // With a null body, no request body is built and the content type is never used.
        mBody = body == null ? null : RequestBody.create(MediaType.parse(contentType), body);
        mTag = tag;
        mRequestKey = requestKey;
    }

    public void sendAsync(final SPNetCallback callback) {
        if (callback != null) {
            // onBefore runs synchronously on the calling thread, before the request is queued.
            callback.onBefore(mTag);
        }
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                SPError error = null;
                try {
                    // Only IOException is caught here. execute turns HTTP error statuses into one,
                    // so they also take the CODE_NET_ERROR path.
                    body = execute();
                } catch (IOException e) {
                    SPLog.w("NET", "request failed: " + mUrl + " " + e);
                    error = new SPError(CODE_NET_ERROR, "网络异常，请稍后再试");
                }
                final String answer = body;
                final SPError netError = error;
                // Posting to the main handler means parse, success, fail and onAfter all run on
                // the main thread.
                SPAsyncUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(callback, answer, netError);
                    }
                });
            }
        });
    }

    /** Sends the request on the calling thread and returns the answer's text. */
    public String execute() throws IOException {
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (mHeaders != null) {
            for (Map.Entry<String, String> h : mHeaders.entrySet()) {
                // Headers with null values are skipped instead of being passed to OkHttp.
                if (h.getValue() != null) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
        }
        builder.method(mMethod, mBody);
        // try-with-resources closes the response, which frees its connection, after the body has
        // been read.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            // A status outside 2xx, or a missing body, is treated the same as a network failure.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /**
     * Without a callback nothing is parsed, so the raw text is reported to the monitor as a
     * success.
     */
    private void deliver(SPNetCallback callback, String body, SPError error) {
        SPError failure = error;
        Object result = body;
        if (failure == null && callback != null) {
            try {
                // If parse returns an SPINetResponse whose isSuccessful() is false, that result
                // becomes an SPError with its code and message, and the object is attached under
                // NET_RESULT_OBJECT.
                result = callback.parse(body);
            } catch (RuntimeException e) {
                SPLog.w("NET", e);
                failure = new SPError(CODE_PARSE_ERROR, "数据解析异常");
            }
        }
        if (failure == null && result instanceof SPINetResponse && !((SPINetResponse) result).isSuccessful()) {
            SPINetResponse r = (SPINetResponse) result;
            failure = new SPError(r.getResultCode(), r.getResultMessage());
            failure.putExtra(NET_RESULT_OBJECT, result);
        }
        if (failure == null) {
            // The monitor is told before the callback on both paths, so its listeners see the
            // outcome first.
            SPNetMonitorCenter.getInstance().notifySuccess(mRequestKey, result);
            if (callback != null) {
                callback.success(result, mTag);
            }
        } else {
            SPNetMonitorCenter.getInstance().notifyFail(mRequestKey, failure);
            if (callback != null) {
                callback.fail(failure, mTag);
            }
        }
        if (callback != null) {
            // onAfter runs after both success and failure handling.
            callback.onAfter(mTag);
        }
    }
}
