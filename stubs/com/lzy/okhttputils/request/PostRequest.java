// Stand-in for okhttp-utils' PostRequest: a multipart POST of text and file params sent through OkHttp 3, written from its callers.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final Map<String, String> textParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        textParams.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    /** Sends the request; the callback hears the result on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        // The body here is always multipart form data. okhttp-utils instead posts a plain
        // form-encoded body when no file params are given, and uses multipart only once a file is
        // added.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : textParams.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            // Every file part is sent as application/octet-stream. The library instead guesses
            // each file's content type from its name.
            body.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        // OkHttp will not build a multipart body that has no parts. So a request with no params
        // still carries one empty field, which the library's form-encoded body would not send.
        if (textParams.isEmpty() && fileParams.isEmpty()) body.addFormDataPart("", "");
        Request request = new Request.Builder().url(url).post(body.build()).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            public void onFailure(final Call call, final IOException e) {
                deliver(new Runnable() {
                    public void run() { callback.onError(call, null, e); }
                });
            }

            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T result = callback.convertSuccess(response);
                    deliver(new Runnable() {
                        public void run() { callback.onSuccess(result, call, response); }
                    });
                } catch (final Exception e) {
                    deliver(new Runnable() {
                        public void run() { callback.onError(call, response, e); }
                    });
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        OkHttpUtils.getDelivery().post(r);
    }
}
