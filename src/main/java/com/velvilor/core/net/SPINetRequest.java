package com.velvilor.core.net;

/**
 * A request to the wallet server: parameters, then buildNetCall().sendAsync(callback).
 */
public interface SPINetRequest {
    void addParam(String key, Object value);

    SPNetCall buildNetCall();
}
