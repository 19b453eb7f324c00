package com.velvilor.wallet.bizbase.processservice;

import com.velvilor.wallet.api.SPWalletInterface;

/**
 * A business service that reports its outcome to the host's callback.
 */
public interface SPICallbackService {
    SPWalletInterface.SPIGenericResultCallback getResultCallback();
}
