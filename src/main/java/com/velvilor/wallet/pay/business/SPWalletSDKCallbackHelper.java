/*
 * Reports a payment result to whatever started the payment. sendWifiBrowser passes it to a web
 * page's callback through the host app's message dispatch. callBackMerchantForAction starts the
 * merchant app by scheme or package. callBackDeepLinkRequest opens a result link with the code and
 * message added. All three share the same JSON of retcode, retmsg and optional ext, and the two
 * launchers log a failed start instead of throwing.
 */
package com.velvilor.wallet.pay.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;

import org.json.JSONObject;

import java.util.Map;

/**
 * Tells whoever started a payment how it ended: a web page (through the host's web messages), a
 * merchant app (its scheme or package) or a pay link's result page.
 */
public final class SPWalletSDKCallbackHelper {
    /** The host's web message that carries a result to a page's callback. */
    public static final int MSG_WEB_RESULT = 128801;

    public static void sendWifiBrowser(int code, String msg, Map result, String callbackName) {
        // Message.obtain takes a message from the system pool rather than allocating a new one.
        Message message = Message.obtain();
        message.what = MSG_WEB_RESULT;
        Bundle bundle = new Bundle();
        // The bundle names the page's callback function and holds the result JSON for it.
        bundle.putString("callback", callbackName);
        bundle.putString("data", resultJson(code, msg, result));
        message.obj = bundle;
        SPHostAppServiceProxy.getInstance().dispatchWebMessage(message);
    }

    /**
     * Chooses the intent in this order: with no scheme but a package, the package's launch intent;
     * with a scheme, a VIEW intent for it; otherwise an empty intent. If the package has no launch
     * intent, the fallback is an empty intent that is still restricted to that package.
     */
    public static void callBackMerchantForAction(Context context, int code, String msg, Map result, String pkg, String scheme, int payChannel) {
        Intent launch = TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(pkg)
                ? context.getPackageManager().getLaunchIntentForPackage(pkg) : null;
        Intent intent = launch != null ? launch
                : TextUtils.isEmpty(scheme) ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        // Setting the package keeps a scheme intent from resolving to another app that handles the
        // same scheme.
        if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg);
        }
        intent.putExtra("retcode", code);
        intent.putExtra("retmsg", msg);
        // The result is sent both as separate retcode and retmsg extras and as one JSON string
        // under "data".
        intent.putExtra("data", resultJson(code, msg, result));
        intent.putExtra("payChannel", payChannel);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    public static void callBackDeepLinkRequest(Context context, int code, String msg, String payResult) {
        // With no result link, nothing is opened.
        if (TextUtils.isEmpty(payResult)) {
            return;
        }
        // The code and message are appended as query parameters after any the link already has.
        Uri uri = Uri.parse(payResult).buildUpon().appendQueryParameter("retcode", String.valueOf(code))
                .appendQueryParameter("retmsg", msg).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /**
     * Builds {"retcode":code,"retmsg":msg}, adding "ext" with the map's entries only when a map is
     * given. For example, code -1 with {"sub_code":X} gives retcode -1 and an ext object holding
     * sub_code.
     */
    private static String resultJson(int code, String msg, Map result) {
        JSONObject json = new JSONObject();
        try {
            json.put("retcode", code);
            json.put("retmsg", msg);
            if (result != null) {
                json.put("ext", new JSONObject(result));
            }
        } catch (org.json.JSONException e) {
            // A put that throws is logged, and the JSON is returned with whatever fields were
            // written before it.
            SPLog.w("Exception", e);
        }
        return json.toString();
    }

    private static void start(Context context, Intent intent) {
        // Any failure to start, such as no app handling the intent, is logged, and the result is
        // then simply not delivered.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }
}
