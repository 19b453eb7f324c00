/*
 * Turns a successful HTTP response into its raw body bytes; subclasses still handle the outcome
 * callbacks.
 */
package net.calrolix.playticketbar;

import com.lzy.okhttputils.callback.AbsCallback;

import okhttp3.Response;

/**
 * 上传结果取原始字节
 */
public abstract class byteSaveCallback extends AbsCallback<byte[]> {

    @Override
    public byte[] convertSuccess(Response response) throws Exception {
        return response.body().bytes();
    }
}
