package com.velvilor.wallet.home.bean;

import java.io.Serializable;

/**
 * An entry of the home head, the balance page or the settings: a web page (h5Url) or a wallet
 * action (nativeUrl).
 */
public class SPApplicationBean implements Serializable {
    public String pageType;
    public String elementName;
    public String subTitle;
    public String iconUrl;
    public String h5Url;
    public String nativeUrl;
    /** "Y": the entry needs the wallet login. */
    public String needLogin;
}
