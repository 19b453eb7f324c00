package com.velvilor.wallet.common.walletsdk_common.common;

import java.io.Serializable;

/**
 * What a merchant app adds to its pay request: how it hears the result and its signed extras.
 */
public class CashierRequest implements Serializable {
    private String mPackage;
    private String scheme;
    private String isRedpacket;
    private String timestamp;
    private String sign;
    private String ext;
    private String mext;

    public String getmPackage() {
        return mPackage;
    }

    public String getScheme() {
        return scheme;
    }

    public String getIsRedpacket() {
        return isRedpacket;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getExt() {
        return ext;
    }

    public String getMext() {
        return mext;
    }
}
