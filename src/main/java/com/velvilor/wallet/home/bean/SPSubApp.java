package com.velvilor.wallet.home.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A grid entry: an H5 page, a NATIVE action of this app or an APPLET link.
 */
public class SPSubApp implements Serializable {
    public String id;
    public String name;
    public String iconUrl;
    public String subAppType;
    public String subAppTypeUrl;
    /** "WIFI_WEB": the host's browser, else the wallet's. */
    public String h5Type;
    public String needLogin;
    /** "1": a disclaimer of noDutyCompany is shown first. */
    public String noDuty;
    public String noDutyCompany;

    /** Fills in a missing type from the URL: web pages are H5, actions of this app NATIVE, other links APPLET. */
    public static void setSubAppType(SPSubApp subApp) {
        if (subApp == null || !TextUtils.isEmpty(subApp.subAppType) || TextUtils.isEmpty(subApp.subAppTypeUrl)) {
            return;
        }
        String url = subApp.subAppTypeUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            subApp.subAppType = "H5";
        } else if (url.startsWith("com.openpay.action") || url.startsWith("com.wifipay.action")) {
            subApp.subAppType = "NATIVE";
        } else {
            subApp.subAppType = "APPLET";
        }
    }
}
