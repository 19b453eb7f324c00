package com.velvilor.wallet.home.code.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * Whether the member has acknowledged the pay code notice, and the pay code itself.
 */
public class SPPayCodeStatusResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public String getStatus() {
        return resultObject == null ? null : resultObject.status;
    }

    public String getPayCode() {
        return resultObject == null ? null : resultObject.payCode;
    }

    public static class ResultObject implements Serializable {
        public String status;
        public String payCode;
    }
}
