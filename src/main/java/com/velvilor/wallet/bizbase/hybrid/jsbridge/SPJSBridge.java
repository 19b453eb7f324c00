/*
 * Exposes methods that page JavaScript calls through a WebView JavaScript interface. Most calls
 * only forward a fixed event name, with an optional string payload, to the callback given at
 * construction, and the callback's implementation decides what each event does. Others answer
 * directly with user and device details as JSON, the host channel, a signature or a version
 * string. push and pop open a url or finish the activity.
 */
package com.velvilor.wallet.bizbase.hybrid.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.pay.pay.util.SPSignUtils;

import org.json.JSONObject;

public class SPJSBridge {
    private Activity mActivity;
    /**
     * Receives each forwarded event name and payload. The event names are the contract with its
     * implementation, so renaming one here breaks that handler.
     */
    private SPIJSEventCallback callback;

    public SPJSBridge(Activity mActivity, SPIJSEventCallback callback) {
        this.mActivity = mActivity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void verifyIdentity() {
        callback.event("certification", null);
    }

    @JavascriptInterface
    public void verifyMoreBankCard() {
        callback.event("add_card", null);
    }

    @JavascriptInterface
    public void verifyPhoneNum() {
        callback.event("authentication_phone", null);
    }

    /**
     * User and token fields are added only when a user is logged in, while host and device fields
     * are added in every case. If any step throws, the exception is printed and an empty string is
     * returned instead of JSON.
     */
    @JavascriptInterface
    public String getUserInfo() {
        try {
            JSONObject json = new JSONObject();
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                json.put("uhId", user.getUhid());
                json.put("uhid", user.getUhid());
                json.put("wallet_token", user.getThirdToken());
                json.put("wifi_token", user.getOutToken());
                json.put("outToken", user.getOutToken());
                json.put("lxToken", SPHostAppServiceProxy.getInstance().getZenmenExtraProperty("extra_lianxin_token"));
                json.put("lxDev", SPHostAppInfoHelper.getLXEnv());
                json.put("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
            }
            json.put("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
            json.put("sourceApp", SPHostAppInfoHelper.getAppId());
            json.put("dhId", SPHostAppServiceProxy.getInstance().getDhid());
            json.put("deviceInfo", SPHostAppServiceProxy.getInstance().getDhid());
            json.put("app_os_type", "Android");
            json.put("imei", SPHostAppServiceProxy.getInstance().getIMEI());
            json.put("wifiAppId", SPHostAppInfoHelper.getTokenAppId());
            json.put("app_device_info", SPHostAppServiceProxy.getInstance().getMacAddress());
            json.put("os_version", android.os.Build.VERSION.RELEASE);
            json.put("app_id", SPHostAppInfoHelper.getAppletId());
            // Same literal as getVersion returns, so change both together.
            json.put("app_version", "5.0.1");
            json.put("brand", Build.BRAND); //手机厂商
            json.put("model", Build.MODEL); //手机型号
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public void cardUnbind() {
        callback.event("unbind_card", null);
    }

    @JavascriptInterface
    public void closeUnbind() {
        callback.event("unbind_close", null);
    }

    @JavascriptInterface
    public void openWebPageForWifiBrower(String webUrl) {
        // The payload is the url exactly as the page passed it.
        callback.event("open_wifi_browser", webUrl);
    }

    @JavascriptInterface
    public String getWIFIChannel() {
        return SPHostAppServiceProxy.getInstance().getChannelId();
    }

    /**
     * Null or empty urls are ignored. Urls starting with http go to SPWebUtil.startBrowser, those
     * starting with wifikey go to the system as a VIEW intent, and any other scheme does nothing.
     */
    @JavascriptInterface
    public void push(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            SPWebUtil.startBrowser(mActivity, url);
        } else if (url.startsWith("wifikey")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void pop() {
        // Finishes the hosting activity, and does nothing when none was supplied.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void checkPassword() {
        callback.event("check_pwd", null);
    }

    @JavascriptInterface
    public void closeBrowser() {
        callback.event("close_browser", null);
    }

    @JavascriptInterface
    public void authLogin() {
        callback.event("auth_login", null);
    }

    @JavascriptInterface
    public void getParms(String parms) {
        // The page's parameter string is forwarded unparsed.
        callback.event("get_parms", parms);
    }

    @JavascriptInterface
    public void notifyResult(String orderNo, String quickSign) {
        StringBuffer stringBuffer = new StringBuffer();
        // Joins both values with '&' into one payload, so order number "A1" and sign flag "1"
        // arrive as "A1&1". A null value is appended as the text "null".
        stringBuffer.append(orderNo).append("&").append(quickSign);
        callback.event("notify_result", stringBuffer.toString());
    }

    @JavascriptInterface
    public void agree() {
        callback.event("real_name_agree", null);
    }

    @JavascriptInterface
    public String sign(String string, String inSignMethod) {
        // Hands the string and the named method to SPSignUtils and returns its result unchanged to
        // the page.
        return SPSignUtils.sign(string, inSignMethod);
    }

    @JavascriptInterface
    public String getVersion() {
        return "5.0.1";
    }
}
