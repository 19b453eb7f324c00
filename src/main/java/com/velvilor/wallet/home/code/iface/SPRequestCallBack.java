package com.velvilor.wallet.home.code.iface;

import com.velvilor.core.appertizers.SPError;

/**
 * Result of a home request, with the request's tag.
 */
public interface SPRequestCallBack {
    void onSuccess(Object response, Object tag);

    /** @return true when the error was handled. */
    boolean onError(SPError error, Object tag);
}
