package com.velvilor.wallet.pay.common.manager;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

import java.io.Serializable;

/**
 * Reads the order out of the intents that start a payment.
 */
public final class SPPayCommonHelper {
    /** Scheme of the wallet's pay links: sdppay://pay?prepayId=...&payResult=... */
    private static final String DEEP_LINK_SCHEME = "sdppay";

    public static PreOrderRespone getDataFromH5(Intent intent) {
        Serializable param = intent.getSerializableExtra("param");
        return param instanceof PreOrderRespone ? (PreOrderRespone) param : null;
    }

    public static Serializable getPayParmsFromMerchant(Intent intent) {
        return intent.getSerializableExtra("param");
    }

    /** "from_deep_link" when the intent is a pay link, else null. */
    public static String getDeepLink(Intent intent) {
        Uri data = intent.getData();
        return data != null && DEEP_LINK_SCHEME.equals(data.getScheme()) && "pay".equals(data.getHost()) ? "from_deep_link" : null;
    }

    /** The order of a pay link, from its query parameters (prepayId, merchantNo, payResult...). */
    public static PreOrderRespone getPreOrderRespone(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        JsonObject fields = new JsonObject();
        for (String name : data.getQueryParameterNames()) {
            fields.addProperty(name, data.getQueryParameter(name));
        }
        return new Gson().fromJson(fields, PreOrderRespone.class);
    }
}
