package com.velvilor.wallet.bizbase.net;

import com.velvilor.core.net.SPINetResponse;

import java.io.Serializable;

/**
 * Envelope of every wallet server answer: resultCode "0" (or "SUCCESS") is success, anything else
 * an error whose text is resultMessage. Subclasses add their resultObject.
 */
public class SPBaseNetResponse implements SPINetResponse, Serializable {
    public String resultCode;
    public String resultMessage;
    public String errorCodeDes;

    @Override
    public boolean isSuccessful() {
        return "0".equals(resultCode) || "SUCCESS".equals(resultCode);
    }

    @Override
    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String getResultMessage() {
        return resultMessage;
    }
}
