/*
 * Records cashier analytics events through one shared instance. selectCouponDot sends a
 * "SelectCoupon" event carrying where the choice came from, the voucher and a count.
 */
package com.velvilor.wallet.pay.pay.manager;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The cashier's events.
 */
public final class SPNewPayCatHelper {
    private static final SPNewPayCatHelper INSTANCE = new SPNewPayCatHelper();

    public static SPNewPayCatHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Values go in unchanged, so null arguments become null properties.
     */
    public void selectCouponDot(Context context, String from, String voucher, String count) {
        Map<String, String> props = new HashMap<>();
        props.put("from", from);
        props.put("voucher", voucher);
        props.put("count", count);
        SPAnalyUtils.addEvent(context, "SelectCoupon", props, 3);
    }
}
