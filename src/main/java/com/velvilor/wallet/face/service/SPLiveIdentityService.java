package com.velvilor.wallet.face.service;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * A running face check: its ticket, whether a real-name certificate follows (type 1) and whether
 * the wallet itself asked for it.
 */
public class SPLiveIdentityService implements SPICallbackService {
    private final String mTicket;
    private final SPWalletInterface.SPIGenericResultCallback mCallback;
    private int mType;
    private boolean mWalletInner;

    public SPLiveIdentityService(String ticket, SPWalletInterface.SPIGenericResultCallback callback) {
        mTicket = ticket;
        mCallback = callback;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setWalletInner(boolean inner) {
        mWalletInner = inner;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }
}
