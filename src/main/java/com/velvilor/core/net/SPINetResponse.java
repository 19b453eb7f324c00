package com.velvilor.core.net;

/**
 * A parsed server answer: the network layer sends it to onFail instead of onSuccess when it is not
 * successful.
 */
public interface SPINetResponse {
    boolean isSuccessful();

    String getResultCode();

    String getResultMessage();
}
