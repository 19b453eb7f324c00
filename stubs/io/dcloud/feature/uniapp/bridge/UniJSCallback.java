// Stand-in for the uni-app host's UniJSCallback: hands a result back to the calling script, written from its callers.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /** Sends the result; the callback is released afterwards. */
    void invoke(Object data);

    /** Sends the result and keeps the callback for later results. */
    void invokeAndKeepAlive(Object data);
}
