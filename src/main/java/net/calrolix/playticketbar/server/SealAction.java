/*
 * Fetches the default conversation with a blocking GET and turns the JSON reply into a
 * DefaultConversationResponse with Gson. Every failure, whether network, missing body or bad JSON,
 * comes out as one HttpException tagged with the method name.
 */
package net.calrolix.playticketbar.server;

import android.content.Context;

import net.calrolix.playticketbar.server.network.http.HttpException;
import net.calrolix.playticketbar.server.response.DefaultConversationResponse;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * IM 服务端接口：同步请求，在后台线程调用
 */
public class SealAction {
    private static final String DEFAULT_CONVERSATION = "http://im.service.example/misc/default_conversation";
    private final Context mContext;

    public SealAction(Context context) {
        mContext = context;
    }

    public DefaultConversationResponse getDefaultConversation() throws HttpException {
        Request request = new Request.Builder().url(DEFAULT_CONVERSATION).get().build();
        // try-with-resources closes the response and its body even when parsing throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), DefaultConversationResponse.class);
        } catch (Exception e) {
            throw new HttpException("getDefaultConversation", e);
        }
    }
}
