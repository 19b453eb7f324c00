package com.velvilor.core.net.manager;

import com.velvilor.core.appertizers.SPError;

/**
 * Told about the outcome of the requests it registered for.
 */
public interface SPIRequestMonitor {
    void onRequestSuccess(Object responseObject, String requestKey);

    void onRequestFail(SPError error, String requestKey);
}
