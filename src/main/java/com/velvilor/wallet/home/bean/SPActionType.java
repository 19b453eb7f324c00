package com.velvilor.wallet.home.bean;

/**
 * Actions of the wallet's own screens that home entries start.
 */
public enum SPActionType {
    HOMEMORE("com.openpay.action.HOME_MORE"),
    DEPOSIT("com.openpay.action.DEPOSIT"),
    WITHDRAW("com.openpay.action.WITHDRAW"),
    TRANSFER("com.openpay.action.TRANSFER"),
    REMAIN("com.openpay.action.REMAIN"),
    PAY_CODE("com.openpay.action.PAY_CODE"),
    BILL("com.openpay.action.BILL");

    private final String mAction;

    SPActionType(String action) {
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }
}
