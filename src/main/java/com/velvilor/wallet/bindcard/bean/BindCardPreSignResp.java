package com.velvilor.wallet.bindcard.bean;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The pre-signed binding: its request number, which the SMS code is checked with.
 */
public class BindCardPreSignResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String requestNo;
    }
}
