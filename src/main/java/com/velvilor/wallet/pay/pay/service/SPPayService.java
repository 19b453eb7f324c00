/*
 * Holds one payment's order and the callback that hears how it ended. The cashier screen looks the
 * service up in the registry to read the order, and SPSDKPayResultCallBack reads the callback when
 * it ends the payment.
 */
package com.velvilor.wallet.pay.pay.service;

import com.google.gson.Gson;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

/**
 * A running payment: the order (given as PreOrderRespone or its JSON) and the caller to tell how
 * it ended.
 */
public class SPPayService extends SPBaseMultiTaskService implements SPICallbackService {
    private final PreOrderRespone mPreOrder;
    private final SPWalletInterface.SPIGenericResultCallback mCallback;
    private final boolean mImmediatelyShowCashier;

    public SPPayService(String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean immediatelyShowCashier) {
        // A null order text gives a null order, and the cashier screen then ends the payment at
        // once as a cancel with callback number "0019".
        mPreOrder = orderInfo == null ? null : new Gson().fromJson(orderInfo, PreOrderRespone.class);
        mCallback = callback;
        mImmediatelyShowCashier = immediatelyShowCashier;
    }

    public SPPayService(PreOrderRespone preOrder, SPWalletInterface.SPIGenericResultCallback callback) {
        mPreOrder = preOrder;
        mCallback = callback;
        mImmediatelyShowCashier = true;
    }

    public PreOrderRespone getPreOrder() {
        return mPreOrder;
    }

    /**
     * May return null, in which case the result reporter only broadcasts.
     */
    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }
}
