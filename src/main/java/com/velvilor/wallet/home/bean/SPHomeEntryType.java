package com.velvilor.wallet.home.bean;

/**
 * Where the wallet home was entered from.
 */
public enum SPHomeEntryType {
    OWN("own"),
    CASH("cash");

    private final String mType;

    SPHomeEntryType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
