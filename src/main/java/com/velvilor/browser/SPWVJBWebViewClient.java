/*
 * Joins a WebView to a two-way message bridge. The constructor turns on JavaScript, exposes
 * BridgeInterface under INTERFACE_NAME and registers the wallet handlers, and onPageFinished
 * injects BRIDGE_SCRIPT as the page side. A page message arrives through BridgeInterface.send, is
 * posted to the main thread and goes to processMessage, which either completes a pending Java
 * callback or runs the named handler. Calls that start on the Java side go out through callHandler
 * and dispatchToPage. mUniqueId and mResponseCallbacks link each outgoing call to the page's later
 * reply.
 */
package com.velvilor.browser;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvilor.browser.jsbridge.SPHybridInterface;
import com.velvilor.browser.jsbridge.handler.SPAlertHandler;
import com.velvilor.browser.jsbridge.handler.SPDropDownHandler;
import com.velvilor.browser.jsbridge.handler.SPGetUserInfoHandler;
import com.velvilor.browser.jsbridge.handler.SPGetWalletInfoHandler;
import com.velvilor.browser.jsbridge.handler.SPHandlerList;
import com.velvilor.browser.jsbridge.handler.SPLoadingHandler;
import com.velvilor.browser.jsbridge.handler.SPLoginHandler;
import com.velvilor.browser.jsbridge.handler.SPPayHandler;
import com.velvilor.browser.jsbridge.handler.SPPopHandler;
import com.velvilor.browser.jsbridge.handler.SPPushHandler;
import com.velvilor.browser.jsbridge.handler.SPSetLeftBtnHandler;
import com.velvilor.browser.jsbridge.handler.SPSetRightBtnHandler;
import com.velvilor.browser.jsbridge.handler.SPSetTitleHandler;
import com.velvilor.browser.jsbridge.handler.SPShortcutHandler;
import com.velvilor.browser.jsbridge.handler.SPToastHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page-native bridge of the wallet browser. A page calls
 * WebViewJavascriptBridge.callHandler(name, data, callback) (the script is added when a page
 * finishes loading); the message reaches the native handler of that name (SPHandlerList), whose
 * answer goes back to the callback. callHandler here calls the page's handlers the same way.
 * Messages are JSON: {handlerName, data, callbackId} one way, {responseId, responseData} back.
 */
