package com.velvilor.wallet.pay.business;

/**
 * Actions that start a payment in the wallet.
 */
public final class SPpayConstants {
    /** A merchant app pays (extras "param" PreOrderRespone and "request" CashierRequest). */
    public static final String NEW_PAY_ACTION = "com.openpay.action.NEW_PAY";
    /** A web page pays (extras "param" PreOrderRespone and "callback"). */
    public static final String NEW_PAY_H5_ACTION = "com.openpay.action.NEW_PAY_H5";
    /** A wallet page pays: the same handling as a web page's payment. */
    public static final String SDP_PAY_H5_ACTION = NEW_PAY_H5_ACTION;
    public static final String SEND_PAY_REQ_ACTION = "com.openpay.action.SEND_PAY_REQ";
    public static final String AUTH_PAY_ACTION = "com.openpay.action.AUTH_PAY";
    public static final String IAP_PAY_ACTION = "com.openpay.action.IAP_PAY";
    /** Signing a payment agreement on a wallet page (extra "wb_url" or "ext" {"wb_url"}). */
    public static final String AUTO_SIGN_PAY = "com.openpay.action.AUTO_SIGN";
    /** A face check (extra "ext" {"bioassayTicket", "activeFn"}). */
    public static final String FACE_LIVE = "com.openpay.action.FACE_LIVE";
}
