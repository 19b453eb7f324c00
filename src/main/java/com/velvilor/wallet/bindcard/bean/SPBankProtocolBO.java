package com.velvilor.wallet.bindcard.bean;

import java.io.Serializable;

/**
 * An agreement the user accepts when binding: its title and page.
 */
public class SPBankProtocolBO implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
