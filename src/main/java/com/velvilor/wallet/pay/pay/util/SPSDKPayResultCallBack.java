/*
 * Ends the running payment. It takes the first payment service in the registry and removes it,
 * broadcasts the code, message and extra infos inside this app, then tells the service's callback
 * and finishes the given activity. The cashier screen calls it with -1 or -3 and a map of details.
 */
package com.velvilor.wallet.pay.pay.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;

import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.pay.pay.service.SPPayService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Ends the running payment: its caller hears the code (0 paid, -3 cancelled, others failed), wallet
 * pages hear it through the app-local "wallet.intent.action.PAY_RESULT" broadcast, and the screen closes.
 */
public final class SPSDKPayResultCallBack {

    public static void payCallBack(Activity activity, int code, String msg, Map<String, String> infos) {
        SparseArray<Object> services = SPServiceHelper.getServiceInstanceArray(SPUniqueBizServiceHelper.SERVICE_KEY_PAYMENT_SERVICE);
        // Takes the first registered payment service. Because it is removed, a second call finds
        // none and only broadcasts and finishes.
        SPPayService service = services.size() > 0 ? (SPPayService) services.valueAt(0) : null;
        if (service != null) {
            SPServiceHelper.removeServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_PAYMENT_SERVICE, service.hashCode());
        }
        Intent result = new Intent("wallet.intent.action.PAY_RESULT");
        result.setPackage(activity.getPackageName());
        result.putExtra("retcode", code);
        result.putExtra("retmsg", msg);
        JSONObject data = new JSONObject();
        try {
            // The infos become the "ext" field of data: a cancel with callback number "0022" gives
            // {"ext":{"callback_number":"0022"}}, and null infos give {"ext":{}}.
            data.put("ext", new JSONObject(infos == null ? new HashMap<String, String>() : infos));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        result.putExtra("data", data.toString());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(result);
        if (service != null && service.getResultCallback() != null) {
            // The callback gets a copy of infos, or null when none were given.
            service.getResultCallback().onResponse(code, msg, infos == null ? null : new HashMap<String, Object>(infos));
        }
        activity.finish();
    }
}
