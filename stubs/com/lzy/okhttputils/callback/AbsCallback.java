// Stand-in for okhttp-utils' AbsCallback: turns a response body into T on the worker thread, then reports on the main thread, written from its callers.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Reads the successful response (worker thread). */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed call, an HTTP error status or a conversion error; response is null when none came. */
    public void onError(Call call, Response response, Exception e) {
        // the default callback ignores failures
    }
}
