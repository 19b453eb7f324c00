/*
 * Keeps one shared name-to-address table. The private constructor fills it once with the server's
 * base address and with page addresses made by appending paths to that base. Callers read it
 * through getInstance().getServerUrl(name).
 */
package com.velvilor.wallet.bizbase.other;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the wallet server and of its pages, by name.
 */
public final class SPServerUrlManager {
    public static final String KEY_HOST = "HOST";
    private static final String HOST = "http://api.service.example:8080/sdp";
    private static final SPServerUrlManager INSTANCE = new SPServerUrlManager();
    private final Map<String, String> mUrls = new HashMap<>();

    private SPServerUrlManager() {
        mUrls.put(KEY_HOST, HOST);
        mUrls.put("HelpCenter", HOST + "/h5/help.html");
        mUrls.put("UploadIDCard", HOST + "/h5/idcard.html");
    }

    public static SPServerUrlManager getInstance() {
        return INSTANCE;
    }

    public String getServerUrl(String name) {
        // A name that the constructor did not put in the table gives null.
        return mUrls.get(name);
    }
}
