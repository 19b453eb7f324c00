/*
 * Describes the /getTicket.htm request, which neither encrypts the request nor decrypts the
 * response, and posts with format code 1. Callers set the nonce, timestamp, sign and the host
 * app's package name and signature through Builder. build() copies them into the request, which
 * has no setters of its own.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 获取ticket 接口
 */
public final class SPGetTicketReq extends SPBaseNetRequest {

    public static final String sApiVersion_GetTicket = "v2";
    /**
     * Builder never copies this field, so every ticket request carries API version v2.
     */
    private String apiVersion = sApiVersion_GetTicket;
    public static final String sOperation = "/getTicket.htm";

    private String nonceStr;
    private String timestamp;
    private String sign;
    private String pkgName; // 宿主 APP 包名
    private String pkgSign; // 宿主 APP 签名

    /**
     * Private, so Builder.build() is the only way to get an instance; any builder field left unset
     * is null here.
     */
    private SPGetTicketReq(Builder builder) {
        nonceStr = builder.nonceStr;
        timestamp = builder.timestamp;
        sign = builder.sign;
        pkgName = builder.pkgName;
        pkgSign = builder.pkgSign;
    }

    @Override
    public String getOperation() {
        return sOperation;
    }

    /**
     * SPBaseNetRequest interprets format code 1, not this class.
     */
    @Override
    protected int getPostContentFormat() {
        return 1;
    }

    @Override
    protected boolean isReqNeedEncrypt() {
        return false;
    }

    /**
     * Both crypto hooks return false, so the base request class is told to send and read this call
     * in plain form.
     */
    @Override
    protected boolean isRespNeedDecrypt() {
        return false;
    }

    public static final class Builder {
        private String nonceStr;
        private String timestamp;
        private String sign;
        private String pkgName;
        private String pkgSign;
        public Builder nonceStr(String val) {
            nonceStr = val;
            return this;
        }
        public Builder timestamp(String val) {
            timestamp = val;
            return this;
        }
        public Builder sign(String val) {
            sign = val;
            return this;
        }
        public Builder pkgName(String val) {
            pkgName = val;
            return this;
        }
        public Builder pkgSign(String val) {
            pkgSign = val;
            return this;
        }

        /**
         * Does no validation; a missing nonce, timestamp or sign still builds.
         */
        public SPGetTicketReq build() {
            return new SPGetTicketReq(this);
        }
    }
}
