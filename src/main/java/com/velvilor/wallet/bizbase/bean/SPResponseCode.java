/*
 * Names the server result states that screens react to. getCode gives the text to compare with a
 * response's resultCode. SUCCESS is "0", which is also the text that
 * SPBaseNetResponse.isSuccessful accepts.
 */
package com.velvilor.wallet.bizbase.bean;

/**
 * Result codes of the wallet server that the screens act on.
 */
public enum SPResponseCode {
    SUCCESS("0"),
    PAY_PWD_ERROR("10020"),
    PAY_PWD_LOCKED("10021"),
    ACCOUNT_LOCKED_CONTACT_SERVICE("10030"),
    CARDNO_ERROR("10040"),
    NOT_SUPPORT_BIND_HPS("10041"),
    HPS_VALIDCODE_ERROR("10050"),
    MAS_CODE_8("10051"),
    MAS_CODE_17("10052"),
    RISK_UPLOAD_PHOTOCOPY("10060"),
    RISK_NO_TRADED("10061"),
    RISK_REAL_AUTH("10062"),
    RISK_APPLY_UNFREEZE("10063"),
    RISK_AUDIT_PHOTOCOPY("10064"),
    RISK_CHECK_LIVE("10065");

    private final String mCode;

    SPResponseCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
