package com.velvilor.wallet.bindcard.bean;

/**
 * The colour of a bank's card page, by bank code.
 */
public enum BankStatusColor {
    ICBC("#C7162E"),
    CCB("#0F4C9B"),
    ABC("#00956D"),
    BOC("#A71E32"),
    CMB("#C8161E"),
    COMM("#1D2088");

    private final String mType;

    BankStatusColor(String color) {
        mType = color;
    }

    /** The colour as #RRGGBB. */
    public String getType() {
        return mType;
    }
}
