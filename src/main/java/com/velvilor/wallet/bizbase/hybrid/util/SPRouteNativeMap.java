/*
 * A static table from a route's host name to the wallet screen class it opens. It is filled once
 * when the class loads.
 */
package com.velvilor.wallet.bizbase.hybrid.util;

import android.net.Uri;

import com.velvilor.wallet.charge_transfer_withdraw.activity.SPDepositActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPTransferActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPWithdrawActivity;
import com.velvilor.wallet.home.activity.SPHomeMoreActivity;
import com.velvilor.wallet.home.activity.SPRemainActivity;
import com.velvilor.wallet.home.code.activity.SPQRCodeActivity;
import com.velvilor.wallet.home.code.activity.SPVerifyPasswordActivity;
import com.velvilor.wallet.home.setting.SPSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet screens that pages and entries open by route: sdppay://&lt;name&gt;?k=v...
 */
public final class SPRouteNativeMap {
    /**
     * Keys are compared exactly, so "homeMore" matches but "homemore" does not. The table is
     * written only in the static block.
     */
    private static final Map<String, Class> ROUTES = new HashMap<>();

    static {
        ROUTES.put("deposit", SPDepositActivity.class);
        ROUTES.put("withdraw", SPWithdrawActivity.class);
        ROUTES.put("transfer", SPTransferActivity.class);
        ROUTES.put("remain", SPRemainActivity.class);
        ROUTES.put("homeMore", SPHomeMoreActivity.class);
        ROUTES.put("setting", SPSettingActivity.class);
        ROUTES.put("verifyPassword", SPVerifyPasswordActivity.class);
        ROUTES.put("qrcode", SPQRCodeActivity.class);
    }

    /** The screen of the route, or null for an unknown one. */
    public static Class getNativeClass(String url) {
        return ROUTES.get(Uri.parse(url).getHost());
    }
}
