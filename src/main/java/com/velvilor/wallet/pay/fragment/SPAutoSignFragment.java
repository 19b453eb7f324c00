/*
 * Turns events from the agreement-signing web page into results for the signing callback held by
 * the hosting SPHybridActivity, then closes the activity. "notify_result" reports success or
 * failure and closes with RESULT_OK. "close_browser" reports a cancel through backKeyCallBack and
 * closes with RESULT_CANCELED. Other events are ignored.
 */
package com.velvilor.wallet.pay.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.SPHybridFragment;

/**
 * The page where a payment agreement is signed: the page's result ("orderNo&quickSign") goes to
 * the signing caller, and leaving the page tells it the user cancelled.
 */
public class SPAutoSignFragment extends SPHybridFragment {

    @Override
    public void event(String event, String param) {
        if ("notify_result".equals(event)) {
            SPWalletInterface.SPIWalletSignCallback callback = signCallback();
            if (callback != null) {
                // Splits at the first "&" only: "A1&Y" succeeds with order "A1", while "A1&N",
                // "A1" alone or an empty param fail with code "-1".
                String[] parts = TextUtils.isEmpty(param) ? new String[0] : param.split("&", 2);
                String quickSign = parts.length > 1 ? parts[1] : "";
                if ("Y".equalsIgnoreCase(quickSign) || "true".equalsIgnoreCase(quickSign)) {
                    callback.onSuccess("0", parts[0]);
                } else {
                    callback.onFail("-1", parts.length > 0 ? parts[0] : "");
                }
            }
            // The page closes even when no callback is attached.
            finishPage(Activity.RESULT_OK);
        } else if ("close_browser".equals(event)) {
            backKeyCallBack();
            finishPage(Activity.RESULT_CANCELED);
        }
    }

    /** The user left the signing page. */
    public void backKeyCallBack() {
        SPWalletInterface.SPIWalletSignCallback callback = signCallback();
        if (callback != null) {
            callback.onFail("-3", "用户取消");
        }
    }

    /**
     * Null when the host is not an SPHybridActivity, and the results are then dropped.
     */
    private SPWalletInterface.SPIWalletSignCallback signCallback() {
        Activity activity = getActivity();
        return activity instanceof SPHybridActivity ? ((SPHybridActivity) activity).spiWalletSignCallback : null;
    }

    private void finishPage(int result) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(result);
            activity.finish();
        }
    }
}
