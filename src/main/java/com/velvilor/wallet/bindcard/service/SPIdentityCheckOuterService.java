/*
 * Holds, for one identity check, the business number and the result callback, both fixed at
 * construction. getResultCallback is the SPICallbackService accessor; the callback it returns may
 * be null.
 */
package com.velvilor.wallet.bindcard.service;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * A real-name check the host asked for, with its business number.
 */
public class SPIdentityCheckOuterService implements SPICallbackService {
    private final String mBizNo;
    private final SPWalletInterface.SPIGenericResultCallback mCallback;

    public SPIdentityCheckOuterService(String bizNo, SPWalletInterface.SPIGenericResultCallback callback) {
        mBizNo = bizNo;
        mCallback = callback;
    }

    public String getBizNo() {
        return mBizNo;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }
}
