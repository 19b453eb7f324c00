package com.velvilor.wallet.api;

import java.io.Serializable;

/**
 * How a bind-card flow runs: verify the pay password first ("bindcard_need_verify") or not, the
 * business scene and code it binds for.
 */
public class SPBindCardParam implements Serializable {
    private String bindcardVerify;
    private String bindCardScene;
    private String bizCode;
    private String merchantId;
    private UserInfo userInfo;

    public String getBindcardVerify() {
        return bindcardVerify;
    }

    public void setBindcardVerify(String bindcardVerify) {
        this.bindcardVerify = bindcardVerify;
    }

    public String getBindCardScene() {
        return bindCardScene;
    }

    public void setBindCardScene(String bindCardScene) {
        this.bindCardScene = bindCardScene;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /** Holder identity known in advance, or null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo implements Serializable {
        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
