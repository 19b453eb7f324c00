package com.velvilor.wallet.framework.widget.virtualkeyboard;

/**
 * The layout of the in-app keyboard: digits plus "." (amounts), plus "X" (ID numbers) or digits
 * only (card and phone numbers).
 */
public enum SPVirtualKeyBoardFlag {
    DECIMAL("."),
    ID("X"),
    BANKCARD("");

    private final String mExtraKey;

    SPVirtualKeyBoardFlag(String extraKey) {
        mExtraKey = extraKey;
    }

    public String getExtraKey() {
        return mExtraKey;
    }
}
