/*
 * Network request for the /getKey.htm operation that turns off request encryption; the rest of its
 * behaviour comes from SPBaseNetRequest.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

public class SPGetCertReq extends SPBaseNetRequest {
    public static final String OPERATION_GETKEY = "/getKey.htm";

    @Override
    protected boolean isReqNeedEncrypt() {
        return false;
    }

    @Override
    public String getOperation() {
        return OPERATION_GETKEY;
    }
}
