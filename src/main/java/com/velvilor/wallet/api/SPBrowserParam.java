/*
 * Carries what the wallet browser should open and how. It is Serializable, so it can be passed on
 * through Java serialization.
 */
package com.velvilor.wallet.api;

import com.velvilor.wallet.bindcard.business.SPQuotaIntentParams;

import java.io.Serializable;

/**
 * What the wallet browser opens and how.
 */
public class SPBrowserParam implements Serializable {
    private String url;
    private String title;
    private String fromType;
    private boolean needLogin;
    private boolean hide_Navigation;
    /**
     * Java serialization skips transient fields, so a copy that was serialized and read back has a
     * null callback. Only the original object still carries it.
     */
    private transient SPWalletInterface.SPIWalletSignCallback callback;
    private SPQuotaIntentParams quotaIntentParams;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isHide_Navigation() {
        return hide_Navigation;
    }

    public void setHide_Navigation(boolean hide) {
        this.hide_Navigation = hide;
    }

    public SPWalletInterface.SPIWalletSignCallback getCallback() {
        return callback;
    }

    public void setCallback(SPWalletInterface.SPIWalletSignCallback callback) {
        this.callback = callback;
    }

    public SPQuotaIntentParams getQuotaIntentParams() {
        return quotaIntentParams;
    }
}
