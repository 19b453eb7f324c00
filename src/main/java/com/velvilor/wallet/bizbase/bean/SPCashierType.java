package com.velvilor.wallet.bizbase.bean;

/**
 * The business a cashier screen serves; the type text is also the bind-card scene.
 */
public enum SPCashierType {
    DEPOSIT("deposit"),
    WITHDRAW("withdraw"),
    TRANSFER("transfer"),
    CALLAPPPAY("callapppay");

    private final String mType;

    SPCashierType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
