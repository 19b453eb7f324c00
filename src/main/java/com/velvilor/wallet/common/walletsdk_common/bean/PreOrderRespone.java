/*
 * Holds a merchant's pre-order as strings and is Serializable so it can be passed in an Intent.
 * Each of CashierRequest's seven getters has a matching setter here, so those fields can be copied
 * over one by one.
 */
package com.velvilor.wallet.common.walletsdk_common.bean;

import java.io.Serializable;

/**
 * An order the merchant created, to be paid in the cashier: its prepay id and merchant, and how the merchant app hears the result (package and scheme, or the page payResult).
 */
public class PreOrderRespone implements Serializable {
    private String prepayId;
    private String merchantNo;
    private String appId;
    private String nonceStr;
    private String timestamp;
    /**
     * The signature is stored and returned as given; this class does no signing or checking.
     */
    private String sign;
    private String ext;
    private String mext;
    private String isRedpacket;
    private String mPackage;
    private String scheme;
    private String payResult;

    public String getPrepayId() {
        return prepayId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMext(String mext) {
        this.mext = mext;
    }

    public void setIsRedpacket(String isRedpacket) {
        this.isRedpacket = isRedpacket;
    }

    public String getmPackage() {
        return mPackage;
    }

    public void setmPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getPayResult() {
        return payResult;
    }
}