public abstract class SPWVJBWebViewClient extends WebViewClient implements SPHybridInterface {
    /** The JS object the page's bridge posts its messages to. */
    public static final String INTERFACE_NAME = "WVJBInterface";
    /**
     * The script returns at once if the bridge object already exists, so injecting it again keeps
     * the callbacks that are still pending. A message with responseId completes and deletes the
     * page's stored callback. Any other message runs the page handler it names, and that handler's
     * answer is sent back only when the message carried a callbackId.
     */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},id=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){m.callbackId='cb_'+(++id);callbacks[m.callbackId]=cb;}"
            + "window." + INTERFACE_NAME + ".send(JSON.stringify(m));},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var h=handlers[m.handlerName];if(h){h(m.data,function(r){if(m.callbackId){"
            + "window." + INTERFACE_NAME + ".send(JSON.stringify({responseId:m.callbackId,responseData:r}));}});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    protected final WebView mWebView;
    private final WVJBHandler mDefaultHandler;
    /**
     * Keyed by handler name; registering a name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> mHandlers = new HashMap<>();
    /**
     * Callbacks waiting for a page reply, keyed by the callbackId that was sent. An entry is
     * removed when its reply arrives and stays for as long as no reply comes.
     */
    private final Map<String, WVJBResponseCallback> mResponseCallbacks = new HashMap<>();
    /**
     * BridgeInterface posts through this handler so that processMessage and the handlers run on
     * the main thread instead of the thread that called send.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pre-incremented before use, so the first Java-side id is "java_cb_1".
     */
    private long mUniqueId;

    /**
     * Handlers kept in fields can be reached through the getters below; the others are held only
     * by mHandlers.
     */
    private final SPAlertHandler mAlertHandler = new SPAlertHandler(this);
    private final SPGetUserInfoHandler mGetUserInfoHandler = new SPGetUserInfoHandler(this);
    private final SPGetWalletInfoHandler mGetWalletInfoHandler = new SPGetWalletInfoHandler(this);
    private final SPLoginHandler mLoginHandler = new SPLoginHandler(this);
    private final SPPayHandler mPayHandler = new SPPayHandler(this);
    private final SPPushHandler mPushHandler = new SPPushHandler(this);
    private final SPShortcutHandler mShortcutHandler = new SPShortcutHandler(this);

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public SPWVJBWebViewClient(WebView webView, WVJBHandler defaultHandler) {
        mWebView = webView;
        mDefaultHandler = defaultHandler;
        // Both the injected script and every evaluateJavascript call need JavaScript to be on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BridgeInterface(), INTERFACE_NAME);
        // Names come from SPHandlerList; a later registerHandler call with the same name overrides
        // any of these defaults.
        registerHandler(SPHandlerList.ALERT, mAlertHandler);
        registerHandler(SPHandlerList.DROP_DOWN_REFRESH, new SPDropDownHandler(this));
        registerHandler(SPHandlerList.GET_USER_INFO, mGetUserInfoHandler);
        registerHandler(SPHandlerList.GET_WALLET_INFO, mGetWalletInfoHandler);
        registerHandler(SPHandlerList.LOADING, new SPLoadingHandler(this));
        registerHandler(SPHandlerList.LOGIN, mLoginHandler);
        registerHandler(SPHandlerList.PAY, mPayHandler);
        registerHandler(SPHandlerList.POP, new SPPopHandler(this));
        registerHandler(SPHandlerList.PUSH, mPushHandler);
        registerHandler(SPHandlerList.SET_LEFT_BTN, new SPSetLeftBtnHandler(this));
        registerHandler(SPHandlerList.SET_RIGHT_BTN, new SPSetRightBtnHandler(this));
        registerHandler(SPHandlerList.SET_TITLE, new SPSetTitleHandler(this));
        registerHandler(SPHandlerList.SHORT_CUT, mShortcutHandler);
        registerHandler(SPHandlerList.TOAST, new SPToastHandler(this));
    }

    public void registerHandler(String name, WVJBHandler handler) {
        mHandlers.put(name, handler);
    }

    public void callHandler(String name) {
        callHandler(name, null, null);
    }

    public void callHandler(String name, Object data) {
        callHandler(name, data, null);
    }

    /** Calls the page's handler of that name; its answer goes to the callback. */
    public void callHandler(String name, Object data, WVJBResponseCallback callback) {
        // Example: callHandler("a", "x", cb) sends {handlerName:"a", data:"x",
        // callbackId:"java_cb_1"}, and cb runs when the page answers with responseId "java_cb_1".
        // The callback is stored before the message is dispatched.
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            // A null data is left out of the message instead of being sent as null.
            if (data != null) {
                message.put("data", data);
            }
            if (callback != null) {
                String callbackId = "java_cb_" + (++mUniqueId);
                mResponseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            // JSONObject.put throws only for a null name or a non-finite number; such a failure is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        dispatchToPage(message);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every load, because each navigation gives the page a new window without the
        // bridge object.
        view.evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    /** Handles one message from the page (main thread). */
    void processMessage(String messageJson) {
        final JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            // Text that is not a JSON object is dropped without any reply.
            return;
        }
        // A message with responseId is the page's answer to an earlier callHandler. It is consumed
        // here and never reaches a handler.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            // Removing the entry means each callback runs at most once; a reply with an unknown or
            // already used id is ignored.
            WVJBResponseCallback callback = mResponseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        // The page wants an answer only when it sent a callbackId. Without one the handler gets a
        // null callback, so a handler must check for null before answering.
        WVJBResponseCallback responder = callbackId == null ? null : new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                // The answer echoes the page's callbackId as responseId, which the injected script
                // uses to find its stored callback and delete it.
                dispatchToPage(response);
            }
        };
        // optString without a fallback gives "" when handlerName is absent, so such a message
        // looks up "".
        WVJBHandler handler = mHandlers.get(message.optString("handlerName"));
        if (handler == null) {
            // Names with no registered handler fall back to the default handler given to the
            // constructor.
            handler = mDefaultHandler;
        }
        // When no handler matches and the default is null, the message is dropped and the page's
        // callback never fires.
        if (handler != null) {
            handler.request(message.opt("data"), responder);
        }
    }

    private void dispatchToPage(JSONObject message) {
        // JSONObject.toString produces JSON text, which is also a valid JavaScript object literal,
        // so it is inserted directly as the argument.
        mWebView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + message + ");", null);
    }

    public SPAlertHandler getAlertHandler() {
        return mAlertHandler;
    }

    public SPGetUserInfoHandler getGetUserInfoHandler() {
        return mGetUserInfoHandler;
    }

    public SPGetWalletInfoHandler getGetWalletInfoHandler() {
        return mGetWalletInfoHandler;
    }

    public SPLoginHandler getLoginHandler() {
        return mLoginHandler;
    }

    public SPPayHandler getPayHandler() {
        return mPayHandler;
    }

    public SPPushHandler getPushHandler() {
        return mPushHandler;
    }

    public SPShortcutHandler getShortcutHandler() {
        return mShortcutHandler;
    }

    /** What the page posts to (JS thread); each message is handled on the main thread. */
    class BridgeInterface {
        @JavascriptInterface
        public void send(final String messageJson) {
            // Only the message text crosses threads; it is parsed and handled later on the main
            // looper.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    processMessage(messageJson);
                }
            });
        }
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }
}
