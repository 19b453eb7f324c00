package com.velvilor.wallet.bizbase.hybrid.service;

import com.velvilor.wallet.api.SPBrowserParam;

/**
 * A running wallet-browser flow: what to open, and the request code its caller waits on.
 */
public class SPOpenWalletBrowserService {
    private final SPBrowserParam mBrowserParam;
    private final int mRequestCode;

    public SPOpenWalletBrowserService(SPBrowserParam browserParam, int requestCode) {
        mBrowserParam = browserParam;
        mRequestCode = requestCode;
    }

    public SPBrowserParam getBrowserParams() {
        return mBrowserParam;
    }
}
