package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * Server configuration: maintenance flag and its version, protocol and secret-free switches.
 */
public class SPHomeConfigResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        /** "1" while the wallet is under maintenance. */
        public String globalMaintain;
        /** Version of this configuration. */
        public String v;
        /** "1": the agreement box starts checked. */
        public String signProtocolCheck;
        /** "1": the secret-free payment offer is shown. */
        public String withoutPayPwdSignSwitch;
    }
}
